/*
 * Abstract subclass of ContextHolder that declares no members of its own.
 */
package app.base;

import pay.core.ContextHolder;

public abstract class BaseLocationBridge extends ContextHolder {

}
