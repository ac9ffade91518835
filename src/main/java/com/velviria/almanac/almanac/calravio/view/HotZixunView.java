/*
 * Builds the hot-news card, which shows three stories picked at random from a feed. bind shows
 * cached feed text if it is under three hours old. Otherwise it shows the error state when
 * offline, or calls loadData, which fetches through ApiClient, caches the raw response and renders
 * it. The loaded flag is true only while a request is in flight, so bind and refresh make no
 * second request during that time. showNews reuses row views cached by position: the first row
 * uses a larger top layout with a darkened middle image. Clicks on titles or images open the story
 * tagged on the view, and the more button opens a fixed news page.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.bean.HotZixunNews;
import com.velviria.almanac.almanac.calravio.factory.HuangLiItemFactory;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.module.http.BaseHttpCallback;
import com.velviria.almanac.util.res.ResourceUtils;

import app.navigation.AppNavigator;
import app.urls.EventTracker2;

import card.BaseListCard;

import java.util.ArrayList;
import java.util.List;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import entity.CacheEntity2;

import net.sydalor.WeatherError;

import image.loader.ImageLoader2;

import oms.mmc.util.RandomUtil;

/**
 * 热门资讯
 */
public class HotZixunView extends BaseListCard {

    /**
     * Never null. parseNews clears and refills it on each render.
     */
    private List<HotZixunNews> newsList = new ArrayList<>();
    private LinearLayout container;
    /**
     * Row views keyed by position and reused across renders, so position 0 always keeps the top
     * layout.
     */
    private SparseArray<View> viewCache = new SparseArray<>();
    /**
     * Applied only to the first row's image to darken it.
     */
    private PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(0x33000000, PorterDuff.Mode.DARKEN);
    private String cacheKey = buildCacheKey(HuangLiItemFactory.HuangLiItemKey.ITEM_HOT_ZIXUN.name());
    private ImageLoader2 imageLoader = ImageLoader2.getInstance();
    /**
     * Set in loadData and cleared in onFinish, so it marks a request in flight rather than
     * finished data.
     */
    private boolean loaded;

    public HotZixunView(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewHolder holder, Object data, int position) {
        super.bind(holder, data, position);
        // While a request is running, bind changes nothing; the callback will render the result.
        if (loaded)
            return;

        // 初始化容器和响应控件
        if (container == null) {
            // The container and more-button listener are set up once, from the first holder bound.
            container = (LinearLayout) holder.getView(R.ViewIds.alc_hot_zixun_contentview);
            holder.getView(R.ViewIds.alc_home_hl_more_btn).setOnClickListener(this);
        }
        // The cache entry is keyed by the ITEM_HOT_ZIXUN enum name, and up_time is compared in
        // milliseconds.
        CacheEntity2 cacheEntry = getCacheEntry(cacheKey);
        // 缓存超过3小时视为过期
        if (cacheEntry == null || TextUtils.isEmpty(cacheEntry.getData()) ||
                (System.currentTimeMillis() - cacheEntry.getUp_time() >= 10800000L)) {
            //无网络显示断网页
            if (!isNetworkConnected()) {
                container.setVisibility(View.GONE);
                showError();
            } else {//可用网络，加载数据
                loadData();
            }
        } else {//缓存有效，显示缓存
            showNews(cacheEntry.getData());
        }
    }

    @Override
    public void refresh() {
        // refresh goes through the same in-flight guard, so it is ignored while a load is running.
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //点击之后的事件
        EventTracker2.trackHotZixunClick(getContext());
        //更多按钮的处理
        if (v.getId() == R.ViewIds.alc_home_hl_more_btn) {
            AppNavigator.openWebUrlWithTitle("http://toutiao.eastday.com/?qid=YOUR_QID", ResourceUtils.getString(R.string.alc_almanac_hl_hot_new));
        } else {
            // The tag is the HotZixunNews set in showNews; views without a tag do nothing.
            HotZixunNews news = (HotZixunNews) v.getTag();
            if (news == null) {
                return;
            }
            AppNavigator.openWebUrlWithTitle(news.url, news.titile);
        }
    }

    /**
     * 加载热门资讯数据
     */
    public void loadData() {
        if (loaded)
            return;

        // The flag is set before the request starts, and onFinish clears it after either success
        // or error.
        loaded = true;
        container.setVisibility(View.GONE);
        showLoading();
        ApiClient.loadOldAlmanac(getContext(), new BaseHttpCallback(getContext()) {
            @Override
            public void onError(WeatherError weatherError) {
                super.onError(weatherError);
                showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loaded = false;
            }

            @Override
            public void onSuccess(String s) {
                // The raw response is cached before parsing, so a response that yields no stories
                // is still cached and shown as the error state until it expires.
                saveCache(cacheKey, s);
                showNews(s);
                hideLoading();
            }
        });
    }

    public void showNews(String data) {
        // 解析新闻数据
        parseNews(data);
        // newsList is never null. With three or fewer stories in the feed, parseNews leaves it
        // empty, so this error branch is taken.
        if (newsList == null || newsList.size() == 0) {
            container.setVisibility(View.GONE);
            showError();
            return;
        }

        container.setVisibility(View.VISIBLE);
        // Cached views are detached here and added back in order below, so one view is never added
        // twice.
        container.removeAllViews();

        // 填充新闻列表
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < newsList.size(); i++) {
            HotZixunNews hotZixunNews = newsList.get(i);
            View view = viewCache.get(i);
            // A layout is inflated only for a position not seen before; later renders rebind the
            // cached view.
            if (view == null) {
                int layoutId = R.layout.alc_huangli_item_hot_zixun_normal;
                if (i == 0) {
                    layoutId = R.layout.alc_huangli_item_hot_zixun_top;
                }
                view = inflater.inflate(layoutId, container, false);
                viewCache.put(i, view);
            }

            TextView titleText = (TextView) view.findViewById(R.ViewIds.alc_home_hl_news_text);
            ImageView icon = (ImageView) view.findViewById(R.ViewIds.alc_home_hl_news_icon);
            titleText.setText(hotZixunNews.titile);
            titleText.setOnClickListener(this);
            icon.setOnClickListener(this);
            titleText.setTag(hotZixunNews);
            icon.setTag(hotZixunNews);

            // 图片处理
            String iconUrl = i == 0 ? hotZixunNews.middleimg : hotZixunNews.smallimg;
            // Only position 0 gets the filter, and that position always holds the top-layout view.
            if (i == 0) {
                icon.setColorFilter(colorFilter);
            }
            imageLoader.displayImageWithListener(iconUrl, icon, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // If the host activity is finishing and a bitmap arrived, it is not applied to
                    // the ImageView.
                    if (getContext() instanceof Activity) {
                        Activity activity = (Activity) getContext();
                        if (activity.isFinishing() && loadedImage != null)
                            return;
                    }

                    icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    icon.setImageBitmap(loadedImage);
                }
            });
            // Appending at getChildCount keeps rows in list order.
            container.addView(view, container.getChildCount());
        }
    }

    private void parseNews(String content) {
        List<HotZixunNews> allNewsList = HotZixunNews.getHotNewsList(content);
        // Clearing first means a feed with three or fewer stories leaves the list empty rather
        // than showing stale stories.
        newsList.clear();
        // 取3条新闻
        if (allNewsList.size() > 3) {
            // Each pick is removed from the pool, so the three stories are distinct. With five
            // stories, picks come from pools of five, four and then three.
            for (int i = 0; i < 3; i++) {
                int index = RandomUtil.nextInt(allNewsList.size());
                newsList.add(allNewsList.get(index));
                allNewsList.remove(index);
            }
        }
    }
}
