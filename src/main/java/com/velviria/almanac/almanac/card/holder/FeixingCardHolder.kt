/*
 * Binds an almanac item to a card with a 3x3 grid, where each cell shows a year value, a month
 * value and a day value, and adds three description lines taken from the centre cell.
 * onCreateViewHolder loads the two string arrays that bindCard indexes, so it must run before any
 * bind. The arrays are stored on the binder and shared by every holder it creates. Year and month
 * digits come from the two numbers returned by AlmanacDataManager.getLunarInfo, and day cells come
 * from the item's feixing matrix.
 */
package com.velviria.almanac.almanac.card.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import model.ratio.Ratio as CardItem
import com.drakeet.multitype.ItemViewBinder
import com.velviria.alg.huangli.core.HuangLi
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcHlFeixingCardBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.res.ResourceUtils
import almanac.navigation.AlmanacJumper
import urls.BitmapUtils
import app.urls.EventTracker

/**
 * 飞星
 */
class FeixingCardHolder : ItemViewBinder<FeixingCardHolder.FeixingItem, RecyclerHolder>() {

    /**
     * Labels indexed directly by the values in the feixing matrix. They are reloaded from
     * resources on every onCreateViewHolder.
     */
    private lateinit var numberStrings: Array<String>
    /**
     * Description texts indexed from zero, so a centre value is reduced by one before lookup.
     */
    private lateinit var feixingDescs : Array<String>

    /**
     * View id name pattern: the cell index 0..8, then 0 for year, 1 for month or 2 for day, e.g.
     * alc_card_feixing_item_4_2.
     */
    private val itemIdFormat = "alc_card_feixing_item_%d_%d"

    private var holder: RecyclerHolder? = null

    override fun onBindViewHolder(holder: RecyclerHolder, item: FeixingItem) {
        val binding = holder.binding as AlcHlFeixingCardBinding
        this.holder = holder
        // The click handler reads item.data and does not open the detail page when the item has
        // no data.
        binding.alcFeixingCard.setOnClickListener { onCardClick(holder, item, it) }

        // With no data nothing is cleared, so recycled views keep the texts from an earlier bind.
        item.data?.let { data ->
            bindCard(holder.context, holder.itemView, data)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlcHlFeixingCardBinding.inflate(inflater, parent, false)
        numberStrings = ResourceUtils.getStringArray(R.array.alc_card_number_string2)
        feixingDescs = ResourceUtils.getStringArray(R.array.alc_data_feixing_desc)

        return RecyclerHolder(binding)
    }

    private fun onCardClick(holder: RecyclerHolder, item: FeixingItem, view: View) {
        BitmapUtils.onClick(holder.context)
        EventTracker.onEvent(holder.context, "V543_huangli_feixing")

        val data: HuangLi = item.data ?: return
        AlmanacJumper.openFeixinDetail(data.solar.timeInMillis)
    }

    class FeixingItem(val data: AlmanacData? = null, ratio: Float = 0f) : CardItem(ratio)

    private fun parseDigit(num: Int, i: Int): Int {
        return getDigitText(num, i).toInt()
    }

    /**
     * For a positive num this returns its i-th decimal character, e.g. num 492357816 with i 4
     * gives "5". Such values need at least i+1 digits or the index lookup throws. Zero and
     * negative values are returned whole, so a zero shows "0" in every cell.
     */
    private fun getDigitText(num: Int, i: Int): String {
        if (num > 0) {
            return num.toString()[i].toString()
        }
        return num.toString()
    }

    private fun bindCard(context: Context, view: View, data: AlmanacData) {

        val feixing = data.feixing
        val lunarInfo = AlmanacDataManager.getLunarInfo(context, data.lunar)

        for (i in 0..2) {
            for (j in 0..2) {

                // Row-major cell index. The centre cell (i 1, j 1) is 4, which the description
                // lookups below rely on.
                val index = i * 3 + j

                val year = String.format(itemIdFormat, index, 0)
                val month = String.format(itemIdFormat, index, 1)
                val day = String.format(itemIdFormat, index, 2)

                // Ids are resolved by name at runtime, so the layout has to define all 27 cell
                // ids.
                val yearId = ResourceUtils.getIdId(context, year)
                val monthId = ResourceUtils.getIdId(context, month)
                val dayId = ResourceUtils.getIdId(context, day)

                val yearView = view.findViewById<TextView>(yearId)
                val monthView = view.findViewById<TextView>(monthId)
                val dayView = view.findViewById<TextView>(dayId)

                yearView.text = getDigitText(lunarInfo[0], index)
                monthView.text = getDigitText(lunarInfo[1], index)

                // Here feixing values index numberStrings directly, while the day description
                // below treats the centre value as one-based.
                dayView.text = numberStrings[feixing[i][j]]
            }
        }

        val yearView = view.findViewById<TextView>(R.id.alc_card_feixing_year_text)
        val monthView = view.findViewById<TextView>(R.id.alc_card_feixing_month_text)
        val dayView = view.findViewById<TextView>(R.id.alc_card_feixing_day_text)

        // Digit 4 is the centre cell: 492357816 gives 5, which becomes index 4. A zero value gives
        // -1, which is mapped to index 0 below.
        val year = parseDigit(lunarInfo[0], 4)-1
        val month = parseDigit(lunarInfo[1], 4)-1

        yearView.text = feixingDescs[if (year==-1) 0 else year]
        monthView.text = feixingDescs[if (month==-1) 0 else month]
        dayView.text = feixingDescs[feixing[1][1]-1]
    }
}
