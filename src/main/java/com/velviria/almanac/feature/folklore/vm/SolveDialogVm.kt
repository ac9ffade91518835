/*
 * Keeps the omen shown in the solve dialog together with a map from omen ids to their unlocked
 * state.
 */
package com.velviria.almanac.feature.folklore.vm

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.util.ConnectionChecker
import com.velviria.almanac.bean.folklore.OmenData
import com.velviria.almanac.mvvm.LoadingViewModel

class SolveDialogVm : LoadingViewModel() {

    val omenData = MutableLiveData<OmenData>()
    val unLockMap = MutableLiveData<HashMap<String, Boolean>>(HashMap())

    /**
     * When there is no connection this always returns true. Otherwise the omen counts as unlocked
     * only if it has an id mapped to true, and a null map is treated as empty.
     */
    fun isUnLock(map: HashMap<String, Boolean>?): Boolean {
        return if (!ConnectionChecker.isConnected()) {
            true
        } else {
            val id = omenData.value?.id
            id != null && ((map ?: emptyMap<String, Boolean>())[id] == true)
        }
    }

    fun onChangeData(data: OmenData) {
        omenData.value = data
        // Reassigning the same map notifies observers, so the unlock state is checked again for
        // the new omen.
        unLockMap.value = unLockMap.value
    }

    fun showVideo(context: Activity) {
    }

    fun unlockData() {
        if (omenData.value?.id != null) {
            // The map is changed in place and then set again so observers are notified. Nothing
            // happens when the current omen has no id.
            unLockMap.value = unLockMap.value!!.apply { put(omenData.value!!.id!!, true) }
        }
    }


}
