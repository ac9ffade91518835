/*
 * Shows a pull-to-refresh list of the user's subscribed festivals with an optional ad banner above
 * it. initViews attaches the presenter, wires the adapter and pull listener, then starts a
 * refresh, and the presenter reports each page back through onSubscribeFestivalLoad. The
 * activity-scoped FestivalAssistantViewModel is shared state: its pageBottomData drives the banner
 * image and click target, and changes to subscribeData make the presenter reload. Tapping an item
 * opens either a solar-term web page or a festival detail screen.
 */
package com.velviria.almanac.note.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.AppNavigator
import app.push.PushActionHandler
import com.galravan.refresh.PullRecyclerView
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.base.fragment.AlmanacBaseFragment
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.note.R
import com.velviria.almanac.note.databinding.NoteFragmentFestivalBinding
import com.velviria.almanac.note.mvp.presenter.SubscribeFestivalPresenter
import com.velviria.almanac.note.mvvm.FestivalAssistantViewModel
import app.urls.EventTracker as EventLogger
import com.velviria.almanac.util.res.ResourceUtils
import almanac.navigation.AlmanacJumper
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import contract.SubscribeFestivalView

class MySubscribeFestivalFragment : AlmanacBaseFragment(), SubscribeFestivalView {

    /**
     * Scoped to the activity, so other fragments of the same activity share this instance and
     * their changes reach the observers set up in initViews.
     */
    private val uiViewModel: FestivalAssistantViewModel by activityViewModels()
    private lateinit var mainBinding: NoteFragmentFestivalBinding

    /**
     * Created on first access, which is the attachView call in initViews.
     */
    private val mPresenter by lazy { SubscribeFestivalPresenter() }
    /**
     * Set only in initViews, so onSubscribeFestivalLoad must not run before it or the lateinit
     * access throws.
     */
    private lateinit var adapter: MySubscribeAdapter

    override val layout get() = R.layout.note_fragment_festival

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to the container here; the fragment framework adds the returned root view.
        mainBinding = NoteFragmentFestivalBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override val pullView: PullRecyclerView get() {
        return mainBinding.pullView
    }

    override fun getFestivalAssistantViewModel(): FestivalAssistantViewModel {
        return uiViewModel
    }

    override fun initViews() {
        // Must come before startRefresh, because the pull listener calls the presenter, which
        // reports results back to this view.
        mPresenter.attachView(this)
        mainBinding.pullView.swipeRecyclerView.layoutManager = LinearLayoutManager(context)
        mainBinding.pullView.setEmptyHint("您还没有订阅的节日哦~")
        adapter = MySubscribeAdapter()
        mainBinding.pullView.bindAdapter(adapter)
        mainBinding.pullView.setPullEnabled(true, true)
        // The second listener argument is ignored; isRefresh true makes the load replace the list,
        // and false makes it append.
        mainBinding.pullView.pullListener = { isRefresh, _ -> mPresenter.loadSubscribedFestivalList(isRefresh) }
        mainBinding.pullView.startRefresh()

        // 点击banner打开广告内容
        mainBinding.ivBanner.setClickListener { v ->
            val bottomBeanMap =
                uiViewModel.pageBottomData.value
            // The click does nothing if there is no data yet, no MySubscribed block or an empty ad
            // list; otherwise only the first ad's contentType and content are routed.
            if (bottomBeanMap != null) {
                val adBlockModel =
                    bottomBeanMap[FestivalType.MySubscribed.flag]
                if (adBlockModel != null) {
                    val adList = adBlockModel.adList
                    if (!adList.isNullOrEmpty()) {
                        val adContentModel = adList[0]
                        PushActionHandler().routeAction(
                            v.context,
                            adContentModel.contentType,
                            adContentModel.content
                        )
                    }
                }
            }
        }

        // The fragment's view is the lifecycle owner, so updates stop once the view is destroyed. The banner is
        // shown only when the MySubscribed block has at least one ad, and only the first ad's
        // image is loaded.
        uiViewModel.pageBottomData.observe(viewLifecycleOwner) { bottomBeanMap ->
            val adBlockModel =
                bottomBeanMap[FestivalType.MySubscribed.flag]
            val adContentModels = adBlockModel?.adList

            if (adContentModels.isNullOrEmpty()) {
                mainBinding.ivBanner.visibility = View.GONE
            } else {
                mainBinding.ivBanner.visibility = View.VISIBLE
                mainBinding.ivBanner.loadImage(adContentModels[0].img)
            }
            if (adContentModels == null) {
                mainBinding.ivBanner.visibility = View.GONE
            }
        }

        // 数据更改
        uiViewModel.subscribeData.observe(viewLifecycleOwner) { list ->
            if (mainBinding.pullView.isRefreshing()) {
                return@observe
            }
            mPresenter.subscribeChangeRefresh()
        }
    }

    /**
     * After a reset or append, the whole adapter list is sorted ascending by timestamp, so an
     * appended page is merged into order rather than left at the end: existing [5, 9] plus page
     * [7] becomes [5, 7, 9]. Lists of zero or one item are left as they are, and
     * notifyDataSetChanged runs last so the views show the sorted order.
     */
    override fun onSubscribeFestivalLoad(isRefresh: Boolean, list: List<SubscribedFestivalBean>?) {
        if (isRefresh) {
            adapter.resetNotify(list)
        } else {
            adapter.addNotify(list)
        }
        val datas: MutableList<SubscribedFestivalBean>? = adapter.datas
        if (datas != null && datas.size > 1) {
            datas.sortWith(TimestampComparator())
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Generic in T but casts every element to SubscribedFestivalBean, so using it on any other
     * element type throws ClassCastException.
     */
    class TimestampComparator<T> : Comparator<T> {
        override fun compare(o1: T, o2: T): Int {
            val b1 = o1 as SubscribedFestivalBean
            val b2 = o2 as SubscribedFestivalBean
            return compareValues(b1.timestamp, b2.timestamp)
        }
    }

    private inner class MySubscribeAdapter : BaseRecyclerAdapter<SubscribedFestivalBean>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.note_item_my_subscribe_festival, parent, false)
            return RecyclerHolder(itemView)
        }

        override fun onBindViewHolder(
            holder: RecyclerHolder,
            bean: SubscribedFestivalBean
        ) {
            val calendar = bean.calendar
            // Logged on every bind, so an item scrolled off and back into view is logged again.
            EventLogger.logEvent(holder.context, "bean" + bean.festival)
            holder.itemView.setClickListener { v ->
                if (bean.type == FestivalType.JieQi.status) {
                    val li =
                        AlmanacDataManager.getAlmanacData(v.context, calendar)
                    if (li.jieqi != -1) {
                        val urls =
                            ResourceUtils.getStringArray4(R.array.alc_jieqi_urls)
                        AppNavigator.openWebUrlWithTitle(
                            urls[Math.max(0, li.jieqi)],
                            bean.festival
                        )
                    }
                    // Returns here so solar-term items never fall through to openFest.
                    return@setClickListener
                }
                // When mapIdIsError is true, "-1" is passed in place of map_id.
                if (bean.mapIdIsError()) {
                    // context here is the fragment's, reached through the inner class, not the
                    // clicked view's.
                    AlmanacJumper.openFest(
                        context,
                        calendar,
                        arrayOf("-1")
                    )
                } else {
                    AlmanacJumper.openFest(
                        context,
                        calendar,
                        arrayOf(
                            bean.map_id.toString()
                        )
                    )
                }
            }
        }
    }

}
