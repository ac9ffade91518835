/*
 * Shows the daily fortune of the contact saved in ContactsStorage: work, love, money and health
 * bars plus a red composite score, or an add layout when no contact is saved. onBindView finds the
 * views, reloads the contact and passes the item's AlmanacData to bindDate, which starts a request
 * only when the date in seconds, the empty layout or the contact's birth value calls for one.
 * loadData fills the views from any cached YunshiBean for that date, then requests fresh data
 * through ApiClient, caches the reply and reads it back for display. The LoadingView presenter
 * switches between loading, content and reset, and its retry reloads the stored timestamp.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.view.AlcYunShiProgressBar;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData;
import com.velviria.almanac.modelnterface.module.calendar.YunshiBean;
import com.velviria.almanac.modelnterface.module.calendar.YunshiContacts;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.util.res.ResourceUtils;

import app.calendar.CalendarUtils;
import card.BaseCardView;
import app.almanac2.EventLogger;
import app.almanac2.StringUtil;
import app.util4.ContactsStorage;
import date.DateFormatKt;
import oms.mmc.util.JsonUtils;
import almanac.navigation.AlmanacJumper;
import app.almanac.loading.LoadingView;
import app.model.HuangLiItem;
import oms.mmc.util.LogUtil;
import net.sydalor.WeatherError;

import java.util.Calendar;

/**
 * @class desc : 每日运势卡片：展示 运势界面 、跳转到 今日运势界面
 */
public class YunshiCardView extends BaseCardView implements LoadingView.OnRetryListener {

    private String tag = this.getClass().getSimpleName();
    private View contentView = null;
    /**
     * True from just before a fortune request until its onError or onFinish runs; bindDate reads
     * it to skip a second request for the same date.
     */
    private boolean loading;
    private YunshiContacts contacts;
    private LinearLayout nullLayout = null;
    private ImageView addImage = null;
    private TextView explainText = null;
    /**
     * Bound date in seconds since the epoch; -1 means no date has been bound since the last
     * onBindView, which makes bindDate request.
     */
    private long timestamp = -1;

    private AlcYunShiProgressBar workBar;//-- 事业
    private AlcYunShiProgressBar loveBar;
    private AlcYunShiProgressBar moneyBar;
    private AlcYunShiProgressBar bodyBar;
    private TextView nameText;
    private TextView scoreText;
    private TextView moreButton;

    /**
     * Created on the first onBindView and reused; each presenter helper below does nothing while
     * it is still null.
     */
    private LoadingView presenter;

    public YunshiCardView(Context context) {
        super(context);
    }

    protected String getCardTitle() {
        return "每日运势";
    }

    /**
     * Parses the contact JSON kept in ContactsStorage; callers take a null result to mean no
     * contact has been added.
     */
    private YunshiContacts loadCachedContacts() {
        String contactJson = ContactsStorage.getContactsJson(getContext());
        YunshiContacts cache = new YunshiContacts().toBean(contactJson);
        return cache;
    }

    private void jumpToDetail() {
        if (LogUtil.debug) {
            String dateStr = DateFormatKt.formatMillis(timestamp, "yyyy-MM-dd HH:mm:ss");
            String.format("跳转运势详情：时间戳%s：%s", dateStr, timestamp);
        }
        // The detail page opens for the bound date held in timestamp, in seconds.
        long solar = timestamp;
        AlmanacJumper.openDetail(getContext(), solar, getContext().getString(R.string.alc_card_title_yunshi));
    }

    private boolean isActivityAlive() {
        // Requires the card's context to be an Activity, since the cast throws otherwise;
        // callbacks check this before touching views once a request returns.
        Activity activity = (Activity) getContext();
        return activity != null && !activity.isFinishing();
    }

    private void log(String message) {
        new StringBuilder().append("[YunshiCardView] ").append(message);
    }

    /**
     * 加载数据，有缓存先显示缓存，再请求最新数据
     */
    private void loadData(final long solar) {
        // The cached bean for this date fills the views first. The steps below then hide them
        // while loading, and the same bean is the fallback in onError.
        final YunshiBean dataCache = ContactsStorage.loadYunshiCache(getContext(), solar);
        log("cache datas = " + dataCache);
        if (dataCache != null && isActivityAlive()) {
            updateView(dataCache);
        }
        // The contact is read again here because it may have been added or edited since bind; with
        // none, the add layout is shown and no request is made.
        contacts = loadCachedContacts();

        if (contacts == null) {
            showAddState();
            return;
        }

        // loading is set before the request, so a bindDate for the same date while it runs returns
        // early; explainText and moreButton stay hidden until updateView shows moreButton again.
        loading = true;
        startLoading();
        contentView.setVisibility(View.GONE);
        nullLayout.setVisibility(View.GONE);
        explainText.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);

