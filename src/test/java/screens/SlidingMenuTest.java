/*
 * Robolectric tests of SlidingMenuActivity and its LeftMenuFragment for forum 7. startMenu sets
 * the forum's rebranding tabs when any are given, starts the activity and returns the left menu,
 * and rows lists the TabItem ids the menu adapter holds. The tests cover the rows for a guest and
 * for a banned member, the empty menu with no config, an avatar event updating the stored address,
 * rows opening the members screen or a web page, and the search item.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.syledor.tapatalkpro.activity.R;
import com.syledor.tapatalkpro.forum.home.people.MembersContainerActivity;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.TabItem;
import com.tapatalk.base.config.RebrandingTab;
import com.tapatalk.base.forum.RebrandingConfig;

import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import menu.LeftMenuFragment;
import menu.WebViewFragment;

import util.EventMessage;

public class SlidingMenuTest extends ForumTestCase {
    private SlidingMenuActivity activity;

    private static RebrandingTab tab(String name, int menuId) {
        RebrandingTab tab = new RebrandingTab();
        tab.name = name;
        tab.menuId = menuId;
        tab.title = name + " page";
        // A tab's url and title are built from its name, so the web test can expect them back.
        tab.url = "https://example.org/" + name;
        return tab;
    }

    private LeftMenuFragment startMenu(RebrandingTab... tabs) {
        // With no tabs the config is left unset, which is the case noConfigGivesNoRows checks.
        if (tabs.length > 0) {
            status.rebrandingConfig = new RebrandingConfig();
            status.rebrandingConfig.tabList = Arrays.asList(tabs);
        }
        activity = start(SlidingMenuActivity.class, 7);
        return (LeftMenuFragment) activity.getSupportFragmentManager().findFragmentById(R.id.left_menu);
    }

    private static List<Integer> rows(LeftMenuFragment menu) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < menu.adapter.getCount(); i++) {
            ids.add(((TabItem) menu.adapter.getItem(i)).id);
        }
        return ids;
    }

    @Test
    public void guestAndMemberGetTheirRows() {
        // As a guest, the config ids 40 and 41 sit between fixed ids. The tab with id 50 adds no
        // row of its own, yet its name LOGIN becomes the label of the second row.
        LeftMenuFragment menu = startMenu(tab("people", 40), tab("Web", 41), tab("LOGIN", 50));
        assertEquals(Arrays.asList(2002, 1027, 1026, 40, 41, 1029), rows(menu));
        assertEquals("LOGIN", ((TabItem) menu.adapter.getItem(1)).getDisplayName());
        assertEquals("Create account", ((TabItem) menu.adapter.getItem(2)).getDisplayName());
        assertEquals("Guest", menu.userNameView.getText().toString());
        assertEquals("Garden Club", menu.forumNameView.getText().toString());
        assertEquals(View.GONE, menu.statusTip.getVisibility());

        // As a logged-in banned member, the two guest rows drop out, three fixed ids follow the
        // config rows, and the status tip shows the ban message.
        status.login = true;
        status.userType = "Banned";
        menu = startMenu(tab("PEOPLE", 40), tab("WEB", 41));
        assertEquals(Arrays.asList(2002, 40, 41, 1028, 1029, 1032), rows(menu));
        assertEquals("ann", menu.userNameView.getText().toString());
        assertEquals(View.VISIBLE, menu.statusTip.getVisibility());
        assertEquals("Your account is banned on this forum.", menu.statusTip.message.getText().toString());
    }

    @Test
    public void noConfigGivesNoRows() {
        // Without a rebranding config the menu has no rows at all, not even the fixed ones.
        assertEquals(0, startMenu().adapter.getCount());
    }

    @Test
    public void avatarEventStoresTheNewAddress() {
        LeftMenuFragment menu = startMenu();
        HashMap<String, Object> params = new HashMap<>();
        // The forum id is posted as the text "7", which must match forum 7's numeric id.
        params.put("tapatalk_forumid", "7");
        params.put("forum_profile_avatar", "file:///nowhere/avatar.png");
        EventBus.getDefault().post(new EventMessage("update_forum_avatar", params));
        assertEquals("file:///nowhere/avatar.png", menu.forumStatus.getAvatarUrl());
        assertNotNull(menu.avatar.getDrawable());
    }

    @Test
    public void peopleRowOpensTheMembersScreen() {
        LeftMenuFragment menu = startMenu(tab("PEOPLE", 40));
        // For a guest, position 3 is the first config row, id 40, after the fixed row and the two
        // guest rows; a null view is enough for the click.
        menu.menuList.performItemClick(null, 3, 3);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MembersContainerActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("tapatalk_forum_id", 0));
    }

    @Test
    public void webRowShowsItsPageUntilTheBackArrow() {
        LeftMenuFragment menu = startMenu(tab("WEB", 41));
        menu.menuList.performItemClick(null, 3, 3);
        idle();
        WebViewFragment page = (WebViewFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        ShadowWebView web = shadowOf(page.webView);
        assertEquals("https://example.org/WEB", web.getLastLoadedUrl());
        assertEquals("WEB page", activity.getSupportActionBar().getTitle().toString());
        // The shadow web view loads nothing, so the test calls onPageFinished itself to hide the
        // loading view.
        assertEquals(View.VISIBLE, page.loadingView.getVisibility());
        web.getWebViewClient().onPageFinished(page.webView, "https://example.org/WEB");
        assertEquals(View.GONE, page.loadingView.getVisibility());

        shadowOf(activity).clickMenuItem(1001);
        // The reload item loads a javascript URL that reloads the page, so the shadow records it
        // as the last URL.
        assertEquals("javascript:window.location.reload( true )", web.getLastLoadedUrl());

        // The navigation arrow is reached as an ImageButton child of the toolbar and clicked.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        idle();
        // Going back leaves the content frame empty and removes the navigation icon.
        assertNull(activity.getSupportFragmentManager().findFragmentById(R.id.content_frame));
        assertNull(activity.toolbar.getNavigationIcon());
    }

    @Test
    public void searchItemHasItsIconAndOpensTheSearch() {
        startMenu();
        assertNotNull(shadowOf(activity).getOptionsMenu().findItem(7008).getIcon());
        shadowOf(activity).clickMenuItem(7008);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ForumSearchActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(7, intent.getIntExtra("tapatalk_forum_id", 0));
        assertTrue(activity.toolbar.getMenu().size() > 0);
    }
}
