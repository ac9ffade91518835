/*
 * Runs the comment and reply list requests on one shared worker thread and blocks the caller until
 * each request finishes, then unwraps the bean's data.
 */
package service;

import android.content.Context;

import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.base.bean.BaseBean;
import com.velviria.almanac.modelnterface.comment.CommentListResult;
import com.velviria.almanac.modelnterface.comment.ReplyListResult;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The news, comment and reply lists of the information server, asked at the API host. The cards read
 * them while they bind, so a request runs on a worker thread and the caller waits for its answer. A
 * failed request finds no list: the result's list stays null and the callers hide their banner or section.
 */
public final class CommentApi {

    /**
     * A single thread, so requests from concurrent callers run one after another.
     */
    private static final ExecutorService REQUESTS = Executors.newSingleThreadExecutor();

    public static CommentListResult fetchCommentList(Context context, final String channel) {
        CommentListResult result = ask(() -> ApiClient.loadCommentList(channel));
        // Returns an empty result object rather than null, so callers can read its list without
        // checking the result itself.
        return result != null ? result : new CommentListResult();
    }

    public static ReplyListResult fetchReplyList(Context context) {
        ReplyListResult result = ask(ApiClient::loadReplyList);
        return result != null ? result : new ReplyListResult();
    }

    private static <T> T ask(Callable<BaseBean<T>> request) {
        try {
            // get() blocks with no timeout. Any failure, including an interrupt, an exception in
            // the request or a null bean, lands in the catch and gives null.
            return REQUESTS.submit(request).get().getData();
        } catch (Exception e) {
            return null;
        }
    }
}
