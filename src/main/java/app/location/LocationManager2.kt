/*
 * Forwards location requests and queries to a client created at runtime under the key
 * alc_key_lbs_client, as one shared instance built from the application context. If no client is
 * created, each forwarded call does nothing, getters return null and isCached returns false. The
 * delegate is configured once when the instance is built. requestLocation registers a listener
 * before it starts an update.
 */
package app.location

import android.content.Context
import android.os.Handler
import android.os.Message
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation
import com.velviria.almanac.modelnterface.module.weather.bean.ILocationClient
import callback.LocationListener as MmcLocationListener
import oms.mmc.app.MMCApplication

class LocationManager2 private constructor(context: Context) : ILocationClient {

    /**
     * If the created object isn't an ILocationClient, this cast throws; a null result leaves the
     * delegate null.
     */
    private val delegate: ILocationClient? =
        MMCApplication.getVersionHelperFrom(context).createPayVersion(context, "alc_key_lbs_client") as ILocationClient?

    private val handler = ResultHandler()

    init {
        delegate?.onConfigClient(context)
    }

    // -----------------------------------------------  override  --------------------------------------------

    override fun addLocationListener(listener: MmcLocationListener?) {
        delegate?.addLocationListener(listener)
    }

    override fun removeLocationListener(listener: MmcLocationListener?) {
        delegate?.removeLocationListener(listener)
    }

    override fun requestLocationUpdate(context: Context) {
        print("alc requestLocationUpdate: go go go !!!")
        delegate?.requestLocationUpdate(context)
    }

    override fun getCachedLocation(): ILocation? {
        return delegate?.cachedLocation
    }

    override fun isCached(): Boolean {
        return delegate?.isCached ?: false
    }

    override fun onConfigClient(context: Context) {
        // the delegate is configured in init
    }

    override fun getLastKnownLocation(context: Context): ILocation? {
        return delegate?.getLastKnownLocation(context)
    }

    // -----------------------------------------------  imp  --------------------------------------------

    fun requestLocation(context: Context, listener: MmcLocationListener?) {
        delegate?.addLocationListener(listener)
        requestLocationUpdate(context)
    }

    /**
     * Treats msg.what as a result code and, for TIMEOUT only, reports a null location to the
     * listener in msg.obj, which must be a listener or the cast throws.
     */
    private class ResultHandler : Handler() {

        override fun handleMessage(msg: Message) {
            val result = ILocationClient.RESULT.valueOf(msg.what)
            if (result == ILocationClient.RESULT.TIMEOUT) {
                val listener = msg.obj as MmcLocationListener
                listener.onLocationResult(null, result)
            }
        }
    }


    // -----------------------------------------------  companion object  --------------------------------------------

    companion object Factory {
        /**
         * Serves only as the lock for creating the instance.
         */
        private val emptyIntArray = IntArray(0)

        private var instance: LocationManager2? = null

        @JvmStatic
        fun getInstance(context: Context): LocationManager2 {
            if (instance == null) {
                synchronized(emptyIntArray) {
                    // Checked again under the lock so that a thread which waited for the lock
                    // doesn't build a second instance.
                    if (instance == null) {
                        instance = LocationManager2(context.applicationContext)
                    }
                }
            }
            return instance!!
        }
    }
}
