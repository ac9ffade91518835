/*
 * Turns an HttpResponse into a ParsedResponse in three tiers: a JSON object in the body comes
 * first, then the response's error, and last a default of -1 with an empty message. The body may
 * be raw JSON text or any object; toJson turns either into a tree before it is read.
 */
package errors;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.okgo.exception.HttpException;

import net.alvatec.HttpResponse;

/**
 * Reads the server's code and message from a response: from its JSON ("code" or "status", "msg" or
 * "message"), else from its error. Code -1 means the response carries none.
 */
public final class ResponseErrorParser {

    private ResponseErrorParser() {
    }

    public static final class ParsedResponse {
        private final int code;
        private final String msg;

        ParsedResponse(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }

    public static ParsedResponse parse(HttpResponse<?> response) {
        if (response == null) {
            return new ParsedResponse(-1, "");
        }
        JsonObject json = toJson(response.getData());
        // The JSON path is taken only when the object has one of the two code keys; a body with
        // neither falls through to the error.
        if (json != null && (json.has("code") || json.has("status"))) {
            JsonElement code = json.has("code") ? json.get("code") : json.get("status");
            JsonElement msg = json.has("msg") ? json.get("msg") : json.get("message");
            // "code" beats "status" and "msg" beats "message"; a non-numeric code gives -1 and a
            // missing or non-primitive message gives an empty string, so
            // {"status":"ok","message":"m"} yields -1 and m.
            return new ParsedResponse(code.isJsonPrimitive() && code.getAsJsonPrimitive().isNumber() ? code.getAsInt() : -1,
                    msg != null && msg.isJsonPrimitive() ? msg.getAsString() : "");
        }
        Throwable error = response.getError();
        if (error != null) {
            // The status carried by an HttpException is preferred over the response's own code.
            int code = error instanceof HttpException ? ((HttpException) error).code() : response.getCode();
            return new ParsedResponse(code, error.getMessage() == null ? error.toString() : error.getMessage());
        }
        return new ParsedResponse(-1, "");
    }

    private static JsonObject toJson(Object data) {
        try {
            // Text is parsed as JSON; any other object, null included, is serialised by Gson,
            // which turns null into JsonNull, so the method returns null below.
            JsonElement element = data instanceof CharSequence
                    ? JsonParser.parseString(data.toString()) : new Gson().toJsonTree(data);
            return element != null && element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
