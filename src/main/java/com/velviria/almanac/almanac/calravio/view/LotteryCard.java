/*
 * Shows two stacked sections: lottery draw results, and up to two recommended football matches.
 * Each section is loaded from the network, with a cached copy shown first. The list field of each
 * section is its source of truth. onBindView renders from the list when it is filled; when it is
 * empty, it seeds the list from the stored cache and starts a request. The request callbacks
 * refill the list, store the raw response and render again. Row views are inflated once per
 * position, kept in SparseArrays, and detached and re-added on every render. A loading flag per
 * section stops overlapping requests, and refresh reloads only the lottery section.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.card.bean.Card;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.util.res.ResourceUtils;

import app.urls.EventTracker2;
import card.BaseListCard;
import app.model.LotteryResult;
import app.model.MatchRecommendParser;
import app.calendar.CalendarUtils;
import selection.FootballItem;
import app.imageload.ImageLoader2;
import oms.mmc.util.LogUtil;
import app.almanac2.EventLogger;
import app.almanac2.LotteryConfig;
import app.navigation.AppNavigator;
import net.sydalor.WeatherError;
import oms.mmc.util.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 彩票与足球赛事卡片
 */
public class LotteryCard extends BaseListCard {

    private LinearLayout caipiaoContainer;
    private LinearLayout footballContainer;

    /**
     * Row views keyed by list position; they are reused across renders, so each position is
     * inflated only once.
     */
    private SparseArray<View> caipiaoViewCache = new SparseArray<>();
    private SparseArray<View> footballViewCache = new SparseArray<>();

    /**
     * Cache keys derived from the card types in the constructor. They are used to read the cache
     * on the first bind and to save successful responses.
     */
    private String caipiaoKey;
    private String footballKey;

    /**
     * Current data. An empty list means nothing has been loaded yet, and on bind it triggers a
     * cache read plus a network load.
     */
    private List<LotteryResult> lotteryList = new ArrayList<>();
    private List<FootballItem> footballList = new ArrayList<>();

    /**
     * Set while a request is in flight and cleared in both callbacks, so a second call during a
     * request returns at once.
     */
    private boolean loadingLottery;
    private boolean loadingFootball;

    public LotteryCard(Context context) {
        super(context);
        caipiaoKey = getCacheKey(Card.CType.CAIPIAO);
        footballKey = getCacheKey(Card.CType.FOOTBALL);
    }

