/*
 * Sells high-definition compass skins. A looping carousel shows three fixed skins, and the
 * selected one is loaded into a large preview. The buy button hands off to VipManager.buy and the
 * VIP button opens the VIP intro. A finished payment can arrive three ways: a PayResultListener
 * callback, an activity result passed on to PayHelper, or the pay broadcast. Success on either the
 * callback or the broadcast refreshes VIP state and closes the screen, while a failure leaves it
 * open.
 */
package com.velviria.almanac.almanac.luopan

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.talvavan.pay.PayHelper
import com.talvavan.pay.PayResultListener
import com.talvavan.pay.model.PayOrderModel
import com.velviria.almanac.activity.ThemeActionbarUI
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.ActivityLuoPanBuyBinding
import com.velviria.almanac.almanac.databinding.AlcLuopanItemGaojiSelectBinding
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.broadcast.BroadcastManager
import com.velviria.almanac.expansion.inflaterOf
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.glide.loadPicture
import vip.VipManager
import app.push.VipHelper
import app.urls.EventTracker

@Route(path = "/almanac/activity/buyCompassSkin")
class LuoPanBuyActivity : ThemeActionbarUI(), PayResultListener {
    private lateinit var viewBinding: ActivityLuoPanBuyBinding

    /**
     * List order sets the carousel positions, and index 0 is the skin previewed first.
     */
    private fun getLuoPanList(): List<HDLuoPan> {
        return listOf(
            HDLuoPan("高清家宅盘", "https://images.example/image/cf8e8864befc30-2048x2048.png"),
            HDLuoPan("高清三合盘", "https://images.example/image/9e12c4463782b9-1800x1800.png"),
            HDLuoPan("高清三元盘", "https://images.example/image/1d99b81a7f4019-2048x2048.png")
        )
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Passing this as the listener lets a result delivered the legacy way still reach
        // onPaySuccess or onPayFail.
        PayHelper.handleLegacyResult(requestCode, resultCode, intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventTracker.onEvent(this, "V178_luopan_buy_show")
        setContentView(R.layout.activity_luo_pan_buy)
        setDayStatus()

        viewBinding = ActivityLuoPanBuyBinding.bind(findViewById(R.id.contentView))

        titleHelper?.run {
            setBackButton(true, 0)
            setTitleText(true, getString(R.string.almanac_luopan_buy_title))
        }

        viewBinding.rvLuoPan.run {
            setLoop()
            setIntervalRatio(1.2f)
            // The adapter is kept locally so the selection listener can find the selected item by
            // its position.
            val adapter = LuoPanAdapter2(getLuoPanList())
            this.setAdapter(adapter)
            // The non-null assertion throws if getItem returns null for the reported position.
            setOnItemSelectedListener { position ->
                viewBinding.ivCompass.loadImage(adapter.getItem(position)!!.url)
            }
            // Loading the first skin here fills the preview before any selection event fires.
            viewBinding.ivCompass.loadImage(adapter.getItem(0)!!.url)
        }
        viewBinding.ivLuoPanAll.loadPicture("https://images.example/image/021851a1c22c70-632x356.png")

        viewBinding.btnBuy.setOnClick {
            VipManager.buy(this@LuoPanBuyActivity)
        }

        viewBinding.btnVip.setOnClick {
            EventTracker.onEvent(this@LuoPanBuyActivity, "V550_luopan_buy_click")
            VipHelper.openVipIntro(it.context)
        }

        // The broadcast path does the same refresh-and-finish as onPaySuccess, so whichever notice
        // arrives first closes the screen.
        BroadcastManager.registerPayBroadcast(this) {
            VipManager.refresh(applicationContext)
            finish()
        }

    }

    override fun onPaySuccess(payOrderModel: PayOrderModel?) {
        VipManager.refresh(applicationContext)
        finish()
    }

    /**
     * Nothing happens on failure, so the screen stays open and the buttons remain usable.
     */
    override fun onPayFail(payOrderModel: PayOrderModel?) {

    }


    /**
     * Each carousel row shows one skin's image and name.
     */
    private inner class LuoPanAdapter2(beans: List<HDLuoPan>) :
        BaseRecyclerAdapter<HDLuoPan>(beans) {
        override fun onBindViewHolder(holder: RecyclerHolder, bean: HDLuoPan) {
            // The cast holds because onCreateViewHolder always wraps this binding type.
            val itemBinding = holder.binding as AlcLuopanItemGaojiSelectBinding
            itemBinding.ivLuoPan.loadImage(bean.url)
            itemBinding.tvName.text = bean.name
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            return RecyclerHolder(AlcLuopanItemGaojiSelectBinding.inflate(parent.inflaterOf(), parent, false))
        }
    }

    /**
     * The name is the row label, and the URL serves both the row image and the preview.
     */
    private data class HDLuoPan(val name: String, val url: String)
}
