/*
 * Mutable settings for the draggable floating view, carrying the same request fields as the banner
 * settings plus layout, drag and placement options; by default the view is draggable, snaps to an
 * edge and sits in the bottom-end corner with no margins.
 */
package settings

import android.view.Gravity
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import com.lzy.okgo.cache.CacheMode
import obtaren.DialogEventListener
import oms.mmc.bcview.R

/**
 * 可拖拽浮动信息的配置
 */
class BcDragConfig {
    /**
     * 布局，须含 vBCMoveFrameLayout、vBCViewImage、vBCViewSvgContainer、vBCViewClose
     */
    @LayoutRes
    var layoutRes = R.layout.bc_view_drag

    /**
     * 请求的渠道与位置（timing），位置也是统计事件名的前缀
     */
    var moduleName = ""
    var pageName = ""

    /**
     * 请求时带上的用户access-token
     */
    var extraProvider: (() -> String?)? = null

    /**
     * 是否按cacheMode缓存数据
     */
    var forceRefresh = false
    var cacheMode = CacheMode.IF_NONE_CACHE_REQUEST

    /**
     * 松手后吸附到边缘、可拖拽
     */
    var attach = true
    var drag = true

    /**
     * Gravity flags combine with or; END rather than RIGHT follows the layout direction.
     */
    var gravity = Gravity.END or Gravity.BOTTOM
    var marginLeft = 0
    var marginTop = 0
    var marginRight = 0
    var marginBottom = 0

    @DrawableRes
    var closeButtonBackground = 0

    var listener: DialogEventListener? = null
}
