/*
 * Binds a chat list of Conversation items, choosing a layout and a bind branch from each item's
 * type. Incoming text and the drawn-lot card can play a typing animation, but only when the item
 * is flagged and sits in the last row. The flag is cleared as soon as the animation starts, so
 * later rebinds show static text. The lot card chains AnimTextView listeners so the number, title
 * and four verse lines type out one after another. Progress and completion go to
 * onAnimFinishListener, and the tips row passes chosen or custom questions to questionClick.
 */
package oms.mmc.almanac.gm.garratix.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.util.res.ResourceUtils
import app.urls.EventTracker
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.bean.Conversation
import oms.mmc.almanac.gm.garratix.bean.GarraTixDetail
import oms.mmc.almanac.gm.garratix.databinding.GarratixItemTipsTextBinding
import oms.mmc.almanac.gm.garratix.view.AnimTextView
import numeral.ChineseNumeralFormatter

/**
 * 灵签 - 聊天
 */
class ConversationAdapter constructor(val questionClick: (question: String) -> Unit) : BaseRecyclerAdapter<Conversation>() {

    /**
     * The item type picks the layout in onCreateViewHolder and the branch in onBindViewHolder;
     * TYPE_HELLO has a layout but no bind branch, so its view is left as inflated.
     */
    companion object {
        const val TYPE_HELLO = 0
        const val TYPE_IN = 1
        const val TYPE_OUT = 2
        const val TYPE_GARRATIX = 3
        const val TYPE_TIPS = 4
    }

    override fun getItemViewType(position: Int): Int {
        // A missing item falls back to the incoming-text layout.
        return getItem(position)?.type ?: TYPE_IN
    }

    /**
     * Shared by the whole adapter rather than kept per row: false shows the first three tips, true
     * shows the rest.
     */
    private var isChangeTips = false

