// Stand-in for a part of the Facebook SDK, a sign-in service that is not rebuilt here: only the
// members that the project calls. See login/LoginManager and the README.
package com.facebook;

import org.json.JSONObject;

/**
 * A signed-in account: its token, and the profile that a request for it answers with.
 */
public class AccessToken {
    public final String token;
    /**
     * Real AccessToken holds no profile; this one answers GraphRequest.
     */
    public final JSONObject profile;

    public AccessToken(String token, JSONObject profile) {
        this.token = token;
        this.profile = profile;
    }

    public String getToken() {
        return token;
    }
}
