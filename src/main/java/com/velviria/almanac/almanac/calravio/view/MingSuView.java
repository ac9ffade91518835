/*
 * Builds the folk-custom news card, which fills three title TextViews from a notice feed. bind
 * looks up the text views once by generated id names, then shows cached feed text if it is under
 * three hours old. Otherwise it shows the error state when offline, or fetches through
 * ApiClient.loadNews, caches the raw response and renders it. Each title carries its NoticeItem as
 * a tag so onClick can open that item's page. The more button opens a fixed Q&A page.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;

import app.model.NoticeItem;
import app.navigation.AppNavigator;
import app.urls.EventTracker2;

import card.BaseListCard;

import java.util.List;

import entity.CacheEntity2;

import net.sydalor.WeatherError;

import com.velviria.almanac.util.res.ResourceUtils;

/**
 * 民俗资讯
 */
public class MingSuView extends BaseListCard {

    /**
     * Filled lazily in bind and kept for the card's life. Slots whose id is not found stay usable
     * only if holder.getView tolerates that id.
     */
    private TextView[] textViews = new TextView[3];
    private CacheEntity2 cacheEntry;
    private LinearLayout contentLayout;
    private String cacheKey = buildCacheKey(HuangLiItemFactory.HuangLiItemKey.ITEM_ZIXUN.name());
    private boolean loaded;

    public MingSuView(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewHolder holder, Object data, int position) {
        super.bind(holder, data, position);
        // When loaded is true, bind skips all setup and cache checks.
        if (loaded) return;

        if (contentLayout == null) {
            contentLayout = (LinearLayout) holder.getView(R.ViewIds.alc_mingsu_contentview);
            holder.getView(R.ViewIds.alc_home_hl_more_btn).setOnClickListener(this);
        }

        // Ids are built as alc_dc_mingsu_text_0 to alc_dc_mingsu_text_2, one per slot.
        for (int i = 0; i < textViews.length; i++) {
            if (textViews[i] == null) {
                TextView textView = (TextView) holder.getView(getTextViewId("alc_dc_mingsu_text_", i));
                textView.setOnClickListener(this);
                textViews[i] = textView;
            }
        }

        // Kept as a field so the entry read at bind time stays available to the card.
        cacheEntry = getCacheEntry(cacheKey);
        // 缓存超过3小时视为过期
        if (cacheEntry == null || TextUtils.isEmpty(cacheEntry.getData()) ||
                (System.currentTimeMillis() - cacheEntry.getUp_time() >= 10800000L)) {
            //无网络显示断网页
            if (!isNetworkConnected()) {
                showError();
            } else {
                //可用网络，加载数据
                loadData();
            }
        } else {
            //缓存好使，显示缓存
            showData(cacheEntry.getData());
        }
    }


    private int getTextViewId(String text, int index) {
        // getIdentifier returns 0 when no id resource has that name. For example, index 2 looks up
        // alc_dc_mingsu_text_2 in the app's package.
        return ResourceUtils.getResources2().getIdentifier(text + index, "id", getContext().getPackageName());
    }

    private void loadData() {
        // The content is hidden while loading, and showData makes it visible again on success.
        showLoading();
        contentLayout.setVisibility(View.GONE);
        ApiClient.loadNews(getContext(), new BaseHttpCallback(getContext()) {
            @Override
            public void onError(WeatherError weatherError) {
                super.onError(weatherError);
                showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // onFinish runs after both success and error and resets the flag.
                loaded = false;
            }

            @Override
            public void onSuccess(String s) {
                // The raw response is cached before parsing, so the next bind within three hours
                // renders it without a request.
                saveCache(cacheKey, s);
                showData(s);
                hideLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Unlike the item branch, the more button is tracked whether or not any data has loaded.
        if (v.getId() == R.ViewIds.alc_home_hl_more_btn) {
            AppNavigator.openWebUrlWithTitle(
                    "http://m.askpage.example/?channel=android_app", ResourceUtils.getString(R.string.alc_dc_title_mingsuask));
            EventTracker2.trackMingSuMoreClick(getContext());
        } else {
            NoticeItem item = (NoticeItem) v.getTag();
            if (item != null) {
                AppNavigator.openWebUrlWithTitle(item.getUrl(), item.getTitle());
                EventTracker2.trackMingSuItemClick(getContext(), "民俗资讯");
            }
        }
    }

    /**
     * The content layout is made visible even when parsing yields nothing. list.get(i) is called
     * for each view that has a matching item in the list.
     */
    public void showData(String content) {
        contentLayout.setVisibility(View.VISIBLE);
        List<NoticeItem> list = NoticeItem.parseNoticeList(content);
        if (list == null || list.size() == 0)
            return;
        for (int i = 0; i < textViews.length && i < list.size(); i++) {
            TextView textView = textViews[i];
            if (textView == null)
                continue;
            textView.setText(list.get(i).getTitle());
            textView.setTag(list.get(i));
        }
    }

    @Override
    public void refresh() {
        // loaded is reset before loading, so a refresh always issues a new request.
        loaded = false;
        loadData();
    }
}
