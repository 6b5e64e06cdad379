/*
 * Handles the result of a Graph user-info request made during a social login. It closes the login
 * activity's progress dialog, copies the email, name, id, avatar URL and raw JSON into an Intent,
 * and sets that Intent as the activity's OK result. When an email came back the activity finishes.
 * Otherwise it asks for the email permission the first time, or, if that was already asked, shows
 * a dialog that points the user to email login.
 */
package facebook;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ContextThemeWrapper;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.syledor.tapatalkpro.directory.tapatalklogin.facebook.FacebookLoginActivity;
import com.tapatalk.iap.R;

import org.json.JSONObject;

import util.JsonWrapper;

public final class FacebookLoginCallback implements GraphRequest.GraphJSONObjectCallback {
    /**
     * Login screen whose progress dialog, emailPermissionAsked flag and result this callback reads
     * and sets.
     */
    public final FacebookLoginActivity activity;
    /**
     * Access token, passed through unchanged as the "token" extra.
     */
    public final String token;

    public FacebookLoginCallback(final FacebookLoginActivity activity, final String token) {
        this.activity = activity;
        this.token = token;
    }

    @Override
    public final void onCompleted(JSONObject object, GraphResponse response) {
        // Any exception from checking or dismissing the dialog is swallowed, so the response is
        // still processed.
        if (activity.progressDialog != null) {
            try {
                if (activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
            } catch (Exception ignored) {

            }
        }
        // If anything in this block throws before setResult, the exception is dropped, and the
        // activity gets no result and stays open.
        try {
            final JsonWrapper wrapper = new JsonWrapper(object);
            final String email = wrapper.optString("email");
            final String json = object.toString();
            final String name = wrapper.optString("name");
            final String id = wrapper.optString("id");
            final String url = wrapper.optJSONObject("picture").optJSONObject("data").optString("url");
            // When is_silhouette is true the picture is a placeholder, so the avatar extra becomes
            // an empty string instead of the URL. A missing flag counts as false.
            final boolean isSilhouette = wrapper.optJSONObject("picture").optJSONObject("data").optBoolean("is_silhouette", false);
            final String avatar = isSilhouette ? "" : url;

            final Intent intent = new Intent();
            intent.putExtra("token", token);
            intent.putExtra("email", email);
            intent.putExtra("name", name);
            intent.putExtra("data", json);
            intent.putExtra("id", id);
            intent.putExtra("avatar", avatar);

            // The result is set before branching, so it is already in place whether the activity
            // finishes now or later.
            activity.setResult(Activity.RESULT_OK, intent);

            // A null or empty email keeps the activity open. The first time, the email permission
            // is requested; on later tries the user sees the email-login dialog.
            if (email != null && !email.equals("")) {
                activity.finish();
            } else {
                if (!activity.emailPermissionAsked) {
                    FacebookLoginActivity.askEmailPermission(activity);
                } else {
                    new AlertDialog.Builder(new ContextThemeWrapper(activity,
                            com.syledor.tapatalkpro.activity.R.style.TkLightStyle))
                            .setTitle(R.string.aargh)
                            .setMessage(activity.getString(R.string.use_email_login))
                            .setPositiveButton(activity.getString(R.string.post_countdown_ok), new LoginOkListener(activity))
                            .create()
                            .show();
                }

            }
        } catch (Exception ignored) {

        }
    }
}
