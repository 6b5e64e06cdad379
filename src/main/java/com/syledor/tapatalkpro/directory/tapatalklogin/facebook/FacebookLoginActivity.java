/*
 * The callback is registered before the first login request, so the Facebook SDK's answer reaches
 * onSuccess, onCancel or onError here. A success shows a progress dialog and starts an
 * asynchronous Graph me request for id, name, email and picture. The reply goes to
 * FacebookLoginCallback along with the token string. askEmailPermission repeats the login for
 * email alone, and that login again ends in one of these three callbacks.
 */
package com.syledor.tapatalkpro.directory.tapatalklogin.facebook;

import android.app.ProgressDialog;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import activity.BaseActivity;

import facebook.FacebookLoginCallback;

import java.util.Arrays;
import java.util.Collections;

/**
 * Signs in with Facebook, then asks for the profile, which FacebookLoginCallback hands back as this
 * activity's result. A cancelled or failed sign-in closes the activity without a result.
 */
public class FacebookLoginActivity extends BaseActivity implements FacebookCallback<LoginResult> {
    public ProgressDialog progressDialog;
    /**
     * Becomes true once askEmailPermission has sent its second request, and it never goes back to
     * false here.
     */
    public boolean emailPermissionAsked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginManager.getInstance().registerCallback(this);
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
    }

    /**
     * Asks once more, for the email permission alone.
     */
    public static void askEmailPermission(FacebookLoginActivity activity) {
        activity.emailPermissionAsked = true;
        LoginManager.getInstance().logInWithReadPermissions(activity, Collections.singletonList("email"));
    }

    @Override
    public void onSuccess(LoginResult result) {
        progressDialog = new ProgressDialog(this);
        progressDialog.show();
        AccessToken token = result.getAccessToken();
        // The request is signed with the whole AccessToken, while the callback gets only the
        // token's string.
        GraphRequest request = GraphRequest.newMeRequest(token, new FacebookLoginCallback(this, token.getToken()));
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,email,picture");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onError(FacebookException error) {
        finish();
    }
}
