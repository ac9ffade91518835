/*
 * Hosts a single AlcYunshiFragment in vFrameContent with the status bar and action bar hidden, and
 * passes activity results on to that fragment. The fragment is taken from the FragmentManager if
 * one is already attached to the container; otherwise a new one is created. It is added only when
 * it has not been added yet.
 */
package com.velviria.almanac.almanac.activity

import android.content.Intent
import androidx.fragment.app.FragmentManager
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.bean.NewYunshiBean
import com.velviria.almanac.almanac.databinding.AlcActivityYunshiBinding
import com.velviria.almanac.almanac.fragment.AlcYunshiFragment
import com.velviria.almanac.base.basemvp.BaseSuperActivity
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts
import contract.YunshiView

class YunshiActivity : BaseSuperActivity(), YunshiView {

    private lateinit var mainBinding: AlcActivityYunshiBinding
    private val mFragmentManager: FragmentManager = supportFragmentManager
    /**
     * Reusing a fragment found by container id avoids adding a second copy when the activity is
     * recreated with saved fragments.
     */
    private val mFragment by lazy {
        mFragmentManager.findFragmentById(R.id.vFrameContent) as? AlcYunshiFragment ?: AlcYunshiFragment()
    }

    override fun onCreateView() {
        mainBinding = AlcActivityYunshiBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
    }

    override fun requestYunshiSuccess(result: NewYunshiBean?, contacts: YunshiContacts?) {

    }

    override fun initData() {
        if (!mFragment.isAdded) {
            mFragmentManager.beginTransaction()
                    .add(R.id.vFrameContent, mFragment, mFragment.tag)
                    .commitAllowingStateLoss()
        }
    }

    override fun initListener() {

    }

    override fun initView() {
        supportActionBar?.hide()
    }

    override fun getPresenterList(): List<Any>? {
        return null
    }

    override fun isHideStatus(): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The fragment receives every result this activity gets, whatever the request code.
        mFragment.onActivityResult(requestCode, resultCode, data)
    }

}
