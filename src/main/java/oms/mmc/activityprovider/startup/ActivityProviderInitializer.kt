/*
 * Registers with Jetpack App Startup: dependencies makes ContextInitializer run first, and create
 * returns the shared ActivityStack instance instead of building a new one.
 */
package oms.mmc.activityprovider.startup

import android.content.Context
import androidx.startup.Initializer
import app.activity.ActivityStack
import oms.mmc.fast.base.startup.ContextInitializer

class ActivityProviderInitializer : Initializer<ActivityStack> {
    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf(ContextInitializer::class.java)
    }


    override fun create(context: Context): ActivityStack {
        return ActivityStack.getInstance()
    }
}
