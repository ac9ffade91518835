/*
 * Shows a pull-to-refresh list of festivals of one selected type, with an optional banner above
 * it. The presenter loads pages and reports back through onFestivalListLoad, which replaces or
 * appends the adapter's data. The activity-scoped view model supplies banner ads keyed by the
 * type's flag, and its subscription changes trigger a re-check of every row's subscribed state.
 * The type is read on each load, when row holders are built and when the banner is picked, so
 * setType belongs before the view is set up.
 */
package com.velviria.almanac.note.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.galravan.refresh.PullRecyclerView
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.fragment.AlmanacBaseFragment
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.base.ext.setTextWithHighlight as setHighlightText
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.note.R
import com.velviria.almanac.note.databinding.NoteFragmentFestivalBinding
import com.velviria.almanac.note.databinding.NoteItemFestivalListBinding
import com.velviria.almanac.note.mvp.presenter.FestivalLoaderPresenter
import com.velviria.almanac.note.mvvm.FestivalAssistantViewModel
import com.velviria.almanac.util.res.ResourceUtils
import app.calendar.CalendarUtils
import app.push.PushActionHandler
import app.navigation.AppNavigator
import almanac.navigation.AlmanacJumper
import contract.FestivalLoaderView
import java.util.Calendar
import kotlin.math.max

class FestivalListFragment : AlmanacBaseFragment(), FestivalLoaderView {
    private val mPresenter by lazy { FestivalLoaderPresenter() }
    /**
     * Scoped to the host activity, so sibling fragments of the same activity share this instance
     * and its live data.
     */
    private val uiViewModel: FestivalAssistantViewModel by activityViewModels()
    override fun getFestivalAssistantViewModel(): FestivalAssistantViewModel = uiViewModel
    /**
     * Default until setType replaces it.
     */
    private var type: FestivalType = FestivalType.ChuYiShiWu

    override val layout: Int
        get() = R.layout.note_fragment_festival

    override val pullView: PullRecyclerView get() = mainBinding.pullView

