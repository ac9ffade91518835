/*
 * Forwards each login status to sendLoginStatus under its default callback id.
 */
package oms.mmc.web.jscall

/**
 * 登录状态回调封装
 */
class InitLoginStatusListener(private val impl: BaseSimJsCallJavaImpl) : (Int) -> Unit {
    override fun invoke(status: Int) {
        impl.sendLoginStatus(status)
    }
}
