/*
 * Contract for an almanac screen: expose its view model and refresh.
 */
package almanac

import com.velviria.almanac.almanac.mvvm.HuangLiViewModel
import huangli.HuangliSettingsProvider

interface HuangLiView : HuangliSettingsProvider {
    fun getViewModel(): HuangLiViewModel
    fun refresh()
}
