/*
 * Holds one page of comments together with a flag, set from outside, that says whether more pages
 * follow.
 */
package com.velviria.almanac.modelnterface.comment;

import java.util.List;

public class CommentListResult {
    private List<CommentItem> commentList;
    private boolean hasMore;

    public List<CommentItem> getCommentList() {
        return commentList;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public void setCommentList(List<CommentItem> commentList) {
        this.commentList = commentList;
    }
}
