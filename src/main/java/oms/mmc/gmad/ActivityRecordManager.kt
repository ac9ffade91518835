/*
 * Keeps one shared list of activities in the order they were added, so the last entry stands for
 * the current one; AdManager.initAd adds and removes entries through lifecycle callbacks.
 */
package oms.mmc.gmad

import android.app.Activity

/**
 * 描述：Activity记录管理器(单例模式)
 */
class ActivityRecordManager private constructor() {
    private val activities: ArrayList<Activity> = ArrayList(1)

    fun addActivity(activity: Activity) {
        activities.add(activity)
    }

    /**
     * An empty list yields null.
     */
    val currentActivity: Activity?
        get() = if (activities.size > 0) activities[activities.size - 1] else null

    fun removeActivity(activity: Activity) {
        activities.remove(activity)
    }

    companion object {
        val instance: ActivityRecordManager
            get() = lazyInstance.value
        private val lazyInstance: Lazy<ActivityRecordManager> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ActivityRecordManager() }
    }
}
