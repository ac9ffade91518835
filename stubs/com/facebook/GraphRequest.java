// Stand-in for the Facebook SDK's GraphRequest. A profile request needs an access token, which
// the stand-in never grants, so no request is ever sent and the callback is never called.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {

    private GraphRequest() {
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest();
    }

    /**
     * The parameters are dropped here, whereas the SDK adds them to the request.
     */
    public void setParameters(Bundle parameters) {
    }

    public void executeAsync() {
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
