/*
 * Stores the application context in AppContextHolder when app start-up runs this initializer, and
 * returns that context.
 */
package oms.mmc.fast.base.startup

import android.content.Context
import androidx.startup.Initializer
import app.util2.AppContextHolder

/**
 * Gives AppContextHolder the application context at start-up, before the initializers that need it.
 */
class ContextInitializer : Initializer<Context> {
    override fun create(context: Context): Context {
        val app = context.applicationContext
        AppContextHolder.getInstance().setContext(app)
        return app
    }

    /**
     * It has no dependencies, so it can run first and other initializers can list it as theirs.
     */
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf()
    }
}
