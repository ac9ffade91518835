/*
 * Card that shows a web page in its row. One WebView is made on the first bind, labelled with
 * getTitle and loaded once from getUrl. Later binds only move it into the current item view, first
 * taking it out of any earlier parent, because a view can have only one parent.
 */
package card;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

/**
 * 列表中的一张网页卡片：绑定时把网页放进条目，loadData 载入 {@link #getUrl()}。
 */
public abstract class BasePage extends BaseCardView {

    private WebView webView;

    public BasePage(Context context) {
        super(context);
    }

    public abstract String getTitle();

    public abstract String getUrl();

    /**
     * 页面显示时调用；默认什么也不做
     */
    public void onPageShow() {
    }

    @Override
    public void bindData(ViewHolder holder, Object data, int position) {
        super.bindData(holder, data, position);
        // The row's item view must be a ViewGroup, or this cast throws.
        ViewGroup itemView = (ViewGroup) holder.getItemView();
        if (webView == null) {
            webView = new WebView(getContext());
            webView.setContentDescription(getTitle());
            loadData();
        }
        if (webView.getParent() != itemView) {
            if (webView.getParent() != null) {
                ((ViewGroup) webView.getParent()).removeView(webView);
            }
            itemView.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Reloads getUrl into the existing WebView; before the first bind there is no WebView, so the
     * call does nothing.
     */
    public void loadData() {
        if (webView != null) {
            webView.loadUrl(getUrl());
        }
    }
}
