/*
 * Builds a card that lists professional readings in a RecyclerView. The list comes from
 * CommentApi.fetchReplyList on every bind. When a list is returned, bind creates a new
 * ZhuanYeCalraVioAdapter and layout manager and attaches them. A click sends an analytics event
 * that carries the position and opens a web page from the clicked ReplyItem. Without a list, the
 * whole section is hidden.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.almanac.almanac.R;
import com.velviria.almanac.almanac.calravio.view.adapter.ZhuanYeCalraVioAdapter;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.modelnterface.comment.ReplyItem;
import com.velviria.almanac.modelnterface.comment.ReplyListResult;
import com.umeng.analytics.MobclickAgent;

import app.navigation.AppNavigator;
import service.CommentApi;

import card.BaseCardView;

/**
 * 专业测算
 */
public class ZhuanyeCalravioView extends BaseCardView {

    private RecyclerView recyclerView;
    private ZhuanYeCalraVioAdapter adapter;
    private LinearLayoutManager layoutManager;
    private LinearLayout container;

    public ZhuanyeCalravioView(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewHolder holder, Object item, int position) {
        super.bind(holder, item, position);
        recyclerView = (RecyclerView) holder.getView(R.ViewIds.alc_hl_zhuangye_calravio_rv);
        container = (LinearLayout) holder.getView(R.ViewIds.alc_hl_zhuanye_cs_layout);
        // A fresh layout manager is made on each bind, because a LayoutManager may be attached to
        // only one RecyclerView.
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        // The result is dereferenced directly, so fetchReplyList must not return null.
        ReplyListResult replyListResult = CommentApi.fetchReplyList(getContext());
        if (replyListResult.getReplyList() != null) {
            adapter = new ZhuanYeCalraVioAdapter(getContext(), replyListResult.getReplyList(), R.layout.alc_hl_zhuanye_calravio_item_layout);
            adapter.setOnItemClickListener(new ZhuanYeCalraVioAdapter.OnItemClickListener<ReplyItem>() {
                @Override
                public void onItemClick(View view, int pos, ReplyItem item) {
                    // The event id embeds the click position, e.g. position 2 gives
                    // "tab_huangli_calravio2_click".
                    MobclickAgent.onEvent(getContext(), "tab_huangli_calravio" + pos + "_click", "底部菜单栏黃曆_測算" + pos + "點擊數");
                    // Which page opens depends on the view clicked: the more view opens
                    // getReplyLocation, and any other view opens getReplyAvatar.
                    if (view.getId() == R.ViewIds.alc_hl_zhuanye_calravio_more) {
                        AppNavigator.openWebPage(getContext(), item.getReplyLocation());
                    } else {
                        AppNavigator.openWebPage(getContext(), item.getReplyAvatar());
                    }
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        } else {
            // Only the container is hidden, and a later bind that gets a list does not make it
            // visible again.
            container.setVisibility(View.GONE);
        }
    }
}
