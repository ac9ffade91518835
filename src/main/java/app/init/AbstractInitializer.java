/*
 * Initializer with an empty init; subclasses that don't override it do nothing on init.
 */
package app.init;

import android.content.Context;

import startup.Initializer;

public abstract class AbstractInitializer implements Initializer {
    @Override
    public void init(Context context) {

    }
}
