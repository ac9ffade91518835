/*
 * Counts every setValue, so each observer passes on only values newer than the one present when it
 * subscribed.
 */
package oms.mmc.fast.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * A live value for events: an observer hears only the values set after it started observing,
 * not the one that was there before.
 */
class UnPeekLiveData<T> : MutableLiveData<T>() {

    private var version = 0

    override fun setValue(value: T) {
        version++
        super.setValue(value)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        var seen = version
        super.observe(owner) {
            // If version was 3 at observe time, the replay of the old value is dropped; the next
            // setValue makes it 4 and that value is delivered.
            if (version != seen) {
                seen = version
                observer.onChanged(it)
            }
        }
    }
}
