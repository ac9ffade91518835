/*
 * A base RelativeLayout for ad views that holds the ad code ids, a listener and the list of ads to
 * request in turn. Code ids come from XML attributes in the constructor, and setUpSettings can
 * replace them, but only before addAdList fills the request list. requestList reads a JSON config
 * from OnlineParams and picks the platform list that matches the subclass. It then turns that list
 * into ad type ints in weighted random order. Subclasses load mRequestAdList through
 * startAdRequest and call requestNextAd on each failure, which moves currentRequestIndex forward
 * until the list runs out and then reports to mAdViewListener.
 */
package oms.mmc.gmad.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.gson.Gson
import app.sdk.OnlineParams
import java.util.Random
import oms.mmc.gmad.R
import oms.mmc.gmad.ad.view.base.BaseAdInfo
import oms.mmc.gmad.adview.banner.BannerAdView
import oms.mmc.gmad.ad.view.card.NativeAdView
import oms.mmc.gmad.adview.fullscreen.FullScreenAdView
import oms.mmc.gmad.bean.AdConfig
import oms.mmc.gmad.bean.AdConfig.PlatformBean
import oms.mmc.gmad.utils.GMLog

open class BaseAdView : RelativeLayout {
    /**
     * 广告sdk外部回调接口
     */
    abstract class AdViewListener {
        open fun onStartRequest() {
            GMLog.d("gm_ad_sdk", "onStartRequest")
        }

        open fun onLoadSuccess() {
            GMLog.d("gm_ad_sdk", "onLoadSuccess")
        }

        open fun onAdFailed(failedCount: Int) {
            GMLog.d("gm_ad_sdk", "onAdFailed failedCount:" + failedCount)
        }

        open fun onAdFailed(adInfo: BaseAdInfo, failedCode: Int, errMsg: String) {}
        open fun onLoadAdView() {
            GMLog.w("gm_ad_sdk", "onLoadAdView")
        }

        open fun onAdShow(adInfo: BaseAdInfo) {
            GMLog.w("gm_ad_sdk", "onAdShow")
        }

        open fun onCloseAd() {
            GMLog.w("gm_ad_sdk", "onCloseAd")
        }

        open fun onAdClicked(adInfo: BaseAdInfo) {
            GMLog.w("gm_ad_sdk", "onAdClicked")
        }

        open fun onSplashAdFinished() {
            GMLog.w("gm_ad_sdk", "onSplashAdFinished")
        }

        open fun onFullScreenAdViewStillLoading() {
            GMLog.d("gm_ad_sdk", "onFullScreenAdViewStillLoading")
        }
    }

    /**
     * Index into mRequestAdList of the ad being loaded; only requestNextAd moves it forward.
     */
    protected var currentRequestIndex = 0
    protected var mAdViewListener: AdViewListener? = null
    protected var isSplashAdView = false

    protected val TAG = "GM_AD_SDK"

    protected var mRequestAdList: MutableList<BaseAdInfo>? = null

    /**
     * Stays -1 until setDebugModelAdType is called.
     */
    private var debugAdType = -1
    private var debugAdSubtype = -1

    /**
     * Fallback config used when OnlineParams has no value for the key. It gives defaultSetting and
     * feed a 90/10 weight between google and facebook.
     */
    private var defaultConfigJson =
        "{\"defaultSetting\":[{\"type\":\"google\",\"percent\":90},{\"type\":\"facebook\",\"percent\":10}],\"feed\":[{\"type\":\"google\",\"percent\":90},{\"type\":\"facebook\",\"percent\":10}]}"

    protected var mGoogleCodeId: String? = null
    protected var mFacebookCodeId: String? = null
    var mPangleCodeId: String? = null

    /**
     * 是否自动开始请求
     */
    protected var isAutoLoad = false

