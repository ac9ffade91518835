/*
 * Shows a poem card whose texts come from either the huangdaxian set or the mazu set, chosen by
 * the stored region, and opens the matching activity when tapped. onCreateViewHolder computes the
 * locale flag and the card type and stores them on the binder. Every later bind and click
 * therefore uses the values from the most recently created holder. onBindViewHolder copies a
 * title, a rating, a poem title and four lines from GarratixManager into the views, and falls back
 * to a fixed slip when reading the lines throws. Both clickable areas lead to startDetailActivity.
 */
package com.velviria.almanac.almanac.card.holder

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import model.ratio.Ratio as CardItem
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcHlGarratixCardBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.util.res.AlmanacPreferences
import feature.AppFeatures
import app.garratix.GarratixManager
import oms.mmc.util.LogUtil
import app.urls.EventTracker
import java.util.Locale

/**
 * 灵签
 */
class GarratixCardHolder : ItemViewBinder<GarratixCardHolder.GarratixItem, RecyclerHolder>() {

    private var holder: RecyclerHolder? = null

    /**
     * 0 only for the zh language with the cn country, 1 otherwise. It is passed to every
     * GarratixManager text call.
     */
    private var foreignLocale: Int = 0
    /**
     * Region from AlmanacPreferences: 1 selects the huangdaxian set and any other value selects
     * the mazu set.
     */
    private var cardType: Int = 0
    /**
     * These text fields are overwritten on every bind and kept on the binder, so they only hold
     * the latest bind's content.
     */
    private var garratixTitle: String? = null
    private var poemRating: String? = null
    private var poemTitle: String? = null
    private var cardTitle: String? = null
    private var poemLines: Array<String>? = null


