/*
 * Starts Firebase for the given context and asks Firebase Messaging for the device token. Once the
 * task completes, it logs either the failure's exception or the token. The instance comes from a
 * lazily created, lock-guarded singleton.
 */
package oms.mmc.gmad

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import oms.mmc.gmad.utils.GMLog

class FireBaseManager {
    private val tag = FireBaseManager::class.java.simpleName
    fun init(context: Context) {
        FirebaseApp.initializeApp(context)
        // The listener runs asynchronously, so init returns before the token is known; a failed
        // task with no exception logs nothing.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                val exception = task.exception
                if (exception != null) {
                    GMLog.e(tag, "getInstanceId failed$exception")
                }
                return@addOnCompleteListener
            }
            val token = task.result
            if (token != null) {
                GMLog.e(tag, "token:$token")
            }
        }
    }

    companion object {
        private var managerInstance: FireBaseManager? = null

        /**
         * The empty array serves only as the lock object.
         */
        private val lock = IntArray(0)

        //获取单例
        val instance: FireBaseManager
            get() {
                if (null == managerInstance) {
                    synchronized(lock) {
                        if (null == managerInstance) {
                            managerInstance = FireBaseManager()
                        }
                    }
                }
                return managerInstance!!
            }
    }
}