        ApiClient.loadContactYunshi(getContext(), contacts, solar, new BaseHttpCallback(getContext()) {

            @Override
            public void onSuccess(String datas) {
                log("new mDatas = " + datas);
                if (JsonUtils.parseJson(datas) != null) {
                    // Only a reply that parses as JSON is cached. The bean is then read back
                    // through the cache for timestamp, which equals solar for both callers of this
                    // method.
                    ContactsStorage.saveYunshiCache(YunshiCardView.this.getContext(), datas);
                    YunshiBean result1 = ContactsStorage.loadYunshiCache(YunshiCardView.this.getContext(), timestamp);
                    if (isActivityAlive()) {
                        updateView(result1);
                    } else {
                        YunshiCardView.this.hideCardContent();
                    }
                } else {
                    // A reply that is not JSON resets the presenter instead of leaving it in the
                    // loading state.
                    YunshiCardView.this.hideCardContent();
                }
            }

            @Override
            public void onError(WeatherError error) {
                super.onError(error);
                loading = false;
                log("request failure = " + error.toString());
                if (isActivityAlive()) {
                    // Falls back to the bean cached before the request; if there was none,
                    // updateView resets the card.
                    updateView(dataCache);
                }
            }

            @Override
            public void onFinish() {
                loading = false;
                addImage.clearAnimation();
            }
        });
    }

    private void showAddState() {
        // Does not touch the presenter or explainText; onBindView calls stopLoading before this so
        // the presenter shows content.
        addImage.setImageResource(R.drawable.alc_card_yunshi_add_ic);
        contentView.setVisibility(View.GONE);
        moreButton.setVisibility(View.GONE);
        nullLayout.setVisibility(View.VISIBLE);
    }


    /**
     * 打开详情页
     */
    private void openDetailPage() {
        jumpToDetail();
    }

    /**
     * 更新View 页面
     */
    private void updateView(YunshiBean yunshiBean) {

        // 运势评分都有
        if (yunshiBean == null
                || StringUtil.isNullString(yunshiBean.work.index)
                || StringUtil.isNullString(yunshiBean.love.index)
                || StringUtil.isNullString(yunshiBean.money.index)
                || StringUtil.isNullString(yunshiBean.body.index)
                || StringUtil.isNullString(yunshiBean.complex.index)
        ) {

            // A null bean or any empty one of the five indices resets the card instead of showing
            // partial bars.
            hideCardContent();
        } else {
            // The presenter switches to content before the views are filled.
            stopLoading();
            try {
                log("yunshi mDatas = " + yunshiBean.toString());

                contentView.setVisibility(View.VISIBLE);
                nullLayout.setVisibility(View.GONE);
                moreButton.setVisibility(View.VISIBLE);
                // Each index must be a decimal integer string. Integer.valueOf throws otherwise
                // and the catch below logs it, with the earlier views already updated.
                workBar.setProgress(Integer.valueOf(yunshiBean.work.index));
                loveBar.setProgress(Integer.valueOf(yunshiBean.love.index));
                moneyBar.setProgress(Integer.valueOf(yunshiBean.money.index));
                bodyBar.setProgress(Integer.valueOf(yunshiBean.body.index));
                nameText.setText(contacts.name);
                // The formatted title gets an empty argument and is rendered as HTML, then the
                // composite score is appended as a red span, e.g. index "86" appends "86分".
                String text = ResourceUtils.getFormattedString(R.string.alc_hl_home_yunshi_user_title, "");
                scoreText.setText(Html.fromHtml(text));
                SpannableString s = new SpannableString(yunshiBean.complex.index + "分");
                s.setSpan(new ForegroundColorSpan(ResourceUtils.getColor2(R.color.alc_hl_color_red_first)), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                scoreText.append(s);
                // The listener is replaced on each update; with a contact it opens the detail
                // page, otherwise the fortune setup screen.
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (contacts != null) {
                            openDetailPage();
                            EventLogger.logYunshiEvent(getContext(), getCardTitle() + "_" + "更多");
                        } else {
                            EventLogger.logYunshiEvent(getContext(), getCardTitle() + "_" + "添加");
                            AlmanacJumper.openYunshi(getContext());
                        }
                    }
                });
            } catch (Exception e) {
                log("updateView is error == " + e.toString());
            }
        }
    }

    /**
     * Resets the presenter; does nothing before onBindView has created it.
     */
    private void hideCardContent() {
        if (presenter == null) {
            return;
        }
        presenter.reset();
    }

    public void stopLoading() {
        if (presenter == null) {
            return;
        }
        presenter.showContent();
    }

    private void startLoading() {
        if (presenter == null) {
            return;
        }
        presenter.showLoading();
    }

    @Override
    public void onRetry() {
        // Retries the date that bindDate last stored.
        loadData(timestamp);
    }

    @Override
    public void onBindView(ViewHolder holder, Object item, int cardIndex) {
        super.onBindView(holder, item, cardIndex);
        View itemView = holder.getItemView();

        // The presenter wraps the first item view and is kept across later binds.
        if (presenter == null) {
            presenter = new LoadingView(itemView);
            presenter.setListener(this);
        }

        // Resetting timestamp makes the first condition in bindDate true, so each bind goes on to
        // loadData unless view is null.
        timestamp = -1;
        contentView = itemView.findViewById(R.id.alc_yunshi_ll);
        nullLayout = itemView.findViewById(R.id.alc_card_yunshi_null_layout);
        addImage = itemView.findViewById(R.id.alc_card_yunshi_add_img);
        explainText = itemView.findViewById(R.id.alc_card_yunshi_explain_text);
        moreButton = itemView.findViewById(R.id.alc_yunshi_more);
        nameText = itemView.findViewById(R.id.alc_yunshi_user_name_tv);
        scoreText = itemView.findViewById(R.id.alc_yunshi_fenshu);

        workBar = itemView.findViewById(R.id.alc_yunshi_work_pb);
        loveBar = itemView.findViewById(R.id.alc_yunshi_love_pb);
        moneyBar = itemView.findViewById(R.id.alc_yunshi_caiyun_pb);
        bodyBar = itemView.findViewById(R.id.alc_yunshi_health_pb);

        // The ad view opens the detail page for whatever timestamp is set when it is tapped.
        View ad = itemView.findViewById(R.id.alc_yunshi_ad);
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YunshiCardView.this.openDetailPage();
            }
        });

        // 加载 运势数据
        contacts = loadCachedContacts();
        // Without a saved contact the presenter is put in its content state and the add layout
        // shown; bindDate still runs below and loadData ends in the same add state.
        if (contacts == null) {
            stopLoading();
            showAddState();
        }
        // The bound item must be a HuangLiItem; its AlmanacData may be null, which bindDate
        // handles.
        HuangLiItem c = (HuangLiItem) item;
        AlmanacData data = c.data;
        bindDate(itemView, data);
    }

    public void bindDate(View view, final AlmanacData data) {
        if (data == null) {
            // With no date the presenter is reset and timestamp keeps its value.
            hideCardContent();
            return;
        }
        log("[yunshi] date:" + CalendarUtils.formatCalendarTag(data.solar));
        // 防重复请求判定
        if (timestamp == -1
                || (timestamp != data.solar.getTimeInMillis() / 1000) // 时间戳不同
                || (nullLayout.getVisibility() != View.GONE) // 空布局显示中，需要请求
                || (contacts != null && contacts.birth != loadCachedContacts().birth)// 联系人被修改
            // 检测用户生日被修改
        ) {
            // A request for this same date is already running; skipping here avoids a second
            // request for the same card.
            if (loading && timestamp == data.solar.getTimeInMillis() / 1000) {
                return;
            }
            // Dividing by 1000 drops the milliseconds, e.g. getTimeInMillis 1700000000123 gives
            // 1700000000, so two calendars within the same second compare equal.
            timestamp = data.solar.getTimeInMillis() / 1000;

            // With a null view neither the click listener nor the request is set up, though
            // timestamp has already changed.
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the fortune setup only while the add layout is visible and no
                        // contact is loaded; otherwise it opens the detail page.
                        if (nullLayout.getVisibility() == View.VISIBLE && contacts == null) {
                            EventLogger.logYunshiEvent(getContext(), getCardTitle() + "_" + "添加");
                            AlmanacJumper.openYunshi(getContext());
                        } else {
                            EventLogger.logYunshiEvent(getContext(), getCardTitle() + "_" + "详情");
                            // timestamp is set again from this click's data because later binds
                            // may have changed it.
                            timestamp = data.solar.getTimeInMillis() / 1000;
                            openDetailPage();
                        }
                    }
                });
                loadData(timestamp);
            }
        }
    }
}
