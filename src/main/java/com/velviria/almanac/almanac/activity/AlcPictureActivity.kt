/*
 * Shows six fixed almanac picture pages in a ViewPager2, with tab titles set by position and the
 * top bar title following the selected tab. For users who are not ad VIPs, initData starts loading
 * a native ad view. The ad callback creates an AdDialog once the ad loads. Five seconds later a
 * delayed task gives the dialog the ad view and shows it. The ad callback and that task share
 * mDialog and mAdView, so the dialog appears only if the ad loaded before the delay ran out.
 */
package com.velviria.almanac.almanac.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.ActivityMainBinding
import com.velviria.almanac.almanac.dialog.AdDialog
import com.velviria.almanac.almanac.fragment.AlcBaisuiImgFragment
import com.velviria.almanac.almanac.fragment.AlcChunNiuFragment
import com.velviria.almanac.almanac.fragment.AlcDimuFragment
import com.velviria.almanac.almanac.fragment.AlcDirectionFragment
import com.velviria.almanac.almanac.fragment.AlcLuckPictureFragment
import com.velviria.almanac.almanac.fragment.AlcTaisuiFragment
import com.velviria.almanac.main.ViewPager2Adapter
import com.velviria.almanac.base.basemvp.BaseSuperActivity
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import app.route2.ServiceViewFactory
import oms.mmc.gmad.base.BaseAdView

class AlcPictureActivity : BaseSuperActivity() {

    /**
     * Handler() with no argument binds to the current thread's Looper; it is created with the
     * activity, so the delayed task runs on that thread.
     */
    private val handle = Handler()
    /**
     * This stays null unless onLoadAdView fires, and then the delayed task shows nothing.
     */
    private var mDialog: AdDialog? = null
    private var mAdView: View? = null

    companion object {
        /**
         * The index is wrapped in a Bundle under "intentValueKey" rather than put as a plain
         * extra.
         */
        fun start(context: Context, intentId: Int) {
            val intent = Intent(context, AlcPictureActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("intentId", intentId)
            intent.putExtra("intentValueKey", bundle)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var mainBinding: ActivityMainBinding

    /**
     * This screen has no presenters.
     */
    override fun getPresenterList(): MutableList<Any>? {
        return null
    }

    override fun initData() {
        val fragmentList = makeFragmentList()
        // The page order comes from makeFragmentList, and the tab titles below depend on it.
        mainBinding.vVp2Content.adapter = ViewPager2Adapter(this).apply { setFragmentList(fragmentList) }
        // A limit of 6 with six pages keeps every page bound once it is created.
        mainBinding.vVp2Content.offscreenPageLimit = 6
        // Titles are matched by index, so they must stay in step with makeFragmentList. For
        // example, position 3 is AlcDirectionFragment and gets alc_fangwei.
        TabLayoutMediator(mainBinding.vTabBar, mainBinding.vVp2Content) { tab, position ->
            when (position) {
                0 -> tab.text = resources.getString(R.string.alc_baisui)
                1 -> tab.text = resources.getString(R.string.alc_chunniu)
                2 -> tab.text = resources.getString(R.string.alc_dimu)
                3 -> tab.text = resources.getString(R.string.alc_fangwei)
                4 -> tab.text = resources.getString(R.string.alc_taisui)
                5 -> tab.text = resources.getString(R.string.alc_luck_img)
            }
        }.attach()

        val intentId = getBundleValue("intentId", 0) as Int
        // The index is clamped to the six pages, so an intentId of 9 opens page 5.
        mainBinding.vVp2Content.setCurrentItem(intentId, false)

        // Both the Facebook and Google ids of this placement go to the ad view factory.
        val ad = FbFullScreenAdInfo.NATIVE_HOME_DIALOG


        val adId = ad.getFacebookId()
        val googleId = ad.getGoogleId()

        // Ad VIP users get no ad view and no dialog, so the delayed task does nothing for them.
        if (!UnlockManager.isAdVip(this)) {
            mAdView = ServiceViewFactory.createViewWithData(
                activity,
                adId,
                googleId,
                object : BaseAdView.AdViewListener() {
                    override fun onAdFailed(errorCode: Int) {
                        super.onAdFailed(errorCode)
                    }

                    override fun onCloseAd() {
                        super.onCloseAd()
                    }

                    // The dialog is created only when the ad view has loaded; it receives the view
                    // later, in the delayed task.
                    override fun onLoadAdView() {
                        super.onLoadAdView()
                        mDialog = AdDialog()
                    }
                })
        }

        // Show the ad dialog after a delay, if an ad has loaded by then
        handle.postDelayed( {
            // Adding a fragment to a finishing activity is skipped.
            if (this@AlcPictureActivity.isFinishing) return@postDelayed
            mDialog?.mAdView = mAdView
            mDialog?.setMargin(20)
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // instead of throwing IllegalStateException.
            mDialog?.let { supportFragmentManager.beginTransaction().add(it, "").commitAllowingStateLoss() }
        }, 5000)
    }

    override fun initListener() {

        // The top bar's left icon acts as the back button.
        mainBinding.vTopbarTitle.setLeftIconClick {
            onBackPressed()
        }

        mainBinding.vTabBar.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Every tab selection copies the tab's text into the top bar title.
                mainBinding.vTopbarTitle.setBarTitle(tab?.text.toString())
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })
    }

    override fun initView() {
        supportActionBar?.hide()
    }

    override fun isHideStatus(): Boolean {
        return true
    }

    /**
     * The list index is the page position that both the tab titles and intentId refer to.
     */
    fun makeFragmentList(): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()
        fragmentList.add(AlcBaisuiImgFragment())
        fragmentList.add(AlcChunNiuFragment())
        fragmentList.add(AlcDimuFragment())
        fragmentList.add(AlcDirectionFragment())
        fragmentList.add(AlcTaisuiFragment())
        fragmentList.add(AlcLuckPictureFragment())
        return fragmentList
    }

    override fun onCreateView() {
        mainBinding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // postDelayed queues its runnable as a message with what 0, so this drops the pending
        // dialog task if the activity is destroyed within the five seconds.
        handle.removeMessages(0)
    }
}
