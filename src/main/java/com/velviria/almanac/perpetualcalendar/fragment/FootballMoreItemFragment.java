/*
 * Shows one day's football matches in a list and lets the user follow or unfollow each one. The
 * day comes from arguments built by getBundle, is formatted as yyyy-MM-dd and sent to
 * ApiClient.loadFootballSchedule. A non-empty reply is parsed into footBallItemList, which the
 * adapter reads directly. Followed matches are tracked in mFootBallStatus, a set of keys built
 * from the issue and the match time. The set is filled from NoteService and updated on each
 * toggle, alongside NoteService.registerListener or unregisterListener.
 */
package com.velviria.almanac.perpetualcalendar.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.perpetualcalendar.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashSet;
import java.util.List;

import app.urls.EventTracker2;
import app.calendar.CalendarUtils;
import net.sydalor.WeatherError;
import app.imageload.ImageLoader2;
import app.navigation.AppNavigator;
import app.note.NoteService;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.StringUtils;
import app.parser.MatchParser;
import selection.FootballItem;

public class FootballMoreItemFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private FootBallRecyclerViewAdapter mFootBallRecyclerViewAdapter;
    private View mErrorView;
    private View mLoadingView;
    //球赛列表的内容
    private List<FootballItem> footBallItemList = new ArrayList<>();
    //是否显示今天的球赛
    private boolean isToday;
    //订阅的球赛列表
    private HashSet<String> mFootBallStatus;
    private String mDate;

    public FootballMoreItemFragment() {
    }

    /**
     * Arguments are expected from getBundle, whose keys are the ones onViewCreated reads.
     */
    public static FootballMoreItemFragment newInstance(Bundle extras) {
        FootballMoreItemFragment instance = new FootballMoreItemFragment();
        instance.setArguments(extras);
        return instance;
    }

    /**
     * date is in milliseconds; onViewCreated divides it by 1000 before formatting.
     */
    public static Bundle getBundle(long date, boolean isToday) {
        Bundle bundle = new Bundle();
        bundle.putLong("ext_data", date);
        bundle.putBoolean("ext_data_1", isToday);
        return bundle;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.alc_football_more_item_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mErrorView = view.findViewById(R.id.alc_card_error_view);
        mLoadingView = view.findViewById(R.id.alc_card_loading_view);
        // A missing date gives -1 and falls back to the current time; a missing isToday reads as
        // false.
        long date = this.getArguments().getLong("ext_data", -1);
        isToday = this.getArguments().getBoolean("ext_data_1");
        if (date == -1) {
            date = System.currentTimeMillis();
        }
        // formatTime is given seconds, hence the division of the millisecond value.
        mDate = CalendarUtils.formatTime(date / 1000, "yyyy-MM-dd");
        //拿到订阅的球赛的订阅情况
        mFootBallStatus = NoteService.getTagSet();
        // A null set from NoteService becomes an empty set, so contains, add and remove in the
        // adapter always have a set to work on.
        if (mFootBallStatus == null) {
            mFootBallStatus = new HashSet<>();
        }
        mRecyclerView = view.findViewById(R.id.alc_football_more_item_recycleview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mFootBallRecyclerViewAdapter = new FootBallRecyclerViewAdapter();
        mRecyclerView.setAdapter(mFootBallRecyclerViewAdapter);

        // The adapter is attached first with an empty list, so the request only has to notify it
        // when data arrives.
        getFootBallData();
    }

    //请求指定日期的比赛
    public void getFootBallData() {
        String date = mDate;
        // An error only shows the error view. onFinish hides the loading view. An empty reply
        // returns before parsing, which leaves the previous list in place.
        ApiClient.loadFootballSchedule(getActivity(), date, new BaseHttpCallback(getActivity()) {
            @Override
            public void onError(WeatherError e) {
                super.onError(e);
                mErrorView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mLoadingView.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(String s) {
                if (TextUtils.isEmpty(s)) {
                    return;
                }
                footBallItemList = MatchParser.parseMatches(s);
                mFootBallRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    public class FootBallRecyclerViewAdapter extends RecyclerView.Adapter<FootBallItemHolder> {
        @Override
        public FootBallItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent but not attached, since RecyclerView adds the view
            // itself.
            View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.alc_card_football_item, parent, false);
            FootBallItemHolder itemHolder = new FootBallItemHolder(itemView);
            return itemHolder;
        }

        @Override
        public void onBindViewHolder(FootBallItemHolder holder, int position) {
            //拿到这个位置的球赛信息
            final FootballItem item = footBallItemList.get(position);
            //解析比赛时间
            Calendar calendar = CalendarUtils.parseCalendar(item.getStatus(), "yyyy-MM-dd HH:mm:ss");
            //设置球赛名称
            holder.league_name_tv.setText(item.getLeague());
            //设置球赛的时间
            holder.league_hour_tv.setText(CalendarUtils.formatHourMinute(calendar));
            holder.league_day_tv.setText(CalendarUtils.formatDateMonthDay(getActivity(), calendar));
            //设置主场球队名称
            holder.home_name_tv.setText(item.getHome());
            //设置客场队球队名称
            holder.guest_name_tv.setText(item.getGuest());
            // Logos are cleared before the image loader fills them, so a reused holder does not
            // keep showing the previous row's logos.
            holder.home_logo_img.setImageResource(R.drawable.transparent);
            holder.guest_logo_img.setImageResource(R.drawable.transparent);
            //订阅checkbox默认为未选中
            holder.checkedTextView.setChecked(false);
            holder.checkedTextView.setText(R.string.alc_card_football_subscribe);
            //判断是否显示今天的比赛
            if (!isToday) {
                holder.checkedTextView.setText(R.string.alc_card_football_over);
                holder.checkedTextView.setChecked(true);
                holder.checkedTextView.setEnabled(false);
            }
            ///如果已经订阅的话，显示出订阅状态
            final String key = item.getIssue() + calendar.getTimeInMillis() / 1000;
            // A followed match overrides the over text even on past days, but the row stays
            // disabled there.
            if (mFootBallStatus.contains(key)) {
                //由于已经订阅了，所以要将checkbox设置为选中的状态，并且要修改文字说明
                holder.checkedTextView.setChecked(true);
                holder.checkedTextView.setText(R.string.alc_card_football_subscribed);
            }
            //添加checkbox的点击事件
            holder.checkedTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CheckedTextView mCheckedTextView = (CheckedTextView) v;
                    // toggle flips the state first, so isChecked reports the new choice.
                    mCheckedTextView.toggle();
                    //如果是选中的状态
                    if (mCheckedTextView.isChecked()) {
                        EventTracker2.onEvent(getActivity(), "已关注_二级");
                        mCheckedTextView.setText(R.string.alc_card_football_subscribed);
                        //订阅该球赛
                        NoteService.registerListener(item);
                        //记录订阅状态
                        mFootBallStatus.add(key);
                    } else {
                        EventTracker2.onEvent(getActivity(), "取消关注_二级");
                        mCheckedTextView.setText(R.string.alc_card_football_subscribe);
                        //取消订阅该球赛
                        NoteService.unregisterListener(item);
                        //从订阅列表里面删除该球赛
                        mFootBallStatus.remove(key);
                    }
                }
            });
            //设置球赛item的点击事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // URL parameters from StringUtils are appended to the remark, which then opens
                    // as a web page titled with the league name.
                    String remark = item.getRemark() + StringUtils.getUrlParams(getActivity());
                    //加载球赛的详情页面
                    AppNavigator.openWebPageWithTitle(getActivity(), remark, item.getLeague());
                }
            });

            //加载主队标志
            ImageLoader2.getInstance().displayImage(item.getDate(), holder.home_logo_img);
            //加载客队标志
            ImageLoader2.getInstance().displayImage(item.getTime().replace(" {", ""), holder.guest_logo_img);
        }

        @Override
        public int getItemCount() {
            // Zero until a successful load replaces the list.
            return footBallItemList.size();
        }
    }

    /**
     * Holds a row's views, looked up once when the holder is created.
     */
    public class FootBallItemHolder extends RecyclerView.ViewHolder {
        //联赛名称
        TextView league_name_tv;
        //联赛时间
        TextView league_hour_tv;
        //主场球队logo
        ImageView home_logo_img;
        //主场球队名
        TextView home_name_tv;
        //客场球队logo
        ImageView guest_logo_img;
        //客场球队名
        TextView guest_name_tv;
        //是否要关注比赛
        CheckedTextView checkedTextView;
        //联赛日期
        TextView league_day_tv;

        public FootBallItemHolder(View itemView) {
            super(itemView);
            league_name_tv = itemView.findViewById(R.id.alc_card_football_league_name);
            league_hour_tv = itemView.findViewById(R.id.alc_card_football_league_hour);
            league_day_tv = itemView.findViewById(R.id.alc_card_football_league_day);
            home_logo_img = itemView.findViewById(R.id.alc_card_football_home_logo);
            home_name_tv = itemView.findViewById(R.id.alc_card_football_home_name);
            guest_logo_img = itemView.findViewById(R.id.alc_card_football_guest_logo);
            guest_name_tv = itemView.findViewById(R.id.alc_card_football_guest_name);
            checkedTextView = itemView.findViewById(R.id.alc_card_football_dingyue_checked);
        }
    }

}
