/*
 * A dialog fragment that shows a garratix poem, its titles and a native ad view handed in from
 * outside. When the view is built, initData picks the Hdx or Mz text set from the region and
 * simplified or other script from the locale. setContent then writes up to four poem lines and the
 * titles into the layout. The "more" button asks GarratixManager for a new random garratix and
 * repeats that load after a delay. The ad is attached only if setAdView ran before the view was
 * built, and dismissing notifies the registered listener.
 */
package com.velviria.almanac.main.dialog

import android.os.Bundle
import android.os.Handler
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.google.gson.Gson
import com.velviria.almanac.action.appgm.OnlineDataBean
import com.velviria.almanac.base.dialog.BaseDialogFragment
import com.velviria.almanac.base.dialog.BaseDialogFragment.ViewHolder2
import com.velviria.almanac.main.R
import com.velviria.almanac.util.res.AlmanacPreferences
import app.sdk.OnlineParams
import app.garratix.GarratixManager
import app.urls.EventTracker2
import oms.mmc.gmad.ad.view.card.NativeAdView

class HomeRecommendDialog : BaseDialogFragment() {

    companion object {
        /**
         * The arguments Bundle is empty; no state is passed in, so all content comes from initData
         * when the view is built.
         */
        fun newInstance(): HomeRecommendDialog {
            val args = Bundle()
            val fragment = HomeRecommendDialog()
            fragment.arguments = args
            return fragment
        }
    }

    interface DismissListener {
        fun onDismiss()// 推荐位关闭掉
    }

    /**
     * Only one listener is kept, and a later setDismissListener call replaces the earlier one.
     */
    private var dismissListener: DismissListener? = null

    /**
     * Poem lines in display order; setContent shows at most the first four, so entries past index
     * 3 are ignored.
     */
    private var mPoemContent: Array<String>? = null
    private var mJiXiong: String? = null
    private var mPoemTitle: String? = null
    private var mLqTitle: String? = null

    private var mRegion = 0 //地区
    private var mJianFan = 0 //简繁体, 0是简体, 1是繁体
    private var mType = 0

    // 广告相关
    private var mAdView: NativeAdView? = null // 广告view
    private var vFvLayout: LinearLayout? = null // 广告容器

    override fun setUpLayoutId(): Int {
        return R.layout.alc_dialog_recommend_view
    }

    /**
     * initData must run before setContent, because setContent only reads the fields that initData
     * fills.
     */
    override fun convertView(holder: ViewHolder2, dialog: BaseDialogFragment) {
        EventTracker2.trackBegin(context)
        holder.setOnClickListener2(R.id.vAlcHlGarraTixClose) {
            dismiss()
        }
        holder.setOnClickListener2(R.id.vAlcHlGarraTixMore) {
            // 换一条
            GarratixManager.loadRandomGarratix(context)
            // Reload waits 700 ms after requesting a new random garratix before reading it back;
            // the handler holds the dialog until it fires, even after dismiss.
            Handler().postDelayed({
                // Repeats the initial order, fetching the new texts and then writing them to the
                // same holder.
                initData()
                setContent(holder)
            }, 700)
        }
        initData()
        setContent(holder)
        // 加载广告
        vFvLayout = holder.findView(R.id.vAlcHlGarraTixFbLl) as LinearLayout?
        if (vFvLayout != null && mAdView != null) {
            vFvLayout?.addView(mAdView)
        }

        EventTracker2.trackEnd(context)
    }

    /**
     * When mPoemContent is null nothing is written, titles included. A shorter array leaves the
     * unused line views with their old text, so a two-line poem fills only One and Two.
     */
    private fun setContent(holder: ViewHolder2) {
        if (null != mPoemContent) {
            if (mPoemContent!!.size >= 4) {
                holder.setText2(R.id.vAlcHlGarraTixPoemContentFour, mPoemContent!![3])
            }
            if (mPoemContent!!.size >= 3) {
                holder.setText2(R.id.vAlcHlGarraTixPoemContentThree, mPoemContent!![2])
            }
            if (mPoemContent!!.size >= 2) {
                holder.setText2(R.id.vAlcHlGarraTixPoemContentTwo, mPoemContent!![1])
            }
            if (mPoemContent!!.isNotEmpty()) {
                holder.setText2(R.id.vAlcHlGarraTixPoemContentOne, mPoemContent!![0])
            }
            if (null != mPoemTitle) {
                holder.setText2(R.id.vAlcHlGarraTixPoemtitle, mPoemTitle!!)
            }
            if (null != mJiXiong) {
                holder.setText2(R.id.vAlcHlGarraTixJXTitle, mJiXiong!!)
            }
            if (null != mLqTitle) {
                holder.setText2(R.id.vAlcHlGarraTixTitle, mLqTitle!!)
            }
        }
    }

    override fun initData() {
        mRegion = AlmanacPreferences.getRegion(context)
        val ctx = context
        if (ctx != null) {
            val locale = ctx.resources.configuration.locale
            val language = locale.language
            val country = locale.country
            // Only language "zh" with country CN, compared case-insensitively, gives 0; zh_TW or
            // en_US give 1. If the context is null, the previous value stays, which is 0 on the
            // first load.
            mJianFan = if ("zh" == language && "cn" == country.lowercase()) 0 else 1
        }

        // Region 1 reads the Hdx set, any other region the Mz set; text index 0 is the garratix
        // title, 1 the ji/xiong label, 2 the poem title.
        if (mRegion == 1) {
            mPoemContent = GarratixManager.getHdxGarratixWords(context, mJianFan)
            mLqTitle = GarratixManager.getHdxGarratixText(context, 0, mJianFan)
            mJiXiong = GarratixManager.getHdxGarratixText(context, 1, mJianFan)
            mPoemTitle = GarratixManager.getHdxGarratixText(context, 2, mJianFan)
        } else {
            mPoemContent = GarratixManager.getMzGarratixWords(context, mJianFan)
            mLqTitle = GarratixManager.getMzGarratixText(context, 0, mJianFan)
            mJiXiong = GarratixManager.getMzGarratixText(context, 1, mJianFan)
            mPoemTitle = GarratixManager.getMzGarratixText(context, 2, mJianFan)
        }
        val ad = OnlineParams.getInstance().getParamLegacy(
            context, "ad_random_key",
            "{\"type\":0}"
        )
        // The default JSON gives type 0 when the online parameter is absent; Gson returns null for
        // an empty string, and that case and malformed JSON also fall back to type 0.
        val dataBean = try {
            Gson().fromJson(ad, OnlineDataBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        mType = dataBean?.type ?: 0
    }

    // 外部传入广告view
    fun setAdView(adView: NativeAdView) {
        // Only stores the view; convertView adds it to the container, so call this before the
        // dialog is shown.
        mAdView = adView
    }

    fun setDismissListener(dismissListener: DismissListener) {
        this.dismissListener = dismissListener
    }

    override fun dismiss() {
        // The listener fires after super.dismiss() on every dismiss, including the close button.
        super.dismiss()
        dismissListener?.onDismiss()
    }

    /**
     * 移除广告
     */
    fun removeAllAd() {
        // Removes every child of the ad container and does nothing until convertView has found it.
        try {
            vFvLayout?.let {
                it.removeAllViews()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun show(manager: FragmentManager, tag: String?) {
        // A failed show is printed and swallowed, leaving the dialog unshown without crashing the
        // caller.
        try {
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
