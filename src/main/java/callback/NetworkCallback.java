/*
 * Turns a response body into an object of the subclass's type argument with the shared Gson
 * instance. Every other request callback gets an empty default, so subclasses write only what they
 * use. Errors only print their stack trace unless onError is overridden.
 */
package callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;
import com.velviria.almanac.util.res.GsonUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import net.alvatec.HttpResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A request callback that reads the response body as JSON of its type argument, so it is created
 * as a subclass with the type given: new NetworkCallback&lt;Bean&gt;() {...}.
 */
public abstract class NetworkCallback<T> implements RequestCallback<T> {

    @Override
    public T parse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        // Reads the type argument of the direct superclass, so the instance must come from a
        // subclass that names a concrete type; a raw subclass fails this cast.
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        // string() reads the whole body into memory, and a response body can be read only once.
        return GsonUtils.getGson().fromJson(body.string(), type);
    }

    @Override
    public void onStart(Request<T, ? extends Request> request) {
    }

    @Override
    public void onSuccess(HttpResponse<T> response) {
    }

    @Override
    public void onCacheSuccess(HttpResponse<T> response) {
    }

    @Override
    public void onError(HttpResponse<T> response) {
        Throwable error = response.getError();
        if (error != null) {
            error.printStackTrace();
        }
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
