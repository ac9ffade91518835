/*
 * Renders a calendar block of day-by-day suggestions for the current archive record, as a list
 * nested inside a multitype list item. SuggestBinder fills the header with the record's name and
 * birthday and hands the SuggestItem's days to SuggestDayAdapter. That adapter gives each day a
 * four-column grid run by SuggestLabelAdapter, which shows colored score tiers for each label or
 * placeholders when a day has none. Taps on the block open the user's suggestion screen, and taps
 * on a label open a date-selection screen for that label. Both kinds of tap are logged through
 * EventTracker first.
 */
package com.velviria.almanac.perpetualcalendar.binder

import app.urls.EventTracker
import android.graphics.Color
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.almanac4.YijiTabs
import app.vip.ArchivesRepository
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.zeri.AuspiciousLabel
import com.velviria.almanac.base.enum_.LoadingState
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSuggestBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSuggestDayBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSuggestLabelBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockSuggestLabelEmptyBinding
import almanac.navigation.AlmanacJumper
import navigation.SuggestNavigator
import services.AppServices
import java.util.Calendar

class SuggestBinder : ItemViewBinder<SuggestBinder.SuggestItem, RecyclerHolder>() {
    private fun forwardRootTouch(
        binding: CalendarBlockSuggestBinding,
        v: View,
        event: MotionEvent,
    ): Boolean {
        // Touches on the inner list are passed to the item's root view so that the click listener
        // set on itemView in onBindViewHolder still fires when the tap lands on the nested
        // RecyclerView.
        return binding.root.onTouchEvent(event)
    }

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
    ): RecyclerHolder {
        val binding = CalendarBlockSuggestBinding.inflate(inflater, parent, false)
        binding.rvSuggest.layoutManager = LinearLayoutManager(binding.root.context)
        binding.rvSuggest.addItemDecoration(LinearDecoration().setSizeDp(6f))
        binding.rvSuggest.setOnTouchListener { v, event ->
            forwardRootTouch(binding, v, event)
        }
        // One adapter is created per holder and then reused on every bind through resetNotify, so
        // binding never has to build a new adapter.
        binding.rvSuggest.adapter = SuggestDayAdapter()
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: SuggestItem) {
        // The live record must already be loaded, because the !! throws when its value is null.
        val recordModel = ArchivesRepository.getLiveRecord().value!!
        val binding = holder.binding as CalendarBlockSuggestBinding

        // The stored birthday text is parsed as yyyyMMddHHmmss and re-formatted with Chinese date
        // units. birthDate stays null when there is no birthday or when parseDate returns null.
        val birthDate = recordModel.birthday?.run {
            val parseDate = parseDate(this, "yyyyMMddHHmmss")
            parseDate?.formatDate("yyyy年MM月dd日HH:mm")
        }
        binding.tvUser.text = "${recordModel.name}\t公历$birthDate"
        // Only a record whose id equals "example" gets the demo drawable on the left. Passing 0
        // for the other records clears any drawable left from an earlier bind of a recycled view.
        binding.tvUser.setCompoundDrawablesWithIntrinsicBounds(
            if (recordModel.id == "example") R.mipmap.calendar_block_yunshi_demo else 0, 0, 0, 0
        )

        (binding.rvSuggest.adapter as SuggestDayAdapter?)?.resetNotify(item.data)
        // Every tap on the block is logged under the same event name before the suggestion screen
        // opens.
        holder.itemView.setOnClick {
            EventTracker.trackEvent(it.context, "V543_wannianli_suggest", "查看我的行事建议")
            SuggestNavigator.openMySuggest()
        }
    }


    /**
     * Of these fields, onBindViewHolder reads only data. A null list is passed to resetNotify
     * unchanged.
     */
    data class SuggestItem(
        var status: LoadingState,
        var data: List<SuggestDay>? = null,
    ) {
        override fun toString(): String = "Item(status=$status, data=$data)"
    }

    // 建议中的每天
    private inner class SuggestDayAdapter : BaseRecyclerAdapter<SuggestDay>() {
        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerHolder {
            val binding = CalendarBlockSuggestDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // The grid has four columns, so the four placeholders from getItemCount fill exactly
            // one row.
            binding.rvLabels.layoutManager = GridLayoutManager(binding.root.context, 4)
            binding.rvLabels.addItemDecoration(GridDecoration().setSizeDp(7f, 0f))
            binding.rvLabels.adapter = SuggestLabelAdapter()
            return RecyclerHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, bean: SuggestDay) {
            val array = holder.context.resources.getStringArray(R.array.calendar_week_array)
            val binding = holder.binding as CalendarBlockSuggestDayBinding
            // DAY_OF_WEEK runs from 1 to 7 starting with Sunday, so subtracting 1 gives an index
            // from 0 to 6. For example, Wednesday is 4 and maps to index 3. calendar_week_array
            // must therefore hold seven entries with Sunday first.
            binding.tvWeek.text = array[bean.calendar.get(Calendar.DAY_OF_WEEK) - 1]
            binding.tvDate.text = bean.calendar.time.formatDate("MM月dd日")
            // The day's calendar is stored on the label adapter before its list is reset with that
            // day's labels.
            val labelAdapter = binding.rvLabels.adapter as SuggestLabelAdapter?
            labelAdapter?.calendar = bean.calendar
            labelAdapter?.resetNotify(bean.labels)
        }
    }

    data class SuggestDay(val calendar: Calendar, val labels: List<AuspiciousLabel>?) {
        override fun toString(): String = "SuggestOfDay(calendar=$calendar, list=$labels)"
    }

    /**
     * calendar defaults to the current moment until a day bind assigns it.
     */
    inner class SuggestLabelAdapter(
        var calendar: Calendar = Calendar.getInstance()
    ) : BaseRecyclerAdapter<AuspiciousLabel>() {

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): RecyclerHolder {
            // View type 1 is produced by getItemViewType only when the adapter has no labels, and
            // it selects the empty-placeholder layout.
            return if (i == 1) {
                // 空主题的时候
                val binding = CalendarBlockSuggestLabelEmptyBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecyclerHolder(binding)
            } else {
                val binding = CalendarBlockSuggestLabelBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                RecyclerHolder(binding)
            }
        }

        /**
         * With no labels the grid still shows 4 cells, which are the placeholders. Otherwise it
         * shows one cell per label.
         */
        override fun getItemCount(): Int {
            val itemCount = super.getItemCount()
            return if (itemCount == 0) {
                // 空主题，显示4个空主题
                4
            } else {
                itemCount
            }
        }

        override fun getItemViewType(position: Int): Int {
            // super.getItemCount is used here because the overridden getItemCount reports 4 when
            // the list is empty. Checking it would never detect the empty case.
            return if (super.getItemCount() == 0) {
                1
            } else {
                0
            }
        }

        /**
         * Placeholder cells take their text from calendar_suggest_empty by position. A position
         * past the end of that array gets empty text. Real labels are left to the base adapter's
         * binding.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, i: Int) {
            if (getItemViewType(i) == 1) {
                val stringArray =
                    holder.context.resources.getStringArray(R.array.calendar_suggest_empty)
                val binding = holder.binding as CalendarBlockSuggestLabelEmptyBinding
                binding.tvName.text = if (i < stringArray.size) stringArray[i] else ""
            } else {
                super.onBindViewHolder(holder, i)
            }
        }

        /**
         * One score drives the level text color and also the tint of both the level background and
         * the border, so all three always fall into the same tier.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, bean: AuspiciousLabel) {
            val binding = holder.binding as CalendarBlockSuggestLabelBinding
            binding.tvName.text = bean.name
            binding.tvLevel.text = bean.getScoreLevel()
            binding.tvLevel.setTextColor(textColorForScore(bean.score))
            binding.tvLevel.background?.setTint(backgroundColorForScore(bean.score))
            binding.blockBorder.background?.setTint(backgroundColorForScore(bean.score))
            holder.itemView.setOnClick {
                // The label's parent index and index are looked up as a tab type. When no match is
                // found, the tap opens the main date-selection screen instead of a specific one.
                val label = YijiTabs.findZeriType(
                    bean.labelParentIndex,
                    bean.labelIndex
                )
                EventTracker.trackEvent(it.context, "V543_wannianli_suggest", "行事建议点击")
                if (label != null) {
                    AlmanacJumper.openZeriDate(it.context, label)
                } else {
                    AlmanacJumper.openZeriMain(it.context)
                }
            }
        }

        /**
         * Tiers are checked from the top down: a score of 35 takes the first color, 15 takes the
         * second, and 5 or any negative score takes the last.
         */
        private fun textColorForScore(score: Int): Int {
            return if (score >= 30) {
                Color.parseColor("#E04F4C")
            } else if (score >= 10) {
                Color.parseColor("#F77C2F")
            } else {
                Color.parseColor("#E9B12D")
            }
        }

        /**
         * The thresholds match textColorForScore, so a given score always pairs its text color
         * with the background color of the same tier.
         */
        private fun backgroundColorForScore(score: Int): Int {
            return if (score >= 30) {
                Color.parseColor("#F9DCDB")
            } else if (score >= 10) {
                Color.parseColor("#FEE5D5")
            } else {
                Color.parseColor("#FBEFD5")
            }
        }
    }
}
