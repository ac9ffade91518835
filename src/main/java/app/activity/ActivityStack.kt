/*
 * Tracks live activities. The shared instance is built when the companion is first used, and it
 * registers lifecycle callbacks that push each newly created activity and remove it when it is
 * destroyed. contains can then say whether an activity of a given class is still alive, but
 * activities created before that registration are never recorded.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.util2.AppContextHolder
import java.util.Stack

/**
 * 记录当前已创建且未销毁的 Activity
 */
class ActivityStack {
    private val activityStack: Stack<Activity?> = Stack<Activity?>()

    init {
        // The cast needs applicationContext to be an Application, and AppContextHolder must
        // already hold a context when the instance is first created.
        val application = AppContextHolder.getInstance().getContext().applicationContext as Application?
        application?.registerActivityLifecycleCallbacks(object : ActivityLifecycleAdapter() {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                super.onActivityCreated(activity, savedInstanceState)
                push(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                super.onActivityDestroyed(activity)
                remove(activity)
            }
        })
    }

    // 把activity添加至栈顶
    fun push(activity: Activity?) {
        activityStack.add(activity)
    }

    // 将对应Activity移除
    fun remove(activity: Activity?) {
        if (activity != null) {
            activityStack.remove(activity)
        }
    }

    // 栈中是否有该类的 Activity
    fun contains(cls: Class<*>?): Boolean {
        // Matches the exact runtime class, so a subclass of cls does not count.
        return activityStack.any { it != null && it.javaClass == cls }
    }

    companion object {
        private val INSTANCE = ActivityStack()
        fun getInstance(): ActivityStack {
            return INSTANCE
        }
    }
}
