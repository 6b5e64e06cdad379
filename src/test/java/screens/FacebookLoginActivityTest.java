/*
 * Robolectric tests of FacebookLoginActivity, with the current account set on LoginManager before
 * the activity starts. A profile with an email must finish with RESULT_OK and an intent carrying
 * the token, email, name, id, avatar and raw profile JSON. A silhouette picture gives an empty
 * avatar. A missing email asks for the permission once and shows a dialog whose OK closes the
 * screen. No account finishes with RESULT_CANCELED and no intent.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.syledor.tapatalkpro.directory.tapatalklogin.facebook.FacebookLoginActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FacebookLoginActivityTest {
    private static FacebookLoginActivity signIn(String profile) throws Exception {
        // A null profile clears the account; otherwise an AccessToken is built from the fixed
        // token text and the profile JSON.
        LoginManager.getInstance().setAccount(profile == null ? null : new AccessToken("token-1", new JSONObject(profile)));
        FacebookLoginActivity activity = Robolectric.buildActivity(FacebookLoginActivity.class).setup().get();
        // Runs the main-thread tasks queued during setup, so the activity has reached its end
        // state before the checks.
        ForumTestCase.idle();
        return activity;
    }

    /**
     * The email argument is spliced in raw, so it must be empty or start with a comma; the empty
     * case yields a profile with no email key.
     */
    private static String profile(String email, boolean silhouette) {
        return "{\"id\":\"42\",\"name\":\"Ann\"" + email + ",\"picture\":{\"data\":{\"url\":\"https://example.org/a.png\","
                + "\"is_silhouette\":" + silhouette + "}}}";
    }

    @Test
    public void profileWithEmailEndsWithTheResult() throws Exception {
        FacebookLoginActivity activity = signIn(profile(",\"email\":\"ann@example.org\"", false));
        assertTrue(activity.isFinishing());
        assertFalse(activity.progressDialog.isShowing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("token-1", result.getStringExtra("token"));
        assertEquals("ann@example.org", result.getStringExtra("email"));
        assertEquals("Ann", result.getStringExtra("name"));
        assertEquals("42", result.getStringExtra("id"));
        assertEquals("https://example.org/a.png", result.getStringExtra("avatar"));
        // The data extra holds the profile JSON as text, so parsing it back recovers the id.
        assertEquals("42", new JSONObject(result.getStringExtra("data")).getString("id"));

        activity = signIn(profile(",\"email\":\"ann@example.org\"", true));
        // With is_silhouette true the picture address is dropped, and the avatar extra is an empty
        // string rather than null.
        assertEquals("", shadowOf(activity).getResultIntent().getStringExtra("avatar"));
    }

    @Test
    public void profileWithoutEmailAsksOnceThenShowsTheDialog() throws Exception {
        FacebookLoginActivity activity = signIn(profile("", false));
        assertTrue(activity.emailPermissionAsked);
        assertFalse(activity.isFinishing());
        ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Aargh!", dialog.getTitle().toString());
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        ForumTestCase.idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noAccountClosesWithoutResult() throws Exception {
        FacebookLoginActivity activity = signIn(null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
