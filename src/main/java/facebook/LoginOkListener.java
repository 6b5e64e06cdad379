/*
 * Calls finish on the login activity whichever dialog or button fired it. The activity closes with
 * whatever result it set, or RESULT_CANCELED if it set none.
 */
package facebook;

import android.content.DialogInterface;

import com.syledor.tapatalkpro.directory.tapatalklogin.facebook.FacebookLoginActivity;

/**
 * The OK button of the dialog that asks for an email login: closes the activity.
 */
public final class LoginOkListener implements DialogInterface.OnClickListener {
    public final FacebookLoginActivity activity;

    public LoginOkListener(FacebookLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
