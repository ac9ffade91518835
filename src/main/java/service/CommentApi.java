package service;

import android.content.Context;

import com.velviria.almanac.modelnterface.comment.CommentListResult;
import com.velviria.almanac.modelnterface.comment.ReplyListResult;

/**
 * The news, comment and reply lists of the information server. That server is not part of this build,
 * so a fetch finds no list: the result's list stays null and the callers hide their banner or section.
 */
public final class CommentApi {

    public static CommentListResult fetchCommentList(Context context, String channel) {
        return new CommentListResult();
    }

    public static ReplyListResult fetchReplyList(Context context) {
        return new ReplyListResult();
    }
}
