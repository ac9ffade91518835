/*
 * Declares a final class with no fields, methods or explicit constructors.
 */
package com.velviria.almanac.main.ui;

public final class UiStub {

}
