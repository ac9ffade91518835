package almanac.state

import com.velviria.almanac.state.LoadingState

/**
 * 视图状态模型。
 */
class ViewState {
    /** 是否启用 */
    var enabled: Boolean = true

    /** 状态码 */
    var code: Int = 1004

    /** 是否处于加载中 */
    var loading: Boolean = false

    /** 加载状态 */
    var state: LoadingState = LoadingState.LOADING

    /** 状态提示文本 */
    var message: String? = null

    /** 是否为空状态 */
    var empty: Boolean = false
}
