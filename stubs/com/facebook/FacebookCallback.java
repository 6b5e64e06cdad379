// Stand-in for a part of the Facebook SDK, a sign-in service that is not rebuilt here: only the
// members that the project calls. See login/LoginManager and the README.
package com.facebook;

public interface FacebookCallback<RESULT> {
    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