    override fun onBindViewHolder(holder: RecyclerHolder, item: GarratixItem) {
        val binding = holder.binding as AlcHlGarratixCardBinding
        this.holder = holder
        binding.alcHuangliGarratixLayout.setOnClickListener { onGarratixClick(holder, it) }
        binding.alcHuangliQiuqianBtn.setOnClickListener { onQiuqianClick(holder, it) }

        // Text index 0 feeds the title view, 1 the jixiong view and 2 the poem title view, in the
        // same order for both sets.
        if (cardType == 1) {
            cardTitle = holder.context!!.resources.getString(R.string.almanac_huangdaxian_title)
            garratixTitle = GarratixManager.getHdxGarratixText(holder.context, 0, foreignLocale)
            poemRating = GarratixManager.getHdxGarratixText(holder.context, 1, foreignLocale)
            poemTitle = GarratixManager.getHdxGarratixText(holder.context, 2, foreignLocale)
            poemLines = GarratixManager.getHdxGarratixWords(holder.context, foreignLocale)
        } else {
            cardTitle = holder.context!!.resources.getString(R.string.almanac_mazu_title)
            garratixTitle = GarratixManager.getMzGarratixText(holder.context, 0, foreignLocale)
            poemRating = GarratixManager.getMzGarratixText(holder.context, 1, foreignLocale)
            poemTitle = GarratixManager.getMzGarratixText(holder.context, 2, foreignLocale)
            poemLines = GarratixManager.getMzGarratixWords(holder.context, foreignLocale)
        }

        binding.alcHlGarratixTitle.text = cardTitle
        binding.alcHuangliGarratixTv.text = cardTitle
        // If poemLines has fewer than four entries, get throws and the catch replaces every slip
        // text. A null array does not throw and leaves the four lines empty.
        try {
            binding.alcHuangliGarratixTitle.text = garratixTitle
            binding.alcHuangliGarratixPoemJixiong.text = poemRating
            binding.alcHuangliGarratixPoemtitle.text = poemTitle
            binding.alcHuangliGarratixPoemcontent1.text = poemLines?.get(0)
            binding.alcHuangliGarratixPoemcontent2.text = poemLines?.get(1)
            binding.alcHuangliGarratixPoemcontent3.text = poemLines?.get(2)
            binding.alcHuangliGarratixPoemcontent4.text = poemLines?.get(3)
        } catch (e: Exception) {
            e.printStackTrace()
            // The fixed fallback slip is written in traditional or simplified characters according
            // to AppFeatures.isTraditional. The two card titles set above are left as they are.
            if (AppFeatures.isTraditional(holder.context)) {
                binding.alcHuangliGarratixTitle.text = "第四十八簽"
                binding.alcHuangliGarratixPoemJixiong.text = "中平"
                binding.alcHuangliGarratixPoemtitle.text = "卓文君賣酒"
                binding.alcHuangliGarratixPoemcontent1.text = "繡閣聽琴自起思"
                binding.alcHuangliGarratixPoemcontent2.text = "改妝夤夜最歡時"
                binding.alcHuangliGarratixPoemcontent3.text = "可憐沽酒臨卬市"
                binding.alcHuangliGarratixPoemcontent4.text = "才子雋人兩下廚"
            } else {
                binding.alcHuangliGarratixTitle.text = "第四十八签"
                binding.alcHuangliGarratixPoemJixiong.text = "中平"
                binding.alcHuangliGarratixPoemtitle.text = "卓文君卖酒"
                binding.alcHuangliGarratixPoemcontent1.text = "绣阁听琴自起思"
                binding.alcHuangliGarratixPoemcontent2.text = "改妆夤夜最欢时"
                binding.alcHuangliGarratixPoemcontent3.text = "可怜沽酒临卬市"
                binding.alcHuangliGarratixPoemcontent4.text = "才子雋人两下厨"
            }

        }


    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlcHlGarratixCardBinding.inflate(inflater, parent, false)
        // Locale is read from the parent's configuration at inflate time. The result overwrites
        // the flag shared by all holders of this binder.
        val language = parent.context.resources.configuration.locale.language
        val country = parent.context.resources.configuration.locale.country.lowercase(Locale.getDefault())
        if (LogUtil.isDebug) {
            // the message is built but not logged
            StringBuilder().append("huangli lingian language:").append(language).append("---------country:").append(country)
        }
        // Example: zh-CN gives 0, because country is lowercased before comparison, while zh-TW or
        // en-US gives 1.
        foreignLocale = if ("zh" == language && "cn" == country) {
            0
        } else {
            1
        }
        // Read only when a holder is created, so a region change shows up after the next
        // onCreateViewHolder rather than on rebind.
        cardType = AlmanacPreferences.getRegion(parent.context)
        return RecyclerHolder(binding)
    }

    private fun onGarratixClick(holder: RecyclerHolder, view: View) {
        startDetailActivity(holder.context)
    }

    /**
     * Same action as tapping the card body.
     */
    private fun onQiuqianClick(holder: RecyclerHolder, view: View) {
        startDetailActivity(holder.context)
    }

    /**
     * Carries only the layout ratio; all slip content comes from GarratixManager.
     */
    class GarratixItem(ratio: Float = 0f) : CardItem(ratio)

    /**
     * cardType is read at click time, so the opened activity matches the set from the latest
     * onCreateViewHolder. Any exception from startActivity is logged and swallowed, and the user
     * stays on the current page.
     */
    fun startDetailActivity(mContext: Context) {
        if (cardType == 1) {
            EventTracker.onEvent(mContext, "V543_huangli_garratix_huangdaxian")
            val intent = Intent(mContext, com.velviria.almanac.almanac.calravio.huangdaxianlingqian.MainActivity::class.java)
            try {
                mContext.startActivity(intent)
            } catch (e: Exception) {
                LogUtil.error(e.message)
            }
        } else {
            EventTracker.onEvent(mContext, "V543_huangli_garratix_mazu")
            val intent = Intent(mContext, com.velviria.almanac.almanac.calravio.mazulingqian.MainActivity::class.java)
            try {
                mContext.startActivity(intent)
            } catch (e: Exception) {
                LogUtil.error(e.message)
            }
        }
    }
}
