/*
 * Declares an ARouter IProvider through which other modules update a widget, get the main activity
 * class, and obtain the setting, main and Xuetang fragments.
 */
package moduleservice

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

interface ProviderX : IProvider {
    fun updateWidget(context: Context?, appWidgetId: Int, needForceUpdate: Int)
    fun getMainActivityClass(): Class<*>
    fun getSettingFragment(): Fragment
    fun getMainFragment(): Fragment
    fun getXuetangFragment(): Fragment
}
