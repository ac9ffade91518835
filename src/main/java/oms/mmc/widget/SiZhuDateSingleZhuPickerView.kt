/*
 * Shows one pillar as a title with a gan cell and a zhi cell. Each cell shows its chosen
 * character, or, when nothing is chosen, a hint drawn from the pending values. A click on the gan
 * cell calls the callback with true, and a click on the zhi cell calls it with false; the owner
 * uses this to open the matching options. The setters return this so the owner can chain its setup
 * calls.
 */
package oms.mmc.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import oms.mmc.R

/**
 * 四柱选择某个柱的统一组件
 *
 */
class SiZhuDateSingleZhuPickerView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {
    private val titleView: TextView
    private val ganView: TextView
    private val zhiView: TextView

    /**
     * Receives true for a gan-cell click and false for a zhi-cell click; while it is null, clicks
     * do nothing.
     */
    private var clickCallback: ((Boolean) -> Unit)? = null

    /**
     * 选中的天干
     */
    var selectedGan: String = ""
        set(gan) {
            // Every assignment repaints both cells, even when the value does not change.
            field = gan
            refreshViews()
        }

    /**
     * 选中的地支
     */
    var selectedZhi: String = ""
        set(zhi) {
            field = zhi
            refreshViews()
        }

    private var pendingGan = "" // Default gan (shown when not yet selected)
    private var pendingZhi = "" // Default zhi
    /**
     * Set only through setNextHandlePicker; null marks the last pillar in the chain.
     */
    var nextHandlePicker: SiZhuDateSingleZhuPickerView? = null
        private set

    init {
        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.oms_mmc_date_time_sizhu_single_zhu, this, true)
        setOrientation(VERTICAL)
        setGravity(Gravity.CENTER_HORIZONTAL)

        titleView =
            findViewById<TextView>(R.id.SiZhuTimePickerSingleTvTitle)
        ganView = findViewById<TextView>(R.id.SiZhuTimePickerSingleTvGan)
        zhiView = findViewById<TextView>(R.id.SiZhuTimePickerSingleTvZhi)

        val ta =
            context.obtainStyledAttributes(attrs, R.styleable.SiZhuDateSingleZhuPickerView)
        // The title text comes from the zhu_title XML attribute; the typed array is recycled right
        // after it is read.
        titleView.setText(ta.getString(R.styleable.SiZhuDateSingleZhuPickerView_zhu_title))
        ta.recycle()

        ganView.setOnClickListener(View.OnClickListener { v ->
            clickCallback?.invoke(true)
        })
        zhiView.setOnClickListener(View.OnClickListener { v ->
            clickCallback?.invoke(false)
        })
    }

    private fun refreshViews() {
        // An empty selection shows a hint: the normal background, the hint colour and the pending
        // value, or 甲 if no pending value is set.
        if (selectedGan.isEmpty()) {
            ganView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_normal)
            ganView.setTextColor(
                getContext().getResources().getColor(R.color.oms_mmc_date_time_picker_sizhu_color_hint)
            )
            ganView.setText(if (pendingGan.isEmpty()) "甲" else pendingGan)
        } else {
            ganView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_selected)
            ganView.setTextColor(
                getContext().getResources().getColor(R.color.oms_mmc_date_time_picker_sizhu_color_normal)
            )
            ganView.setText(selectedGan)
        }
        if (selectedZhi.isEmpty()) {
            zhiView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_normal)
            zhiView.setTextColor(
                getContext().getResources().getColor(R.color.oms_mmc_date_time_picker_sizhu_color_hint)
            )
            zhiView.setText(if (pendingZhi.isNotEmpty()) pendingZhi else "甲")
        } else {
            zhiView.setBackgroundResource(R.drawable.oms_mmc_date_time_sizhu_single_ganzhi_bg_selected)
            zhiView.setTextColor(
                getContext().getResources().getColor(R.color.oms_mmc_date_time_picker_sizhu_color_normal)
            )
            zhiView.setText(selectedZhi)
        }
    }

    /**
     * 确认选择：将pending值固化为实际选中值
     */
    fun confirmPending() {
        // Each setter already repaints, so the refreshViews call below draws the same state again.
        selectedGan = pendingGan
        selectedZhi = pendingZhi
        refreshViews()
    }

    /**
     * 清空选择状态（保留pending值）
     */
    fun clearSelection() {
        // Pending values are kept, so both cells fall back to showing them as hints.
        selectedGan = ""
        selectedZhi = ""
        refreshViews()
    }

    fun setClickCallback(clickCallback: (Boolean) -> Unit): SiZhuDateSingleZhuPickerView {
        this.clickCallback = clickCallback
        return this
    }

    /**
     * 设置下一个处理的ganzhiPickerView（链式）
     */
    fun setNextHandlePicker(nextHandlePicker: SiZhuDateSingleZhuPickerView?): SiZhuDateSingleZhuPickerView {
        this.nextHandlePicker = nextHandlePicker
        return this
    }

    /**
     * 设置pending干支显示值（初始默认值）
     */
    fun setPendingGanZhi(gan: String, zhi: String): SiZhuDateSingleZhuPickerView {
        // The property initial values skip their setters, so refreshViews first runs here or on
        // the first selection.
        pendingGan = gan
        pendingZhi = zhi
        refreshViews()
        return this
    }
}
