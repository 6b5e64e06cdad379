/*
 * Robolectric tests of MembersContainerActivity for forum 7: which tabs and fragment types a
 * ForumStatus yields, that an unknown forum id closes the screen, and that the search menu item
 * starts ForumSearchActivity with the member search extras. tabText reads the text of a tab's
 * custom view, and type reads the type argument given to each MembersFragment.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.syledor.tapatalkpro.forum.home.people.MembersContainerActivity;
import com.syledor.tapatalkpro.forum.home.people.MembersFragment;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;

import org.junit.Test;

public class MembersScreenTest extends ForumTestCase {
    private static String tabText(MembersContainerActivity activity, int i) {
        return ((TextView) activity.tabLayout.getTabAt(i).getCustomView()).getText().toString();
    }

    private static int type(MembersContainerActivity activity, int i) {
        return ((MembersFragment) activity.fragments.get(i)).getArguments().getInt("type");
    }

    @Test
    public void loggedInApproverGetsAllRecentAndPendingTabs() {
        // Login, member-list support and approve rights together give the three tabs.
        status.login = true;
        status.supportGetMemberList = true;
        status.canApprove = true;
        MembersContainerActivity activity = start(MembersContainerActivity.class, 7);
        assertEquals(3, activity.tabLayout.getTabCount());
        assertEquals("All", tabText(activity, 0));
        assertEquals("Recently joined", tabText(activity, 1));
        assertEquals("Pending", tabText(activity, 2));
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        // The recent tab carries type 2 and the pending tab type 1, so tab order does not follow
        // type order; the admin flag is checked on the pending fragment.
        assertEquals(2, type(activity, 1));
        assertEquals(1, type(activity, 2));
        assertTrue(((MembersFragment) activity.fragments.get(2)).getArguments().getBoolean("is_admin"));
    }

    @Test
    public void guestGetsOnePageAndNoTabStrip() {
        // When not logged in, a forum that supports member lists gives one page of type 0, with
        // the tab strip hidden.
        status.supportGetMemberList = true;
        MembersContainerActivity activity = start(MembersContainerActivity.class, 7);
        assertEquals(1, activity.viewPager.getAdapter().getCount());
        assertEquals(0, type(activity, 0));
        assertEquals(View.GONE, activity.tabLayout.getVisibility());
    }

    @Test
    public void unknownForumClosesTheScreen() {
        // No forum with id 99 is registered, so the activity finishes as it starts.
        assertTrue(start(MembersContainerActivity.class, 99).isFinishing());
    }

    @Test
    public void searchItemOpensMemberSearch() {
        MembersContainerActivity activity = start(MembersContainerActivity.class, 7);
        assertFalse(activity.isFinishing());
        shadowOf(activity).clickMenuItem(7008);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("tapatalk_forum_id", 0));
        assertEquals("Members", intent.getStringExtra("extra_hint"));
        // The search opened from here asks for recommendations; the search started in
        // MemberRowsTest sets no such extra.
        assertTrue(intent.getBooleanExtra("extra_recommend", false));
        assertEquals("channel_member", intent.getStringExtra("extra_channel"));
    }
}
