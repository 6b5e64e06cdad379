// Stand-in for a part of the Facebook SDK, a sign-in service that is not rebuilt here: only the
// members that the project calls. See login/LoginManager and the README.
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;

import java.util.Collection;

/**
 * Signs nobody in until a test's own call to setAccount gives it the account that the next sign-ins
 * answer with, on the main thread; without one, a sign-in reports cancel.
 */
public class LoginManager {
    private static final LoginManager instance = new LoginManager();
    private AccessToken account;
    private FacebookCallback<LoginResult> callback;

    public static LoginManager getInstance() {
        return instance;
    }

    public void setAccount(AccessToken account) {
        this.account = account;
    }

    public void registerCallback(FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Ignores the activity and permissions and shows no login screen, unlike the SDK; answers with
     * the set account, or cancels.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        AccessToken answer = account;
        FacebookCallback<LoginResult> target = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (answer == null) {
                target.onCancel();
            } else {
                target.onSuccess(new LoginResult(answer));
            }
        });
    }
}
