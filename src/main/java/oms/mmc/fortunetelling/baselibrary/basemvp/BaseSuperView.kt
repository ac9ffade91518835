/*
 * Contract that lets presenters show or hide a loading prompt.
 */
package oms.mmc.fortunetelling.baselibrary.basemvp

interface BaseSuperView {
    /**
     * 显示加载中提醒
     */
    fun showLoading(cancelable: Boolean = true)

    /**
     * 隐藏加载中提醒
     */
    fun hideLoading()
}
