/*
 * View model exposing a boolean LiveData for result updates and opening a selector dialog built
 * from the shared default dialog config under the "zeri_main" key.
 */
package com.velviria.almanac.almanac.zeri.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData

import com.velviria.almanac.base.bean.getDefaultDialogConfig
import com.velviria.almanac.mvvm.LoadingViewModel

import oms.mmc.seltetor.manager.SelteTorManager

class ZeRiMainVm : LoadingViewModel (){

    //更新结果
    val updateResultList = MutableLiveData<Boolean>()

    fun showDialog(activity: FragmentActivity) {
        SelteTorManager.showDialog (activity, getDefaultDialogConfig (activity, "zeri_main"))
    }

}
