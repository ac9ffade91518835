/*
 * Implementers map each position to a header id, then create the header holder and bind it for a
 * position.
 */
package stickyheader;

import android.view.ViewGroup;

import oms.mmc.holder.MMCBaseHolder;

/**
 * 列表的悬停头部：同一 header id 的相邻 Item 共用一个头部
 */
public interface StickyHeaderAdapter {
    long getHeaderId(int position);

    MMCBaseHolder onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(MMCBaseHolder holder, int position);
}
