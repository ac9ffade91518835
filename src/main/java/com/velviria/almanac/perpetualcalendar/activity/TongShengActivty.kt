/*
 * Hosts a TongShengFragment as the whole screen, inflating TongshengActivityBinding and placing
 * the fragment into R.id.content in initView. Activity results are forwarded to that fragment, so
 * initView must have run before any result arrives, because the fragment is a lateinit field.
 */
package com.velviria.almanac.perpetualcalendar.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.velviria.almanac.base.R
import com.velviria.almanac.base.activity.BaseActivity
import com.velviria.almanac.perpetualcalendar.TongShengFragment
import com.velviria.almanac.perpetualcalendar.databinding.TongshengActivityBinding

class TongShengActivty : BaseActivity<TongshengActivityBinding>() {
    companion object {
        /**
         * Starting an activity from a non-Activity context, such as an application or service,
         * requires FLAG_ACTIVITY_NEW_TASK; an Activity context launches into its own task.
         */
        fun start(context: Context) {
            val intent = Intent(context, TongShengActivty::class.java)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    private lateinit var fragment: TongShengFragment

    override fun initData(viewBinding: TongshengActivityBinding) {
    }

    override fun initListener(viewBinding: TongshengActivityBinding) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to the hosted fragment, so requests started from the fragment
        // still get their results.
        fragment.onActivityResult(requestCode, resultCode, data)
    }

    override fun bindView(): TongshengActivityBinding {
        return TongshengActivityBinding.inflate(layoutInflater);
    }

    override fun initView(viewBinding: TongshengActivityBinding) {
        fragment = TongShengFragment()
        // commitAllowingStateLoss lets the transaction commit after state is saved without
        // throwing, at the cost that the transaction may not survive a restore.
        supportFragmentManager.beginTransaction().replace(R.id.content, fragment)
            .commitAllowingStateLoss()
    }
}
