/*
 * Builds a banner card from the comment list that CommentApi returns for the app's channel. Each
 * bind fetches the list again and passes it to AlcHuangLiBannerView with a second argument of 5.
 * If the result holds no list, the banner is hidden. The item click listener installed here does
 * nothing.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.view.View;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.view.AlcHuangLiBannerView;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.comment.CommentItem;
import com.velviria.almanac.modelnterface.comment.CommentListResult;

import service.CommentApi;

import card.BaseCardView;

import feature.AppFeatures;

/**
 * 新闻banner
 */
public class NewsBannerView extends BaseCardView {

    private AlcHuangLiBannerView bannerView;

    public NewsBannerView(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewHolder holder, Object item, int position) {
        super.bind(holder, item, position);
        bannerView = (AlcHuangLiBannerView) holder.getView(R.ViewIds.alc_hl_news_banner);
        // Called on every bind with the result used directly; the code assumes the returned
        // CommentListResult itself is not null.
        CommentListResult commentListResult = CommentApi.fetchCommentList(getContext(), AppFeatures.getChannel(getContext()));
        if (commentListResult.getCommentList() != null) {
            bannerView.setVisibility(View.VISIBLE);
            // The list is handed over as returned, and the banner is shown even if the list is
            // empty.
            bannerView.setNewsList(commentListResult.getCommentList(), 5);
            bannerView.setBannerItemClick(new AlcHuangLiBannerView.OnBannerItemClickListener() {
                        @Override
                        public void onItemClick(CommentItem item) {
                        }
                    });
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }
}
