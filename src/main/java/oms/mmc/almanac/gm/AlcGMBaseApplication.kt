/*
 * Bootstraps the application process, where the system calls attachBaseContext first, then
 * onCreate, with the base class presumably driving the initModules, onAppInit and onPostInit
 * hooks. attachBaseContext starts the preference store and wraps the context before MultiDex
 * installs. onCreate sets up the WebView data directory and router before the base onCreate, then
 * analytics, push, HTTP, payment, refresh-view defaults, the login receiver, attribution tracking
 * and the image-loading strategy, in a fixed order. The nested GlideImageLoader2 sends SVG/SVGA
 * paths into a frame container and all other paths into an ImageView. Locale is applied through
 * AppConfig here and again after every configuration change.
 */
package oms.mmc.almanac.gm

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.multidex.MultiDex
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.interceptor.HttpLoggingInterceptor
import com.lzy.okgo.model.HttpParams
import com.velviria.almanac.base.AlmanacApplication
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.base.util.SuperSVGAManage
import com.velviria.almanac.base.view.recyclerview.SvgaFixImageView
import com.velviria.almanac.glide.loadImageWithPlaceholderRes
import com.velviria.almanac.glide.loadSvgaUrl
import com.velviria.almanac.main.R
import com.velviria.almanac.util.NormalImageLoader
import com.velviria.almanac.util.res.AlmanacPreferences
import com.velviria.almanac.almanac.garratix.ChannelConfig
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import imageloader.ImageLoader as ImageLoader2
import imageloader.ImageLoaderProvider
import app.imageload.ImageLoader2 as ImageEngine
import net.garvevia.StoreCookieJar
import cookiestore.CookieStore
import oms.mmc.almanac.gm.receiver.LoginReceiver
import oms.mmc.app.eightcharacters.utils.AppEnvironment
import oms.mmc.util.LogUtil
import oms.mmc.widget.DatePickerView
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import okhttp3.OkHttpClient
import login.UserSession
import app.util4.AppConfig
import app.agreement.AgreementConfig
import app.fortune.PayPresenter
import app.almanac2.RegionIndex
import com.velviria.almanac.util.MmkvStore as CalendarPreferences
import app.router.WeatherService
import app.core.SdkManager
import app.sdk.UmengAnalytics
import app.push.ModuleRouter
import app.push.PushActionHandler
import seltetor.BCConfig
import weather.location.WeatherLocationProvider
import rate.dialog.RateDialog
import app.rate.UnlockDialogListener as RatePromptFragment
import app.rate.UnlockRecord as SimpleRateDialog
import rate.dialog.TagSyncFragment
import com.lzy.okgo.OkGo
import services.AppServices
import i3.RouteChecker
import pushsdk.PushConfig
import bootstrap.ServiceBootstrap
import https.SslConfig
import support.HostResolver
import com.talvavan.pay.CustomerServiceHandler
import com.talvavan.pay.PayHelper
import welletor.AlmanacService

open class AlcGMBaseApplication : AlmanacApplication() {
    override fun onCreate() {
        // Android requires the WebView data directory suffix to be set before any WebView is
        // created in the process, so this runs ahead of the base onCreate.
        initWebViewDataDirectory()
        // initRouter reads LogUtil.debug before setDebug(false) below, so its debug logging
        // depends on whatever value LogUtil holds at this point.
        initRouter()
        super.onCreate()
        // initHttpClient later reads LogUtil.debug, so its log level is decided after this call.
        LogUtil.setDebug(false)
        initThirdPartySdk()
        MMKV.initialize(this)
        initUmengAnalytics(this)
        initPush(this)
        ChannelConfig.init(this)
        DatePickerView.baseYear = 1910
        OkGo.getInstance().init(this)
        initHttpClient()
        initPaySdk()
        // These creators are global defaults, so they apply to every SmartRefreshLayout built
        // after this point; the header gets almanac_red as its primary colour and white as its
        // accent.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.almanac_red, android.R.color.white)
            ClassicsHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }
        registerLoginReceiver()
        initAdjust()
        initImageCallback()
        registerPayVersionHelper()

