/*
 * T fixes the argument type of onSuccess; errors arrive as VolleyError.
 */
package volley;

import com.android.volley.VolleyError;

/**
 * What a Volley request reports to: its parsed result, or the error.
 */
public interface ResponseCallback<T> {

    void onSuccess(T response);

    void onError(VolleyError error);
}
