/*
 * Implements every Application.ActivityLifecycleCallbacks method with an empty body, so a subclass
 * such as the anonymous one in ActivityStack overrides only the callbacks it needs and inherits
 * no-ops for the rest.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 空实现的 Activity 生命周期回调，按需重写
 */
open class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
