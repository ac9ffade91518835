// Stand-in for OkGo's Callback (com.lzy.net:okgo, not served; the code names it callback.RequestCallback):
// what a request reports to on the main thread, and the converter of a request that has none.
package callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import app.download.ResponseParser;
import net.alvatec.HttpResponse;

public interface RequestCallback<T> extends ResponseParser<T> {
    void onStart(Request<T, ? extends Request> request);

    void onSuccess(HttpResponse<T> response);

    void onCacheSuccess(HttpResponse<T> response);

    void onError(HttpResponse<T> response);

    void onFinish();

    void uploadProgress(Progress progress);

    void downloadProgress(Progress progress);
}
