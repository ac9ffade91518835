/*
 * Holds one page of replies plus a flag, set from outside, that says whether more pages follow.
 */
package com.velviria.almanac.modelnterface.comment;

import java.util.List;

public class ReplyListResult {
    private List<ReplyItem> replyList;
    private boolean hasMore;

    public List<ReplyItem> getReplyList() {
        return replyList;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setReplyList(List<ReplyItem> replyList) {
        this.replyList = replyList;
    }
}
