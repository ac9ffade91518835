/*
 * Backs the FeiXing settings screen: it publishes the selectable modes and a list of switch rows,
 * and tracks which mode is picked. updateSwitch loads the stored mode into pickerModeData and
 * fills both lists. onFeiXingModePicker saves a new choice under the same "FEIXING_MODE" key,
 * broadcasts it and updates pickerModeData. isFeiXingModePicker compares each mode entry against
 * pickerModeData.
 */
package com.velviria.almanac.settings.vm

import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.bean.setting.FeiXingModeData
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.mvvm.LoadingViewModel
import com.velviria.almanac.setting.FeiXingMode
import com.velviria.almanac.setting.fromCacheValueOrDefault
import com.velviria.almanac.settings.R
import com.velviria.almanac.settings.adapter.SettingSwitchBinder.SwitchItem
import services.AppServices
import vip.VipManager
import com.velviria.almanac.util.MmkvStore as PreferenceStore

class FeiXingSettingVm : LoadingViewModel() {

    val modeListData = MutableLiveData<List<FeiXingModeData>>()

    val feixingSettingListData = MutableLiveData<List<SwitchItem>>()

    /**
     * Null until updateSwitch or onFeiXingModePicker assigns it.
     */
    private var pickerModeData: FeiXingMode ?= null

    fun isFeiXingModePicker(data: FeiXingModeData) =
        pickerModeData == data.mode

    /**
     * Saves the mode's cacheValue first, so a later updateSwitch reads this choice back. It then
     * broadcasts the mode and updates the in-memory pick.
     */
    fun onFeiXingModePicker(data: FeiXingModeData) {
        PreferenceStore.putString("FEIXING_MODE", data.mode.cacheValue)
        BroadcastManager.sendFeiXingMode(data.mode)
        pickerModeData = data.mode

        ToastUtils.showToast(R.string.setting_mode_change_success)
    }

    fun updateSwitch() {
        // VIP modes fall back to the traditional mode without VIP access
        pickerModeData = fromCacheValueOrDefault(
            PreferenceStore.getString("FEIXING_MODE")
        ).let { if (it.isVip && !VipManager.isVip()) FeiXingMode.TraditionalMode else it }

        // The VIP fallback above changes only pickerModeData; the stored string is left as saved.
        // The two mode entries are rebuilt on each call in a fixed order: TraditionalMode first,
        // then IndependentMode.
        val items = mutableListOf<FeiXingModeData>()
        items.add(FeiXingModeData(FeiXingMode.TraditionalMode, R.drawable.setting_feixing_mode_traditiona, -1))
        items.add(FeiXingModeData(FeiXingMode.IndependentMode, R.drawable.setting_feixing_mode_jiugong, -1))
        modeListData.value = items

        val listItem = mutableListOf<SwitchItem>()
        // The switch list is posted only when AppServices and its account provider are non-null;
        // otherwise feixingSettingListData keeps its previous value.
        AppServices.getInstance()?.getAccountProvider()?.run {
            listItem.add(SwitchItem("三元九运", true, "SETTING_FEI_XING_SAN_YUAN",isFeiXingSanYuanOn()))
            listItem.add(SwitchItem("年紫白表", true, "SETTING_FEI_XING_YEAR",isFeiXingYearOn()))
            listItem.add(SwitchItem("月紫白表", true, "SETTING_FEI_XING_MONTH",isFeiXingMonthOn()))
            listItem.add(SwitchItem("日紫白表", true, "SETTING_FEI_XING_DAY",isFeiXingDayOn()))
            listItem.add(SwitchItem("时紫白表", true, "SETTING_FEI_XING_HOUR",isFeiXingHourOn()))
            listItem.add(SwitchItem("布局解析", true, "SETTING_FEI_XING_LAYOUT",isFeiXingLayoutOn()))
            listItem.add(SwitchItem("入门课程", true, "SETTING_FEI_XING_COURSE",isFeiXingCourseOn()))
            listItem.add(SwitchItem("关于九宫", false, "SETTING_FEI_XING_JIU_GONG",isPushOn()))
            listItem.add(SwitchItem("关于飞星", false, "SETTING_FEI_XING_ABOUT",isFeiXingAboutOn()))
            listItem.add(SwitchItem("九星歌诀", false, "SETTING_FEI_XING_SONG",isFeiXingSongOn()))
            feixingSettingListData.value = listItem
        }
    }

}