    @Override
    public void onBindView(final ViewHolder holder, Object object, int position) {
        super.onBindView(holder, object, position);


        caipiaoContainer = (LinearLayout) holder.getView(R.id.alc_card_caipiao_rootview);
        footballContainer = (LinearLayout) holder.getView(R.id.alc_card_football_container);

        holder.getView(R.id.alc_home_hl_more_btn).setOnClickListener(this);

        // With an empty list, the cached response is parsed and shown first, and a network load
        // runs either way. With data already present, the rows are only rendered again and no
        // request is sent.
        if (lotteryList.isEmpty()) {
            String caipiaoData = getCache(caipiaoKey);
            if (!TextUtils.isEmpty(caipiaoData)) {
                lotteryList.addAll(LotteryResult.parseLotteryResults(caipiaoData));
                renderCaipiao();
            }
            loadLottery();
        } else {
            renderCaipiao();
        }

        // Football is loaded only while its list is empty. Once filled, the rows are re-rendered
        // into the container on rebind.
        if (footballList.isEmpty()) {
            String footballData = getCache(footballKey);
            if (!TextUtils.isEmpty(footballData)) {
                parseFootball(footballData);
            }
            loadFootball();
        } else {
            renderFootball();
        }

        // The buy button is hidden unless LotteryConfig reports the lottery as open, and its
        // listener is set only when it is shown.
        if (!LotteryConfig.isLotteryOpen(getContext())) {
            holder.getView(R.id.alc_card_bug_lottery).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.alc_card_bug_lottery).setVisibility(View.VISIBLE);
            holder.getView(R.id.alc_card_bug_lottery).setOnClickListener(this);
        }
    }

    @Override
    public void refresh() {
        // Only the lottery section reloads here; football data is requested only on a bind while
        // its list is empty.
        loadLottery();
    }

    private void loadLottery() {
        // A request is skipped only when the network is unavailable and no lottery data exists
        // yet. With data present, it is sent even while offline.
        if (StringUtils.isNetworkAvailable(getContext()) || !lotteryList.isEmpty()) {
            if (loadingLottery) {
                return;
            }
            loadingLottery = true;
            ApiClient.loadLottery(getContext(), new BaseHttpCallback(getContext()) {
                @Override
                public void onError(WeatherError error) {
                    super.onError(error);
                    loadingLottery = false;
                    // On error the section is hidden only if there is nothing to show; rows
                    // already displayed stay.
                    if (lotteryList.isEmpty()) {
                        caipiaoContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onSuccess(String response) {
                    // The list is replaced, not merged. An empty parse hides the section and skips
                    // saving, so the cache stored earlier is kept.
                    lotteryList.clear();
                    lotteryList.addAll(LotteryResult.parseLotteryResults(response));
                    if (!lotteryList.isEmpty()) {
                        renderCaipiao();
                        LotteryCard.this.saveCache(caipiaoKey, response);
                    } else {
                        caipiaoContainer.setVisibility(View.GONE);
                    }
                    loadingLottery = false;
                }
            });
        }
    }

    private void loadFootball() {
        // Same gate as the lottery load: the request is skipped only when offline with no football
        // data.
        if (StringUtils.isNetworkAvailable(getContext()) || !footballList.isEmpty()) {
            if (loadingFootball) {
                return;
            }
            loadingFootball = true;

            ApiClient.loadFootball(getContext(), new BaseHttpCallback(getContext()) {
                @Override
                public void onError(WeatherError error) {
                    super.onError(error);
                    LogUtil.debug("[football] mDatas onError....");
                    loadingFootball = false;
                    footballList.isEmpty();
                }

                @Override
                public void onSuccess(String response) {
                    LogUtil.debug("[football] mDatas onSuccess....");
                    // Unlike the lottery path, the response is stored even when parsing yields no
                    // matches.
                    parseFootball(response);
                    LotteryCard.this.saveCache(footballKey, response);
                    loadingFootball = false;
                }
            });
        }
    }

    private void renderFootball() {
        if (footballList != null) {
            // footballContainer was itself looked up by this id, so the search matches the
            // container itself.
            ViewGroup linearLayout = (LinearLayout) footballContainer.findViewById(R.id.alc_card_football_container);
            if (linearLayout.getChildCount() > 0) {
                linearLayout.removeAllViews();
            }
            // Rows are reused by position from footballViewCache, detached from any former parent
            // and appended in list order.
            for (int i = 0; i < footballList.size(); i++) {
                final FootballItem item = footballList.get(i);
                View view = footballViewCache.get(i);
                if (view == null) {
                    view = View.inflate(getContext(), R.layout.alc_card_football_item, null);
                    footballViewCache.put(i, view);
                }

                // The last row hides its separator line.
                if (i == footballList.size() - 1) {
                    View verticalLine = view.findViewById(R.id.alc_card_football_line);
                    verticalLine.setVisibility(View.GONE);
                }

                TextView leagueName = (TextView) view.findViewById(R.id.alc_card_football_league_name);
                TextView leagueHour = (TextView) view.findViewById(R.id.alc_card_football_league_hour);
                TextView leagueDay = (TextView) view.findViewById(R.id.alc_card_football_league_day);
                ImageView firstMatchImage = (ImageView) view.findViewById(R.id.alc_card_football_home_logo);
                TextView firstMatchName = (TextView) view.findViewById(R.id.alc_card_football_home_name);
                ImageView secondMatchImage = (ImageView) view.findViewById(R.id.alc_card_football_guest_logo);
                TextView secondMatchName = (TextView) view.findViewById(R.id.alc_card_football_guest_name);

                leagueName.setText(item.getLeague());

                // The value from getStatus is parsed with the pattern yyyy-MM-dd HH:mm:ss and
                // shown as hour and minute plus month and day.
                Calendar calendar = CalendarUtils.parseCalendar(item.getStatus(), "yyyy-MM-dd HH:mm:ss");
                leagueHour.setText(CalendarUtils.formatHourMinute(calendar));
                leagueDay.setText(CalendarUtils.formatDateMonthDay(getContext(), calendar));

                firstMatchName.setText(item.getHome());
                secondMatchName.setText(item.getGuest());
                // The home logo loads from getDate; the guest logo loads from getTime with " {"
                // removed.
                ImageLoader2.getInstance().displayImage(item.getDate(), firstMatchImage);
                ImageLoader2.getInstance().displayImage(item.getTime().replace(" {", ""), secondMatchImage);
                ViewGroup parent = (ViewGroup) view.getParent();
                // The item is stored as the tag, so the click listener reads the row's current
                // item.
                view.setTag(item);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FootballItem tag = (FootballItem) v.getTag();
                        if (tag != null) {
                            EventTracker2.onFootballCardClick(getContext(), lotteryTitle());
                            // The target URL is the item's remark plus the app's URL suffix, and
                            // the league name becomes the page title.
                            String url = tag.getRemark() + StringUtils.getUrlSuffix(getContext());
                            EventLogger.logCaipiaoEvent(getContext(), "点击球赛");
                            AppNavigator.openWebPageWithTitle(getContext(), url, tag.getLeague());
                        }
                    }
                });

                // A View can have only one parent, so a cached row still attached elsewhere is
                // removed before addView.
                if (parent != null) {
                    parent.removeView(view);
                }
                linearLayout.addView(view);
            }
        }
    }

    private void parseFootball(String response) {
        // A null parse result leaves the list and the rows untouched. Otherwise the list keeps at
        // most the first two matches: 5 parsed items give 2 rows, 1 gives 1, and 0 clears the
        // list, so the render removes every row.
        List<FootballItem> items = MatchRecommendParser.parseRecommendMatches(response);
        if (items != null) {
            footballList.clear();
            if (items.size() >= 2) {
                footballList.addAll(items.subList(0, 2));
            } else if (items.size() > 0) {
                footballList.addAll(items);
            }
            renderFootball();
        }
    }

    private String lotteryTitle() {
        return "今日彩票";
    }

    /**
     * Rebuilds the rows on every call. Existing children are removed first, then the rows are
     * bound again, reusing cached row views by position.
     */
    private void renderCaipiao() {
        // Nothing is drawn before the first bind, while the container is still null, or when there
        // is no data.
        if (caipiaoContainer == null || lotteryList.isEmpty()) {
            return;
        }

        // A section hidden after an error or an empty response becomes visible again once data
        // arrives.
        if (caipiaoContainer.getVisibility() == View.GONE) {
            caipiaoContainer.setVisibility(View.VISIBLE);
        }

        if (caipiaoContainer.getChildCount() > 0) {
            caipiaoContainer.removeAllViews();
        }

        for (int i = 0; i < lotteryList.size(); i++) {
            LotteryResult r = lotteryList.get(i);
            View view = caipiaoViewCache.get(i);
            if (view == null) {
                view = View.inflate(getContext(), R.layout.alc_card_caipiao_item, null);
                caipiaoViewCache.put(i, view);
            }
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

            // The first row hides its vertical line.
            if (i == 0) {
                View verticalLine = view.findViewById(R.id.alc_card_vertical_line);
                verticalLine.setVisibility(View.GONE);
            }

            TextView name = (TextView) view.findViewById(R.id.alc_card_caipiao_name);
            TextView issue = (TextView) view.findViewById(R.id.alc_card_caipiao_issue);

            name.setText(r.game.name);
            issue.setText(ResourceUtils.getFormattedString(R.string.alc_card_caipiao_qi, r.issue));

            if (r.numbers != null) {
                for (int j = 0; j < r.numbers.length; j++) {
                    // Number slots are found by name. For j = 2, the lookups are
                    // lc_card_caipiao_item_parent_2, alc_card_caipiao_item_2 and
                    // alc_card_caipiao_item_img_2. Slots beyond the count of numbers are not
                    // touched.
                    FrameLayout lotteryItemParentLayout = view.findViewById(resolveIdByName("lc_card_caipiao_item_parent_", j));
                    TextView lotteryNumberItem = lotteryItemParentLayout.findViewById(resolveIdByName("alc_card_caipiao_item_", j));
                    ImageView lotteryItemImageBG = lotteryItemParentLayout.findViewById(resolveIdByName("alc_card_caipiao_item_img_", j));

                    lotteryItemParentLayout.setVisibility(View.VISIBLE);
                    lotteryNumberItem.setText(r.numbers[j]);
                    // For code ssq, only the last number gets the blue background. For dlt, the
                    // test j > length - 3 marks the last two; with 7 numbers, that is j = 5 and 6.
                    if (r.game.code.equals("ssq") && (j == r.numbers.length - 1)) {
                        lotteryItemImageBG.setImageResource(R.drawable.alc_card_caipiao_blue_point);
                    } else if (r.game.code.equals("dlt") && (j > r.numbers.length - 3)) {
                        lotteryItemImageBG.setImageResource(R.drawable.alc_card_caipiao_blue_point);
                    }
                }
            }

            // The listener reads the LotteryResult from the tag set below, so a click uses the
            // result bound to this row in the latest render.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LotteryResult tag = (LotteryResult) v.getTag();
                    if (tag != null) {
                        EventLogger.logCaipiaoEvent(getContext(), "点击彩票");
                        EventTracker2.onLotteryCardClick(getContext(), lotteryTitle());
                        // The URL is the game's url plus the URL suffix, and the game name becomes
                        // the page title.
                        String url = tag.game.url + StringUtils.getUrlSuffix(getContext());
                        AppNavigator.openWebPageWithTitle(getContext(), url, tag.game.name);
                    }
                }
            });

            view.setTag(r);
            caipiaoContainer.addView(view);
        }
    }

    // 按名称前缀加序号查找控件 id
    private int resolveIdByName(String prefix, int i) {
        // Joins prefix and index, so alc_card_caipiao_item_ with 3 gives alc_card_caipiao_item_3,
        // then resolves that name as an id in the app's own package.
        return ResourceUtils.getResourceIdByType(prefix + i, "id",
                getContext().getPackageName());
    }

    @Override
    public void onClick(View v) {
        // The more button opens a fixed lottery page, and the buy button opens a URL from
        // LotteryConfig; other views are ignored.
        if (v.getId() == R.id.alc_home_hl_more_btn) {
            EventTracker2.onLotteryCardClick(getContext(), lotteryTitle() + "_更多");
            AppNavigator.openWebPage(getContext(), "https://lottery.example/h5/caipiao/lottery-sub/dist/index.html");
            EventLogger.logCaipiaoEvent(getContext(), "点击更多");
        } else if (v.getId() == R.id.alc_card_bug_lottery) {
            EventLogger.logCaipiaoEvent(getContext(), "点击购买彩票");
            AppNavigator.openWebPage(getContext(), LotteryConfig.getLotteryUrl(getContext()));
        }
    }


}
