/*
 * Builds the user center screen: the fragment binds UserCenterVm to its layout, wires the avatar,
 * name, VIP and retry clicks, and refreshes when the login, VIP and vipBlock live data change.
 * Page data loads through loadData, which shows the loading state before it asks the view model;
 * later login changes reload only when nothing is loading. initBinding sets up two multi-type
 * adapters, one for menu items and one for page blocks, where each block's extend JSON picks
 * UserCardBinder or the default linear binder. The scroll listener and onDestroy share a
 * main-looper handler that delays showing the float ad again.
 */
package com.velviria.almanac.user.fragment

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.MenuBean
import com.velviria.almanac.base.bean.getAdEvent
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.enum_.Module
import com.velviria.almanac.base.ext.checkLoginClick
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.manager.LoginManager2
import com.velviria.almanac.user.R
import com.velviria.almanac.user.binder.AppMenuBinder
import com.velviria.almanac.user.binder.UserCardBinder
import com.velviria.almanac.user.databinding.UserFragmentUserCenterBinding
import com.velviria.almanac.user.vm.UserCenterVm
import com.velviria.almanac.util.MissionManager
import app.json.JsonHolder
import login.UserSession
import oms.mmc.bcpage.util.BCPageCommonHelper
import oms.mmc.bcpage.viewbinder.LinearAdBlockViewBinder as DefaultBlockBinder
import org.json.JSONObject
import app.push.PushActionHandler
import app.push.VipHelper
import services.AppServices
import vip.VipManager

/**
 * 用户中心页面
 *
 */
class UserCenterFragment : BaseBindingFragment<UserFragmentUserCenterBinding>() {
    // 信息流广告标识
    private var isHideAd = false
    private val userVm by viewModels<UserCenterVm>()