    constructor(context: Context, attributes: AttributeSet) : this(context, attributes, 0)
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Attributes missing from XML leave the code ids null and isAutoLoad false; the TypedArray
        // is recycled once they are read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BaseAdView)
        mGoogleCodeId = ta.getString(R.styleable.BaseAdView_ad_google_code_id)
        mFacebookCodeId = ta.getString(R.styleable.BaseAdView_ad_facebook_code_id)
        mPangleCodeId = ta.getString(R.styleable.BaseAdView_ad_pangle_code_id)
        isAutoLoad = ta.getBoolean(R.styleable.BaseAdView_isAutoLoad, false)
        ta.recycle()
    }

    open fun destroy() {}

    /**
     * 开启广告请求
     */
    open fun start() {}

    /**
     * Only the first call stores anything; later calls are ignored while the list exists. On the
     * freshly created empty list, inserting at index 0 and appending give the same order.
     */
    fun addAdList(adList: ArrayList<BaseAdInfo>, isNeedAdReset: Boolean) {
        // 全量广告列表只能构造一次，以第一次构造的为准
        if (mRequestAdList == null) {
            mRequestAdList = ArrayList<BaseAdInfo>()
            if (isNeedAdReset) {
                (mRequestAdList as ArrayList<BaseAdInfo>).addAll(0, adList)
            } else {
                (mRequestAdList as ArrayList<BaseAdInfo>).addAll(adList)
            }
        }
    }

    protected fun startAdRequest(adInfo: BaseAdInfo) {
        GMLog.i(TAG, "BaseAdView , start request ad ,adInfo = $adInfo")
        adInfo.requestAd()
    }

    /**
     * 当前广告加载失败，轮播请求下一个广告；全部失败后回调onAdFailed
     */
    protected fun requestNextAd(adInfo: BaseAdInfo, errorCode: Int, errMsg: String) {
        // With no list yet, a failure is dropped without notifying the listener.
        val adList = mRequestAdList ?: return
        // Example: with 3 ads, a failure at index 0 or 1 requests the next one. A failure at index
        // 2 calls onAdFailed(3), then the detailed onAdFailed with the last adInfo.
        if (currentRequestIndex < adList.size - 1) {
            currentRequestIndex++
            startAdRequest(adList[currentRequestIndex])
        } else {
            mAdViewListener?.onAdFailed(currentRequestIndex + 1)
            mAdViewListener?.onAdFailed(adInfo, errorCode, errMsg)
        }
    }

    // 获取广告类型列表
    protected val requestList: List<Int>
        get() {
            // The config is fetched and parsed again on every read of this property.
            val data = OnlineParams.getInstance()
                .getParam("V120_defaultConfigJson", defaultConfigJson)

            GMLog.i(TAG, "data：$data")

            val adConfigBean = Gson().fromJson(data, AdConfig::class.java)
            // The subclass check decides which section of the config applies; any other subclass
            // uses defaultSetting.
            var platformlist = if (this is FullScreenAdView) {
                adConfigBean.getFullScreen()
            } else if (this is NativeAdView) {
                adConfigBean.getFeed()
            } else if (this is BannerAdView) {
                adConfigBean.getBanner()
            } else {
                adConfigBean.getDefaultSetting()
            }
            // 如果没有配置，使用默认配置
            if (platformlist == null) {
                platformlist = adConfigBean.getDefaultSetting()
            }
            var adTypeList: MutableList<Int> = ArrayList(1)
            // An empty or missing list yields an empty result.
            if (platformlist != null && platformlist.isNotEmpty()) {
                setAdTypesForPlatforms(platformlist)

                // 逐步选择广告类型
                while (platformlist.isNotEmpty()) {
                    val selectedAdType = pickWeightedAdType(platformlist)
                    adTypeList.add(selectedAdType)
                }
            }

            return adTypeList
        }

    // 为平台列表设置广告类型
    private fun setAdTypesForPlatforms(platformList: List<PlatformBean>) {
        for (platform in platformList) {
            // Entries whose type is null or not google, facebook or pangle get no setAdTypeInt
            // call here but are still drawn by pickWeightedAdType.
            val platformType = platform.getType() ?: continue // 类型为null则跳过

            when (platformType) {
                "google" -> setAdTypeForGooglePlatform(platform)
                "facebook" -> setAdTypeForFacebookPlatform(platform)
                "pangle" -> setAdTypeForPanglePlatform(platform)
            }
        }
    }

    // 设置Google平台的广告类型
    private fun setAdTypeForGooglePlatform(platform: PlatformBean) {
        // NativeAdView and every other non-fullscreen, non-banner view take the native type.
        when (this) {
            is FullScreenAdView -> platform.setAdTypeInt(BaseAdInfo.FULL_SCREEN_AD_TYPE_GOOGLE)
            is BannerAdView -> platform.setAdTypeInt(BaseAdInfo.BANNER_AD_TYPE_GOOGLE)
            else -> platform.setAdTypeInt(BaseAdInfo.NATIVE_AD_TYPE_GOOGLE)
        }
    }

    // 设置Facebook平台的广告类型
    private fun setAdTypeForFacebookPlatform(platform: PlatformBean) {
        when (this) {
            is FullScreenAdView -> platform.setAdTypeInt(BaseAdInfo.FULL_SCREEN_AD_TYPE_FACEBOOK)
            is BannerAdView -> platform.setAdTypeInt(BaseAdInfo.BANNER_AD_TYPE_FACEBOOK)
            else -> platform.setAdTypeInt(BaseAdInfo.NATIVE_AD_TYPE_FACEBOOK)
        }
    }

    // 设置Pangle平台的广告类型（使用与Facebook相同的类型值）
    private fun setAdTypeForPanglePlatform(platform: PlatformBean) {
        when (this) {
            is FullScreenAdView -> platform.setAdTypeInt(BaseAdInfo.FULL_SCREEN_AD_TYPE_FACEBOOK)
            is BannerAdView -> platform.setAdTypeInt(BaseAdInfo.BANNER_AD_TYPE_FACEBOOK)
            else -> platform.setAdTypeInt(BaseAdInfo.NATIVE_AD_TYPE_FACEBOOK)
        }
    }

    // 根据权重随机选择广告类型，并从原始列表中移除
    private fun pickWeightedAdType(platformlist: List<PlatformBean>): Int {
        // Example: weights [90, 10] give a total of 100 and a draw in 0..99. Draws 0..90 pass the
        // first `<=` test and pick google (91 of 100). Draws 91..99 drop to 1..9 after subtracting
        // 90 and pick facebook.
        val weightList = platformlist.map { it.getPercent() }
        val totalWeight = weightList.sum()
        // Random.nextInt needs a positive bound, so a zero total draws 0 and takes the first entry
        // whose weight is at least 0.
        var randomWeight = if (totalWeight > 0) Random().nextInt(totalWeight) else 0

        for (i in weightList.indices) {
            if (randomWeight <= weightList[i]) {
                val selectedAdType = platformlist[i].getAdTypeInt()
                (platformlist as ArrayList<PlatformBean>).removeAt(i)
                return selectedAdType
            }
            randomWeight -= weightList[i]
        }
        // 如果没有找到匹配项，则移除第一个元素并返回-1
        val selectedAdType = -1
        (platformlist as ArrayList<PlatformBean>).removeAt(0)
        return selectedAdType
    }


    protected fun requestPhoneAndStoragePermissions() {
        // Both permissions are requested together whenever either one is missing.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // The context must be an Activity or this cast throws. The outcome is delivered to
            // that activity's onRequestPermissionsResult with request code 1414.
            ActivityCompat.requestPermissions(
                context as Activity,
                arrayOf(
                    Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                1414
            )
        }
    }

    /**
     * 调试模式下，可以设置广告类型
     *
     * @param type
     */
    fun setDebugModelAdType(type: Int, adSubtype: Int) {
        // Both values are stored as given with no range check.
        debugAdType = type
        debugAdSubtype = adSubtype
    }

    /**
     * 设置监听
     *
     * @param listener
     */
    fun setOnAdViewListener(listener: AdViewListener) {
        // Replaces any earlier listener; only one is held at a time.
        mAdViewListener = listener
    }

    /**
     * 初始化参数设置
     *
     * @param googleCodeId
     */
    fun setUpSettings(googleCodeId: String?) {
        // Passes null for the other ids, which setUpSettings leaves unchanged.
        setUpSettings(googleCodeId, null, null)
    }

    /**
     * 初始化参数设置
     *
     * @param googleCodeId
     * @param facebookCodeId
     */
    fun setUpSettings(googleCodeId: String?, facebookCodeId: String?) {
        setUpSettings(googleCodeId, facebookCodeId, null)
    }

    /**
     * 初始化参数设置
     *
     * @param googleCodeId
     * @param facebookCodeId
     * @param pangleCodeId
     */
    fun setUpSettings(googleCodeId: String?, facebookCodeId: String?, pangleCodeId: String?) {
        // Once addAdList has stored a non-empty list, new ids can no longer apply, so this throws
        // IllegalStateException.
        if (mRequestAdList != null && mRequestAdList!!.isNotEmpty()) {
            throw IllegalStateException("要在start()之前调用该方法")
        }
        // Null or empty arguments keep the current value, such as one read from XML attributes.
        if (!googleCodeId.isNullOrEmpty()) {
            mGoogleCodeId = googleCodeId
        }
        if (!facebookCodeId.isNullOrEmpty()) {
            mFacebookCodeId = facebookCodeId
        }
        if (!pangleCodeId.isNullOrEmpty()) {
            mPangleCodeId = pangleCodeId
        }
    }
}