    /**
     * Assigned in onCreateView; reading it before that throws.
     */
    private lateinit var mainBinding: NoteFragmentFestivalBinding
    override fun initViews() {
        mPresenter.attachView(this)

        mainBinding.pullView.swipeRecyclerView.layoutManager = LinearLayoutManager(context)
        mainBinding.pullView.setEmptyHint("没有相关的节日内容~")

        adapter = FestivalListAdapter()
        mainBinding.pullView.bindAdapter(adapter)
        mainBinding.pullView.setPullEnabled(true, true)
        // The refresh flag travels through the presenter to onFestivalListLoad, where it decides
        // between reset and append; the second argument is ignored.
        mainBinding.pullView.pullListener = { isRefresh, _ ->
            mPresenter.loadFestivalList(requireContext(), isRefresh, type)
        }
        mainBinding.pullView.startRefresh()

        mainBinding.ivBanner.onClick {
            // Takes only the first ad for the current type; a missing map, missing entry or empty
            // list means the click does nothing.
            uiViewModel.pageBottomData.value
                ?.get(type.flag)
                ?.adList
                ?.takeIf { it.isNotEmpty() }?.get(0)?.apply {
                    PushActionHandler().routeAction(it.context, contentType, content)
                }
        }

        uiViewModel.subscribeData.observe(viewLifecycleOwner) {
            // With no rows there is nothing to re-check.
            if (adapter.itemCount == 0) return@observe
            // The presenter updates the flags on the adapter's own items, so a full rebind is
            // needed to redraw the subscribe buttons.
            mPresenter.checkSubscribedStatus(adapter.datas, type)
            adapter.notifyDataSetChanged()
        }
        uiViewModel.pageBottomData.observe(viewLifecycleOwner) { dataMap ->
            val adList = dataMap[type.flag]?.adList
            // Covers both a missing entry and an empty list.
            if (adList.isNullOrEmpty()) {
                mainBinding.ivBanner.visibility = View.GONE
            } else {
                mainBinding.ivBanner.visibility = View.VISIBLE
                mainBinding.ivBanner.loadImage(adList[0].img)
            }
            adList ?: run {
                mainBinding.ivBanner.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainBinding = NoteFragmentFestivalBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    /**
     * A refresh replaces all rows; otherwise the page is appended after the existing ones.
     */
    override fun onFestivalListLoad(isRefresh: Boolean, list: MutableList<NewFeast>?) {
        if (isRefresh) {
            adapter.resetNotify(list)
        } else {
            adapter.addNotify(list)
        }
    }

    private lateinit var adapter: FestivalListAdapter

    /**
     * Inner so rows can read the fragment's current type and presenter.
     */
    inner class FestivalListAdapter : BaseRecyclerAdapter<NewFeast>() {
        private lateinit var itemBinding: NoteItemFestivalListBinding
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            // Inflated without a parent, so the root is not attached here.
            itemBinding = NoteItemFestivalListBinding.inflate(parent.layoutInflater)
            val viewHolder = RecyclerHolder(itemBinding)
            // QianQiu and JieQi show a day countdown instead of the subscribe button
            if (type == FestivalType.QianQiu || type == FestivalType.JieQi) {
                itemBinding.tvSubscribed.visibility = View.GONE
            } else {
                itemBinding.tvDateCount.visibility = View.GONE
            }
            return viewHolder
        }

        override fun onBindViewHolder(holder: RecyclerHolder, bean: NewFeast) {
            // Rebinds from the holder's view rather than the field above, which holds only the
            // most recently created row.
            val itemBinding = NoteItemFestivalListBinding.bind(holder.itemView)
            holder.itemView.run {
                itemBinding.tvDay.text = bean.calendar[Calendar.DAY_OF_MONTH].toString()
                // Calendar months are zero-based, so January, stored as 0, shows as "1月".
                itemBinding.tvMonth.text = (bean.calendar[Calendar.MONTH] + 1).toString() + "月"
                itemBinding.tvName.text = bean.name
                itemBinding.tvDate.text = bean.calendar.timeInMillis.formatDate("yyyy年MM月dd日")

                if (type == FestivalType.QianQiu || type == FestivalType.JieQi) {
                    // An absolute difference, so dates already past also show a positive count;
                    // the same day gives 0 and shows the "today" text.
                    val intervalDays = CalendarUtils.getAbsDayDiff(Calendar.getInstance(), bean.calendar)
                    if (intervalDays == 0) {
                        itemBinding.tvDateCount.text = "今天"
                    } else {
                        itemBinding.tvDateCount.setHighlightText(
                            R.string.note_festival_day_interval,
                            intervalDays.toString(),
                            ContextCompat.getColor(context, R.color.alc_base_colorPrimary)
                        )
                    }
                } else {
                    itemBinding.tvSubscribed.isSelected = bean.isSubscribed
                    itemBinding.tvSubscribed.setText(if (bean.isSubscribed) R.string.note_festival_subscribed else R.string.note_festival_subscribe)
                }

                itemBinding.tvSubscribed.onClick {
                    // Requests the opposite of the row's current state.
                    mPresenter.festivalSubscribe(type, bean, !bean.isSubscribed)
                }
                // Called on the row's itemView through run, so tapping anywhere on the row opens
                // details.
                onClick {
                    if (bean.isJieQi) {
                        AppNavigator.openWebUrlWithTitle(
                            ResourceUtils.getStringArray4(R.array.alc_jieqi_urls)[max(0, bean.jieQiIndex)],
                            bean.typeName
                        )
                    } else {
                        // The festival id is passed as a one-element string array alongside its
                        // date.
                        AlmanacJumper.openFest(this@FestivalListFragment.context, bean.calendar, arrayOf(bean.id.toString()))
                    }
                }
            }
        }
    }

    /**
     * Returns the fragment so it can be chained right after construction.
     */
    fun setType(type: FestivalType): FestivalListFragment {
        this.type = type
        return this
    }

}
