/*
 * Robolectric tests of the member rows that PeopleOnlineAdapter builds inside
 * MembersContainerActivity, and of the member search in ForumSearchActivity. showMembers stores
 * the users for forum 7, starts the screen, lays out the first fragment's list so its rows exist,
 * and swaps in a listener that records row, user and follow clicks as text. The tests check the
 * names and award counts shown, that a rebound row gets the default avatar back, which clicks
 * reach the listener, that empty input adds nothing, and that search matches names regardless of
 * case.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syledor.tapatalkpro.activity.R;
import com.syledor.tapatalkpro.forum.home.people.MembersContainerActivity;
import com.syledor.tapatalkpro.forum.home.people.MembersFragment;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;
import com.tapatalk.base.model.UserBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.people.PeopleOnlineAdapter;

import base.ForumRepository;

import java.util.ArrayList;
import java.util.Arrays;

public class MemberRowsTest extends ForumTestCase {
    private final ArrayList<String> reports = new ArrayList<>();

    /**
     * Every member belongs to forum 7 unless changed, matching the forum that ForumTestCase
     * registers.
     */
    private static UserBean member(int fuid, String displayName) {
        UserBean user = new UserBean();
        user.fid = 7;
        user.fuid = fuid;
        user.forumUserDisplayName = displayName;
        user.forumName = "Garden Club";
        return user;
    }

    /**
     * Set by showMembers; row and text read from it, so they work only after showMembers.
     */
    private RecyclerView list;

    private PeopleOnlineAdapter showMembers(UserBean... users) {
        ForumRepository.putMembers(7, 0, Arrays.asList(users));
        MembersContainerActivity activity = start(MembersContainerActivity.class, 7);
        list = (RecyclerView) ((MembersFragment) activity.fragments.get(0)).getView();
        // Measuring and laying out create the view holders that row and text look up by position.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        PeopleOnlineAdapter adapter = (PeopleOnlineAdapter) list.getAdapter();
        // The listener is replaced after the list is built, so only clicks made after showMembers
        // returns are recorded.
        adapter.listener = new PeopleOnlineAdapter.UserActionListener() {
            public void onRowClick(UserBean user, View view, int position) {
                reports.add("row " + position);
            }

            public void onUserClick(UserBean user) {
                reports.add("user " + user.fuid);
            }

            public void onFollowClick(UserBean user, boolean isFollowing) {
                reports.add("follow " + isFollowing);
            }
        };
        return adapter;
    }

    private View row(int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private String text(int position, int id) {
        return ((TextView) row(position, id)).getText().toString();
    }

    @Test
    public void rowsShowNamesAwardsAndNoForumName() {
        UserBean tapaUser = member(5, "Dee");
        tapaUser.fid = 0;
        tapaUser.tapaUser = true;
        tapaUser.tapaUsername = "tapa";
        tapaUser.silverAwardGiftCount = 2;
        tapaUser.gotAirdropGoldPointCount = 3;
        UserBean forumOnly = member(0, "");
        forumOnly.forumUsername = "";
        // The rows in order are a tapa user, a plain member, a null display name, and an empty
        // display and forum username; the last two both show Guest.
        showMembers(tapaUser, member(6, "Dee"), member(8, null), forumOnly);
        assertEquals("tapa", text(0, R.id.person_item_username));
        assertEquals("Dee", text(1, R.id.person_item_username));
        assertEquals("Guest", text(2, R.id.person_item_username));
        assertEquals("Guest", text(3, R.id.person_item_username));
        // A silver count of 2 shows as text with its icon, while the golden icon stays hidden
        // because no gold award is set.
        assertEquals("2", text(0, R.id.silver_award_count));
        assertEquals(View.VISIBLE, row(0, R.id.silver_award_icon).getVisibility());
        assertEquals(View.GONE, row(0, R.id.golden_award_icon).getVisibility());
        assertEquals(View.GONE, row(1, R.id.silver_award_count).getVisibility());
        // The gold point count of 3 is shown in floating-point form, as 3.0.
        assertEquals("3.0", text(0, R.id.gold_point_count));
        assertEquals(View.GONE, row(1, R.id.gold_point_icon).getVisibility());
        assertEquals(View.VISIBLE, row(0, R.id.person_item_tapauser_img).getVisibility());
        assertEquals(View.GONE, row(1, R.id.person_item_tapauser_img).getVisibility());
        // The forum name stays hidden in this list, even though every member carries one.
        assertEquals(View.GONE, row(1, R.id.person_item_forum_name).getVisibility());
    }

    @Test
    public void recycledRowWithoutAvatarShowsTheDefault() {
        PeopleOnlineAdapter adapter = showMembers(member(0, "Ann"));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        ImageView avatar = (ImageView) row(0, R.id.person_item_avatar);
        // Puts a bitmap on the avatar as a recycled holder would carry, so the rebind has to
        // replace it.
        avatar.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        adapter.onBindViewHolder(holder, 0);
        // The drawable must come from the default avatar resource, which shows that a member with
        // no avatar address resets the view.
        assertEquals(R.drawable.default_avatar, Shadows.shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void clicksReportTheMember() {
        UserBean unknown = member(-1, "Nobody");
        UserBean followed = member(6, "Dee");
        followed.following = true;
        showMembers(unknown, followed);
        row(0, R.id.person_item_avatar).performClick();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        row(1, R.id.person_item_follow).performClick();
        // The tap on row 0 gives no report, so the member with fuid -1 gets no row click, while
        // its avatar tap still reports it.
        assertEquals(Arrays.asList("user -1", "row 1", "follow true"), reports);
        // The follow report passes the state before the tap, true, while the member itself now
        // reads as not followed.
        assertFalse(followed.isFollowing());
    }

    @Test
    public void emptyListAddsNothing() {
        PeopleOnlineAdapter adapter = showMembers(member(6, "Dee"));
        adapter.addUsers(new ArrayList<>());
        adapter.addUsers(null);
        // Neither the empty list nor null changes the single existing row.
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void searchListsMembersWhoseNameHoldsTheText() {
        UserBean dee = member(6, "Dee");
        ForumRepository.putMembers(7, 0, Arrays.asList(member(5, "Ann"), dee, member(8, "Andee")));
        // The channel extra selects the member search, and the hint extra becomes the search
        // field's hint.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ForumSearchActivity.class)
                .putExtra("tapatalk_forum_id", 7).putExtra("extra_hint", "Members").putExtra("extra_channel", "channel_member");
        ForumSearchActivity activity = Robolectric.buildActivity(ForumSearchActivity.class, intent).setup().get();
        assertEquals("Members", activity.searchField.getHint().toString());
        activity.searchField.setText("dee");
        // Typing dee matches two of the three names regardless of case, and the first match holds
        // the stored member object itself.
        assertEquals(2, activity.adapter.getItemCount());
        assertSame(dee, ((model.ListItem) activity.adapter.getItem(0)).data);
        activity.searchField.setText("x");
        // Text that matches no name empties the list.
        assertEquals(0, activity.adapter.getItemCount());
    }
}
