// Stand-in for a part of the Facebook SDK, a sign-in service that is not rebuilt here: only the
// members that the project calls. See login/LoginManager and the README.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

/**
 * A request for the signed-in account's profile, answered on the main thread with the profile that
 * the account holds.
 */
public class GraphRequest {
    public final AccessToken accessToken;
    public final GraphJSONObjectCallback callback;
    public Bundle parameters;

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        // Sends nothing and ignores parameters, unlike the SDK, which calls the Graph API; answers
        // with the token's profile.
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(accessToken.profile, new GraphResponse()));
    }
}
