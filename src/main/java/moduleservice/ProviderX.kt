package moduleservice

import android.content.Context
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Extends the ARouter IProvider, so implementations are obtained through ARouter.
 */
interface ProviderX : IProvider {
    fun launchTab(context: Context?, target: Int, count: Int)
    fun getTargetClass(): Class<*>?
    fun getSettingsFragment(): Fragment
    fun getMainFragment(): Fragment
    fun getCalendarFragment(): Fragment
}
