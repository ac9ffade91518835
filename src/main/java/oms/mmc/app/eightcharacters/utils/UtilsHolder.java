/*
 * An empty final class with no state or behaviour.
 */
package oms.mmc.app.eightcharacters.utils;

public final class UtilsHolder {
}
