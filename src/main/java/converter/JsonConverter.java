/*
 * Turns an OkHttp response into an object of the type given at construction, using the Gson from
 * GsonUtils.
 */
package converter;

import com.velviria.almanac.util.res.GsonUtils;

import java.lang.reflect.Type;

import app.download.ResponseParser;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads a response body as JSON of the given type.
 */
public class JsonConverter<T> implements ResponseParser<T> {

    /**
     * A Type rather than a Class, so generic targets such as a List of beans keep their element
     * type.
     */
    private final Type type;

    public JsonConverter(Type type) {
        this.type = type;
    }

    @Override
    public T parse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            // A missing body yields null instead of an error.
            return null;
        }
        // string() reads the whole body into memory and closes it.
        return GsonUtils.getGson().fromJson(body.string(), type);
    }
}
