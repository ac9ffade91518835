/*
 * Base for list cards that load their own data and keep it in a card cache. Each bind ties a
 * LoadingView to the row's item view, and showLoading, showContent and showError then drive that
 * view. Before the first bind these calls do nothing. A retry tap on that view reaches refresh
 * through onRetry, so a subclass overrides refresh to reload. All the cache helpers go to the one
 * CardCacheManager made with the card.
 */
package card;

import android.content.Context;
import android.view.View;

import com.velviria.almanac.base.card.bean.Card;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import app.almanac.loading.LoadingView;
import app.cardcache.CardCacheManager;
import entity.CacheEntity2;
import oms.mmc.util.StringUtils;

/**
 * 列表卡片的基类：首页黄历列表里由服务提供或自行加载数据的卡片。
 * 数据缓存在卡片缓存表里；条目中的加载、失败视图由 {@link LoadingView} 切换，点失败视图重试时调 {@link #refresh()}。
 */
public abstract class BaseListCard extends BaseCardView implements LoadingView.OnRetryListener {

    private final CardCacheManager cacheManager;
    private LoadingView loadingView;
    private View loadingItemView;

    public BaseListCard(Context context) {
        super(context);
        cacheManager = new CardCacheManager(context) {
        };
    }

    @Override
    public void bind(ViewHolder holder, Object data, int position) {
        // A recycled holder brings a different item view, so the LoadingView is rebuilt for it;
        // binding the same row again keeps the existing one and its listener.
        if (loadingView == null || loadingItemView != holder.getItemView()) {
            loadingItemView = holder.getItemView();
            loadingView = new LoadingView(loadingItemView);
            loadingView.setListener(this);
        }
        super.bind(holder, data, position);
    }

    /**
     * 重新加载卡片数据；没有数据要加载的卡片什么也不做
     */
    public void refresh() {
    }

    @Override
    public void onRetry() {
        refresh();
    }

    public String getCacheKey(Card.CType type) {
        return cacheManager.buildCardKey(type);
    }

    public String buildCacheKey(String name) {
        // Builds the key from name alone, without the manager: buildCacheKey("weather") gives
        // "ache_card_weather".
        return "ache_card_" + name;
    }

    public String getCache(String key) {
        return cacheManager.getCacheContent(key);
    }

    public CacheEntity2 getCacheEntry(String key) {
        return cacheManager.findCacheEntry(key);
    }

    /**
     * 先按同一个 key 查一次，缓存表才会更新这一行，而不是改写上次查到的别的 key 的行
     */
    public void saveCache(String key, String value) {
        cacheManager.getCacheContent(key);
        cacheManager.saveCache(key, value);
    }

    public boolean isNetworkConnected() {
        return StringUtils.isNetworkAvailable(getContext());
    }

    public void showLoading() {
        if (loadingView != null) {
            loadingView.showLoading();
        }
    }

    public void hideLoading() {
        showContent();
    }

    public void showContent() {
        if (loadingView != null) {
            loadingView.showContent();
        }
    }

    /**
     * 状态 2：隐藏加载动画，显示失败视图
     */
    public void showError() {
        if (loadingView != null) {
            loadingView.setState(2);
        }
    }
}