    override fun onBindViewHolder(holder: RecyclerHolder, bean: Conversation) {
        when (bean.type) {
            TYPE_IN -> {
                val anxTextView = holder.getView(R.id.tvContent) as AnimTextView
                // Animates only the newest row, so scrolling back to older rows never replays the
                // typing.
                if (bean.isAnim && holder.layoutPosition == itemCount - 1) {
                    anxTextView.onAnimListener = (object : AnimTextView.OnAnimListener {
                        override fun onProgress() {
                            onAnimFinishListener?.onAnimStep()
                        }

                        override fun onFinish() {
                            bean.isAnim = false
                            // Checked again at finish because rows may have been added while the
                            // text was typing.
                            if (holder.layoutPosition == itemCount - 1) {
                                onAnimFinishListener?.onAnimFinished(bean.answerIndex)
                            }
                        }
                    })
                    // Cleared so the typing starts from an empty view instead of from stale
                    // recycled text.
                    anxTextView.text = ""
                    // Cleared before the animation starts, so a rebind during typing shows the
                    // full text instead of restarting.
                    bean.isAnim = false
                    anxTextView.setAnimText(bean.content)
                } else {
                    anxTextView.text = bean.content
                }
            }
            TYPE_OUT -> {
                val tvContent = holder.getTextView(R.id.tvContent)
                tvContent?.text = bean.content
            }
            TYPE_GARRATIX -> {
                val tvContent = holder.getTextView(R.id.tvContent)
                tvContent?.text = bean.content

                // Indexed with qianIndex - 1 below, so qianIndex is 1-based: qianIndex 1 reads
                // titles[0].
                val titles = ResourceUtils.getStringArray4(R.array.garratix_gy_title)

                // A null, empty or malformed JSON string leaves detail null, which later leaves
                // the title null and the verse empty.
                val detail = bean.qianDetail.takeIf { !it.isNullOrEmpty() }
                    ?.let {
                        try {
                            Gson().fromJson<GarraTixDetail>(it, GarraTixDetailTypeToken().type)
                        } catch (e: Exception) {
                            null
                        }
                    }

                holder.getTextView(R.id.tvTitle)?.text =
                    detail?.oneself?.qianwen?.title?.replace(":", "：")

                // Built from the numeral form of qianIndex plus the matching entry of the titles
                // array.
                val title = "第${ChineseNumeralFormatter.toChineseNumeral(bean.qianIndex)}籤·${titles[bean.qianIndex - 1]}"
                val tvNum = holder.getView(R.id.tvNum) as AnimTextView
                val tvTitle = holder.getView(R.id.tvTitle) as AnimTextView
                val tvQian1 = holder.getView(R.id.tvQian1) as AnimTextView
                val tvQian2 = holder.getView(R.id.tvQian2) as AnimTextView
                val tvQian3 = holder.getView(R.id.tvQian3) as AnimTextView
                val tvQian4 = holder.getView(R.id.tvQian4) as AnimTextView

                // First entry of the verse list, or "" when the detail, the list or its first
                // entry is missing.
                val qianText = detail?.oneself
                    ?.qianwen
                    ?.lists
                    .takeIf { !it.isNullOrEmpty() }
                    ?.get(0)
                    ?: ""

                if (bean.isAnim && holder.layoutPosition == itemCount - 1) {
                    bean.isAnim = false
                    // All six views are blanked so each one shows text only once its step in the
                    // chain runs.
                    tvNum.text = ""
                    tvTitle.text = ""
                    tvQian1.text = ""
                    tvQian2.text = ""
                    tvQian3.text = ""
                    tvQian4.text = ""
                    tvNum.onAnimListener = TitleSegmentAnimListener(tvTitle, qianText)
                    // The verse segments end at index 31, so shorter text skips the verse lines
                    // and the title's finish ends the chain.
                    tvTitle.onAnimListener = if (qianText.length >= 31) {
                        QianLine1AnimListener(tvQian1, qianText)
                    } else {
                        LastItemAnimListener(bean, holder, this@ConversationAdapter)
                    }
                    tvNum.setAnimText(title)
                    if (qianText.length >= 31) {
                        tvQian1.onAnimListener = QianLine2AnimListener(tvQian2, qianText)
                        tvQian2.onAnimListener = QianLine3AnimListener(tvQian3, qianText)
                        tvQian3.onAnimListener = QianLine4AnimListener(tvQian4, qianText)
                        tvQian4.onAnimListener = LastItemAnimListener(bean, holder, this@ConversationAdapter)
                    }
                } else {
                    tvNum.text = title
                    // For a 31-character verse this gives four 7-character lines and drops the
                    // characters at 7, 15 and 23.
                    if (qianText.length >= 31) {
                        tvQian1.text = qianText.substring(0, 7)
                        tvQian2.text = qianText.substring(8, 15)
                        tvQian3.text = qianText.substring(16, 23)
                        tvQian4.text = qianText.substring(24, 31)
                    }
                    // The static path still reports completion for the last row, so the caller
                    // moves on when no animation plays.
                    if (holder.layoutPosition == (itemCount - 1)) {
                        onAnimFinishListener?.onAnimFinished(0)
                    }
                }
            }
            TYPE_TIPS -> {
                val rvTips = holder.getView(R.id.rvTips) as RecyclerView
                // A fresh inner adapter is created on every bind.
                val adapter = TipsAdapter()
                rvTips.adapter = adapter

                val tips = holder.context.resources.getStringArray(R.array.garratix_tips)
                // Needs at least three tips; with 8 entries the toggle below swaps between 0–2 and
                // 3–7.
                adapter.resetNotify(tips.toList().subList(0, 3))

                holder.getTextView(R.id.tvChange)
                    ?.setOnClickListener {
                        EventTracker.track(holder.context, "V577_garratix_explain_change")
                        isChangeTips = !isChangeTips
                        if (!isChangeTips) {
                            adapter.resetNotify(tips.toList().subList(0, 3))
                        } else {
                            adapter.resetNotify(tips.toList().subList(3, tips.size))
                        }
                    }

                holder.getTextView(R.id.tvCustom)
                    ?.setOnClickListener {
                        EventTracker.track(holder.context, "V577_garratix_explain_custom")
                        // An empty string asks for a question typed by the user rather than a
                        // listed one.
                        questionClick("")
                    }
            }
        }
    }

    /**
     * Inner so its rows can call the outer questionClick.
     */
    inner class TipsAdapter :
        BaseBindingAdapter<String, GarratixItemTipsTextBinding>() {
        override fun onCreateViewBinding(parent: ViewGroup, viewType: Int) =
            GarratixItemTipsTextBinding.inflate(parent.layoutInflater, parent, false)

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            binding: GarratixItemTipsTextBinding,
            data: String
        ) {
            // Numbers rows from 1 using the row position.
            binding.tvQuestion.text = "${holder.layoutPosition + 1}.$data"
            binding.root.setOnClickListener {
                EventTracker.track(holder.context, "V577_garratix_explain_listbtn")
                questionClick(data)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
        // Unknown types fall back to the incoming-text layout, matching getItemViewType's default.
        val layoutId = when (viewType) {
            TYPE_IN -> R.layout.garratix_item_in_conversation
            TYPE_HELLO -> R.layout.garratix_item_hello
            TYPE_OUT -> R.layout.garratix_item_out_conversation
            TYPE_GARRATIX -> R.layout.garratix_item_qianwen
            TYPE_TIPS -> R.layout.garratix_item_tips
            else -> R.layout.garratix_item_in_conversation
        }
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return RecyclerHolder(view)
    }

    /**
     * onAnimStep fires on each typing step of incoming text; onAnimFinished gets answerIndex for
     * text rows and 0 for lot cards.
     */
    interface OnAnimFinishListener {
        fun onAnimStep()
        fun onAnimFinished(selected: Int)
    }

    /**
     * While null, all progress and completion reports are silently dropped.
     */
    var onAnimFinishListener: OnAnimFinishListener? = null

}