        SdkManager.getInstance().init(this, "YOUR_SDK_APP_ID")
        SdkManager.getInstance().isEnabled = false
        ImageEngine.getInstance().setImageLoader(NormalImageLoader())
    }

    /**
     * The stored language is copied into AppConfig first, because getAppLocale resolves the locale
     * from AppConfig's state before setLocale applies it to this context.
     */
    override fun applyLocale() {
        app.util4.AppConfig.languageSetting = AlmanacPreferences.getLanguage(this)
        val locale = app.util4.AppConfig.getAppLocale(this)
        app.util4.AppConfig.setLocale(this, locale)
    }

    override fun initModules(context: Context) {
        super.initModules(context)

        // This block runs only when isFirstInstall returns false. It calls markFirstInstall before
        // seeding the region and language defaults, then reads both back into AppConfig.
        if (!AlmanacPreferences.isFirstInstall(this)) {
            AlmanacPreferences.markFirstInstall(this)
            if (app.util4.AppConfig.cachedLanguage == 0) {
                AlmanacPreferences.setRegion(this, RegionIndex.getRegionIndex(this))
            }
            if (app.util4.AppConfig.languageSetting == 0) {
                // For example, a device whose locale country is "CN" stores language 1 and any
                // other country stores 2. In both cases the locale applied right after is
                // Traditional Chinese.
                if (resources.configuration.locale.country == "CN") AlmanacPreferences.setLanguage(
                    this,
                    1
                ) else AlmanacPreferences.setLanguage(this, 2)
                app.util4.AppConfig.setLocale(this, Locale.TRADITIONAL_CHINESE)
            }
            app.util4.AppConfig.languageSetting = AlmanacPreferences.getLanguage(this)
            app.util4.AppConfig.cachedLanguage = AlmanacPreferences.getRegion(this)
        }

        // Each key is bound to a class in the shared version helper, which lets other code look
        // the class up by the key string.
        val registry = getVersionHelper()
        registry.registerPayVersion("alc_key_lbs_client", WeatherLocationProvider::class.java)
        registry.registerPayVersion("alc_key_back", RateDialog::class.java)
        registry.registerPayVersion("alc_key_settings", TagSyncFragment::class.java)
        registry.registerPayVersion("alc_key_unlock", RatePromptFragment::class.java)
        registry.registerPayVersion("alc_key_pinglun_unlock", SimpleRateDialog::class.java)

        // A location request starts only when WeatherService reports no cached data, so later
        // launches with a cache skip it.
        if (!WeatherService.isCached()) {
            WeatherService.requestLocation(this)
        }
    }

    override fun onAppInit() {
    }

    override fun onPostInit() {
        super.onPostInit()
        ServiceBootstrap.start(this)
    }

    /**
     * The preference store is started on the raw context before wrapping, because wrapContext may
     * read preferences. The wrapped context is then the base for all later resource lookups.
     */
    override fun attachBaseContext(context: Context) {
        // 初始化通用配置
        CalendarPreferences.init(context)
        val wrappedContext = app.util4.AppConfig.wrapContext(context)
        super.attachBaseContext(wrappedContext)
        // MultiDex has to be installed in attachBaseContext, before any class from a secondary dex
        // is loaded.
        MultiDex.install(wrappedContext)
    }

    private fun initImageCallback() {
        BCConfig.configured = false
        // This swaps in the Glide-based strategy, so all image loads that go through
        // ImageLoaderProvider use GlideImageLoader2 from here on.
        ImageLoaderProvider.getInstance().setStrategy(GlideImageLoader2())
    }

    /**
     * Strategy object that converts each path to a string and passes it to the Glide extension
     * helpers. Only loadImageImmediate tells SVG/SVGA paths apart from the rest.
     */
    class GlideImageLoader2 : ImageLoader2 {
        override fun loadImageImmediate(
            activity: Activity?,
            inputPath: Any?,
            target: ImageView?,
            svgaTarget: FrameLayout?,
            placeholderRes: Int
        ) {
            if (activity == null) return
            // A null path becomes "", which fails the suffix checks and is passed to the ImageView
            // branch as an empty string.
            val path = inputPath?.toString().orEmpty()
            // The suffix match ignores case, so "banner.SVGA" also takes the SVGA branch. If
            // svgaTarget is null in that branch, the ImageView is hidden and nothing is shown.
            if (path.endsWith(".svg", true) || path.endsWith(".svga", true)) {
                target?.visibility = View.GONE
                if (svgaTarget != null) {
                    svgaTarget.visibility = View.VISIBLE
                    // Old children are removed so that repeated calls on the same frame hold only
                    // one SVGA view, sized to fill the frame.
                    svgaTarget.removeAllViews()
                    val svga = SvgaFixImageView(activity)
                    svgaTarget.addView(svga, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
                    svga.loadSvgaUrl(path)
                }
            } else {
                // Only one of the two views is visible at a time: here the ImageView is shown and
                // the frame is hidden.
                target?.visibility = View.VISIBLE
                svgaTarget?.visibility = View.GONE
                target?.loadImageWithPlaceholderRes(path, placeholderRes)
            }
        }

        override fun loadImageDrawable(
            activity: Activity?,
            inputPath: Any?,
            callback: Function1<Drawable, Unit>
        ) {
        }

        override fun loadImage(
            activity: Activity?,
            inputPath: Any?,
            imageView: ImageView?,
            placeholderRes: Int
        ) {
            imageView?.loadImageWithPlaceholderRes(inputPath?.toString(), placeholderRes)
        }

        override fun clearImage(activity: Activity?, imageView: Any?) {
            // Glide.with throws for a destroyed Activity, so clearing is skipped once the activity
            // is finishing or destroyed. An imageView that is not a View is ignored.
            if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                (imageView as? View)?.let { Glide.with(activity).clear(it) }
            }
        }

        override fun loadImageOrGif(
            activity: Activity?,
            inputPath: Any?,
            imageView: ImageView?,
            placeholderRes: Int
        ) {
            // This delegates straight to the same helper as loadImage, with no separate GIF
            // handling.
            imageView?.loadImageWithPlaceholderRes(inputPath?.toString(), placeholderRes)
        }

        override fun checkGif(
            activity: Activity?,
            inputPath: Any?,
            callback: Function1<Boolean, Unit>
        ) {
            super.checkGif(activity, inputPath, callback)
        }
    }

    fun initRouter() {
        // Log, debug mode and stack-trace printing are switched on only when LogUtil.debug is true
        // at this moment, and ARouter.init then runs either way.
        if (LogUtil.debug) {
            ARouter.openLog()     // 打印日志
            ARouter.openDebug()   // 开启调试模式(如果在InstantRun模式下运行，必须开启调试模式！线上版本需要关闭,否则有安全风险)
            ARouter.printStackTrace()
        }
        ARouter.init(this)
        // Each registration passes the same route path as both of its arguments.
        RouteChecker.register(
            "/main/service/main",
            "/main/service/main"
        )
        RouteChecker.register(
            "/almanac/service/main",
            "/almanac/service/main"
        )
        RouteChecker.register(
            "/calendar/service/main",
            "/calendar/service/main"
        )
        RouteChecker.register(
            "/note/service/main",
            "/note/service/main"
        )
        RouteChecker.register(
            "/weather/service/main",
            "/weather/service/main"
        )
        RouteChecker.register(
            "/setting/service/main",
            "/setting/service/main"
        )
        RouteChecker.register("/health/service/main", "/health/service/main")
        RouteChecker.register(
            "/gm/app/service/main",
            "/gm/app/service/main"
        )

        RouteChecker.register(
            "/daily/service/main",
            "/daily/service/main"
        )
        RouteChecker.register(
            "/feature_module/service/main",
            "/feature_module/service/main"
        )

        RouteChecker.register(
            "/bazi/main",
            "/bazi/main"
        )
        RouteChecker.register(
            "/user/service/main",
            "/user/service/main"
        )
        RouteChecker.register(
            "/widget/module/main",
            "/widget/module/main"
        )
    }

    private fun registerPayVersionHelper() {
        getVersionHelper().registerPayVersion(
            "bazi_pay_version_helper",
            PayPresenter::class.java
        )
    }

    private fun initThirdPartySdk() {
        UserSession.getInstance().setLoginApi(AgreementConfig())
        UserSession.getInstance().init(this, false)
    }

    /**
     * 只影响WebView加载路径
     */
    fun initWebViewDataDirectory() {
        // WebView.setDataDirectorySuffix exists only from API 28 (P), so older versions keep the
        // shared default directory.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return
        }
        val processName: String? = getProcessName(
            this,
            android.os.Process.myPid()
        )
        //如果当前进程不是默认进程
        if (packageName != processName) {
            //每个进程都有一个自己的的WebView data目录，需要让它们分开
            //否则万一两个进程的WebView同时操作一些东西 就有冲突
            try {
                // Only secondary processes get a suffix, so the main process keeps the default
                // directory. A null name throws inside the try, and the exception is printed
                // rather than stopping startup.
                WebView.setDataDirectorySuffix(processName!!)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object ProcessNameHelper {
        /**
         * The package name is the fallback, so a pid with no matching entry returns the main
         * process name. Null is returned only when the system list itself is null. If several
         * entries match the pid, the last one wins.
         */
        fun getProcessName(context: Context, pid: Int): String? {
            var processName: String? = context.packageName
            val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val list = am.runningAppProcesses ?: return null
            for (info in list) {
                if (pid == info.pid) {
                    processName = info.processName
                }
            }
            return processName
        }
    }

    open fun initUmengAnalytics(context: Context) {
        val appKey = UmengAnalytics.getUmengAppKey(context)
        val channel = UmengAnalytics.getUmengChannel(context)
        val messageSecret = UmengAnalytics.getUmengMessageSecret(context)
        // An empty app key or channel throws, and since this runs from onCreate that stops app
        // startup. An empty message secret is let through.
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(channel)) {
            throw java.lang.NullPointerException("友盟id或渠道为空，请检查app.properties文件是否添加")
        }
        UMConfigure.init(
            context,
            appKey,
            channel,
            UMConfigure.DEVICE_TYPE_PHONE,
            messageSecret
        )
        // AUTO mode lets the analytics SDK record page views on its own, without manual page
        // calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
    }

    private fun initPush(application: Application) {
        // Push uses the same app key and message secret that initUmengAnalytics read.
        PushAgent.setup(
            application,
            UmengAnalytics.getUmengAppKey(application),
            UmengAnalytics.getUmengMessageSecret(application)
        )
        val pushConfig = PushConfig.getInstance()
        pushConfig.init(application, application.packageName)
        // The config is still initialised and given its action handler, but it is left disabled.
        pushConfig.isEnabled = false
        pushConfig.setActionHandler(PushActionHandler())
    }

    private fun initHttpClient() {
        val clientBuilder = OkHttpClient.Builder()
        //log
        val loggingInterceptor = HttpLoggingInterceptor("MMCHttp")
        // Logging defaults to NONE and is raised to BODY only in debug mode.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE)
        if (LogUtil.debug) {
            //log打印级别
            loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY)
        }
        //log颜色级别
        loggingInterceptor.setColorLevel(Level.INFO)
        clientBuilder.addInterceptor(loggingInterceptor)

        //超时时间设置，60秒
        clientBuilder.readTimeout(60000L, TimeUnit.MILLISECONDS) //全局的读取超时时间
        clientBuilder.writeTimeout(60000L, TimeUnit.MILLISECONDS) //全局的写入超时时间
        clientBuilder.connectTimeout(60000L, TimeUnit.MILLISECONDS) //全局的连接超时时间

        //自动管理cookie
        val cookieJar = StoreCookieJar(CookieStore(this))
        clientBuilder.cookieJar(cookieJar)
        //https的全局访问规则
        val sslParams = SslConfig.getSslParams()
        // All HTTPS connections made by this client use the socket factory and trust manager from
        // SslConfig.
        clientBuilder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager)

        val headers = HttpParams()
        // With CacheMode.NO_CACHE the 7200000 ms (2 h) cache time has no effect on reads. Failed
        // requests are retried up to 3 times. The channel value is added as the name of a common
        // parameter whose value is "2030", and setCommonParams then merges in the empty
        // HttpParams.
        OkGo.getInstance().init(this)
            .setOkHttpClient(clientBuilder.build())
            .setCacheMode(CacheMode.NO_CACHE)
            .setCacheTime(7200000L)
            .setRetryCount(3)
            .addCommonParam(AppEnvironment.getChannel(this), "2030")
            .setCommonParams(headers)

        // The SVGA cache is set up here, before any SVGA loading that uses it.
        SuperSVGAManage.initCache(this)
        HostResolver.getInstance().setListener { _, _, _ -> }
    }

    private fun initPaySdk() {
        PayHelper.init(
            false,
            "bazipaiban_gm_10207",
            AppConfig.ApiKeyHolder.instance.signKey,
            PayModuleHandler()
        )
    }

    /**
     * PayHelper calls back into this handler. Consultation requests go to the ServiceConsultation
     * module, and pay-feature requests open the VIP intro screen through the shared feature
     * provider.
     */
    private class PayModuleHandler : CustomerServiceHandler {
        override fun openConsultation(context: Context) {
            ModuleRouter.openByModule(context, Module.ServiceConsultation)
        }

        override fun initPayFeatures(context: Context) {
            val service: AlmanacService = AppServices.getInstance().featureProvider
            service.openVipIntroUI(context)
        }
    }

    private fun registerLoginReceiver() {
        val filter = IntentFilter()
        filter.addAction("mmc.talvavan.login.action")
        // From API 26 the flags overload is used, so the receiver is registered as not exported to
        // other apps.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(LoginReceiver(), filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(LoginReceiver(), filter)
        }
    }

    fun initAdjust() {
        // The config uses the production environment while the log level is VERBOSE.
        val config =
            AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setLogLevel(LogLevel.VERBOSE)
        Adjust.onCreate(config)
        // The SDK tracks sessions through onResume/onPause, so these callbacks forward every
        // activity resume and pause to it.
        registerActivityLifecycleCallbacks(AdjustLifecycleCallbacks())
    }

    private class AdjustLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, bundle: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            Adjust.onResume()
        }

        override fun onActivityPaused(activity: Activity) {
            Adjust.onPause()
        }

        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * A system configuration change can reset the locale, so applyLocale reapplies the stored
     * language after the base handling.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        applyLocale()
    }
}
