/*
 * A card that, on each bind, fetches the comment list for the app's channel through CommentApi and
 * passes it, capped at 5 items, to the AlcNewsView in the holder.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;

import card.BaseCardView;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.discovery.R;
import com.velviria.almanac.modelnterface.comment.CommentItem;
import com.velviria.almanac.modelnterface.comment.CommentListResult;
import feature.AppFeatures;
import service.CommentApi;

public class DiscoveryNewsBanner extends BaseCardView {
    private AlcNewsView newsBanner;

    public DiscoveryNewsBanner(Context context) {
        super(context);
    }

    @Override
    public void bindData(ViewHolder holder, Object item, int position) {
        super.bindData(holder, item, position);
        newsBanner = (AlcNewsView) holder.getView(R.ViewIds.alc_home_dc_news_banner);
        // 获取数据
        CommentListResult adsResult = CommentApi.fetchCommentList(getContext(), AppFeatures.getChannel(getContext()));
        // Passing 5 shows the first five items, or all of them when there are fewer; setNewsList
        // resets the dots and restarts the pager on each bind.
        newsBanner.setNewsList(adsResult.getCommentList(), 5);

        // Taps on a banner page are delivered here and have no effect.
        newsBanner.setBannerItemClick(new AlcNewsView.NewsItemClickListener() {
            @Override
            public void onItemClick(CommentItem item) {
            }
        });
    }
}
