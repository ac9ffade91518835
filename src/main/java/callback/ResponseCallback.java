/*
 * Passes the response body through as text and leaves every request callback empty except onError,
 * which hands failures to onFailure. onSuccess has no body here, so every subclass must write it.
 */
package callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import net.alvatec.HttpResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request callback that takes the response body as text; only onSuccess must be written.
 */
public abstract class ResponseCallback implements RequestCallback<String> {

    @Override
    public String parse(Response response) throws Throwable {
        ResponseBody body = response.body();
        // A missing body gives null rather than empty text; string() reads the whole body at once.
        return body == null ? null : body.string();
    }

    @Override
    public void onStart(Request<String, ? extends Request> request) {
    }

    @Override
    public void onCacheSuccess(HttpResponse<String> response) {
    }

    /**
     * Hands the failure to onFailure; subclasses that override it call super to keep that.
     */
    @Override
    public void onError(HttpResponse<String> response) {
        onFailure(response);
    }

    public void onFailure(HttpResponse<String> response) {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void uploadProgress(Progress progress) {
    }

    @Override
    public void downloadProgress(Progress progress) {
    }
}
