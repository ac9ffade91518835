/*
 * One process-wide map from key to a MutableLiveData, created on the first request for that key,
 * so the side that sets a value and the observers share one object.
 */
package bus

import androidx.lifecycle.MutableLiveData

/**
 * Named live values that one part of the app sets and others observe, such as "advert_unlock".
 */
class LiveDataBus private constructor() {

    private val buses = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): MutableLiveData<T> {
        // The cast is unchecked: using one key with two value types fails only when the value is
        // read as the wrong type.
        return buses.getOrPut(key) { MutableLiveData() } as MutableLiveData<T>
    }

    companion object {
        private val INSTANCE = LiveDataBus()

        @JvmStatic
        fun getInstance(): LiveDataBus = INSTANCE
    }
}
