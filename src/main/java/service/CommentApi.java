package service;

import android.content.Context;

import com.velviria.almanac.modelnterface.comment.CommentListResult;

/**
 * The news and comment lists of the information server. That server is not part of this build, so
 * a fetch finds no list: the result's comment list stays null and the callers hide their banner.
 */
public final class CommentApi {

    public static CommentListResult fetchCommentList(Context context, String channel) {
        return new CommentListResult();
    }
}
