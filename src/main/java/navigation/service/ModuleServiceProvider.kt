/*
 * ARouter IProvider contract for a module. It starts screens plainly, with a parameter, or for a
 * result, and returns its target class or a new Fragment.
 */
package navigation.service

import android.content.Context
import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.template.IProvider

interface ModuleServiceProvider : IProvider {
    fun launchActivity(context: Context)
    fun launchWithParam(context: Context, param: String)
    fun launchForResult(context: Context, requestCode: Int, param: Int)
    fun getTargetClass(): Class<*>
    fun createFragment(): Fragment
}
