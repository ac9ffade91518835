/*
 * Concrete BaseLocationBridge subclass that adds no members of its own.
 */
package app.rate;

import app.base.BaseLocationBridge;

public class BaseHolder extends BaseLocationBridge {
}
