/*
 * One method, through which the implementing page returns its pay screen's class.
 */
package oms.mmc.web;

/**
 * A page with a web view that names the pay screen its web pages open.
 */
public interface PayActivityProvider {

    Class<?> getPayActClass();
}