    /**
     * Created once and shared by the helper call and UserCardBinder; the predicate is true only
     * when the ad event's module name equals the TabWeathers module name, and a null ad event
     * gives false.
     */
    private val pageConfig by lazy {
        getDefaultPageConfig { _, _, adContentModel ->
            val adEvent = adContentModel.getAdEvent()
            adEvent?.modulename == Module.TabWeathers.moduleName
        }
    }
    /**
     * Posts on the main looper so the delayed ad runnable runs on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun initViews() {

        userVm.init()

        // 已设置头像时完成对应任务
        val value = LoginManager2.userInfoLiveData.value
        val avatar = value?.avatar
        if (!avatar.isNullOrBlank()) {
            MissionManager.finishMission(MissionManager.findMission("wszl"))
        }

        val layoutPM = viewBinding.ivAvatar.layoutParams as? ViewGroup.MarginLayoutParams
        val topMargin = layoutPM?.topMargin ?: 0
        // Despite its name this holds the existing top margin plus the status bar height, e.g.
        // 16px + 72px gives 88px.
        val statusBarHeight = topMargin + ToastUtils.getStatusBarHeight(requireContext())
        viewBinding.ivAvatar.layoutParams?.let {
            val lp = it as ViewGroup.MarginLayoutParams
            lp.topMargin = statusBarHeight
            viewBinding.ivAvatar.requestLayout()
        }

        // 头像点击，没有登陆则先进行登录
        viewBinding.ivAvatar.checkLoginClick {
            UserSession.getInstance().loginApi.openProfile(it.context, false)
        }
        viewBinding.tvUserName.setOnClickListener {
            // Forwarding to the avatar gives the name the same login check.
            viewBinding.ivAvatar.callOnClick()
        }

        viewBinding.statusView.setOnRetryClickListener {
            loadData()
        }

        // VIP入口点击
        viewBinding.ivVip.setOnClick {
            VipHelper.openVipIntro(it.context)
        }

        // 监听登录状态变化刷新页面
        LoginManager2.loginTypeLiveData.observe(this) {

            // LiveData delivers its current value once the fragment starts, so this skips a second
            // request while loadData's loading state is still showing.
            if (viewBinding.statusView.isLoading()) return@observe

            userVm.loadPageData(true)
        }

        loadData()


        // View.OnScrollChangeListener 需要 API 23
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 滚动时隐藏信息流广告，停止滚动600ms后再显示
            viewBinding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                isHideAd = true
                // 隐藏信息流广告
                AppServices.getInstance().mainService.showFloatAd(this, false)

                if (isHideAd) {
                    // Dropping the pending runnable restarts the 600ms timer on each scroll event,
                    // so scroll events at 0, 200 and 400ms bring the ad back at 1000ms.
                    mHandler.removeCallbacksAndMessages(null)
                    mHandler.postDelayed({
                        isHideAd = false
                        AppServices.getInstance().mainService.showFloatAd(this, true)
                    }, 600L)
                }
            })

        }


        // vip状态改变时
        VipManager.serviceLiveData.observe(this) {
            // Reads VipManager.isVip() instead of the emitted value; VIP users don't see the
            // entry.
            viewBinding.ivVip.visibility = if (VipManager.isVip()) View.GONE else View.VISIBLE
        }

        // 更新VIP入口的比例及点击跳转
        userVm.vipBlock.observe(this) { block ->
            val constraintSet = ConstraintSet()
            // Cloning keeps the layout's other constraints, and only the ratio is changed, e.g. a
            // 690 by 200 block gives "690:200".
            constraintSet.clone(viewBinding.clTop)
            constraintSet.setDimensionRatio(
                viewBinding.ivVip.id, "${block.width}:${block.height}"
            )
            constraintSet.applyTo(viewBinding.clTop)

            // Replaces the intro listener set earlier, so once a block arrives the click routes
            // through the block's content type and content.
            viewBinding.ivVip.setOnClick {
                PushActionHandler().routeAction(activity, block.contentType, block.content)
            }
        }
    }


    override fun onDestroy() {
        // Clears a pending ad show so it can't run after the fragment is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Checked again on resume so a VIP purchase made elsewhere hides the entry.
        viewBinding.ivVip.visibility = if (VipManager.isVip()) View.GONE else View.VISIBLE
    }

    private fun loadData() {
        // The retry button also comes through here, so every full load shows the loading state
        // first.
        viewBinding.statusView.showLoading(getString(R.string.base_status_loading))
        userVm.loadPageData()
    }

    override fun initBinding(binding: UserFragmentUserCenterBinding) {
        binding.vm = userVm

        val menuAdapter = BaseMultiTypeAdapter()
        menuAdapter.register(MenuBean::class.java, AppMenuBinder())

        binding.menuAdapter = menuAdapter

        val adapter = BaseMultiTypeAdapter()
        // The first lambda adds UserCardBinder to the registered binders; the second picks a
        // binder class for each block.
        BCPageCommonHelper.registerBCPageCommonViewBinder(
            requireActivity(),
            adapter,
            pageConfig,
            { _, list ->

                list.add(UserCardBinder(pageConfig))
            },
            { baseBlock ->
                if (baseBlock.json == null) {
                    // Makes sure a holder exists so the parsed extend JSON can be cached on the
                    // block.
                    baseBlock.json = JsonHolder()
                }
                // 从扩展字段中读取自定义布局
                var customizeLayout: String? = null
                val json = baseBlock.json
                if (json != null) {
                    val extend = baseBlock.extend
                    if (!TextUtils.isEmpty(extend)) {
                        try {
                            // Parses only once; later binds reuse the cached object.
                            if (json.json == null) {
                                json.json = JSONObject(extend)
                            }
                            val jsonObject = json.json
                            if (jsonObject != null) {
                                // opt gives null for a missing key; a value that is not a String
                                // throws on the cast, and the catch below handles it.
                                customizeLayout = jsonObject.opt("customize_layout") as String?
                            }
                        } catch (e: Exception) {
                            e.message
                        }
                    }
                }
                // Extend {"customize_layout":"cards_columns4"} picks UserCardBinder; any other
                // value, a missing key or a parse failure picks the default binder.
                if (customizeLayout == "cards_columns4") {
                    UserCardBinder::class
                } else {
                    DefaultBlockBinder::class
                }
            })

        binding.pageAdapter = adapter
    }
}
