/*
 * Sets up the toolbar, the drawer and a back-stack listener, then loads the forum and its status
 * off the main thread and hands the status to showMenu on the main thread. A null status or an
 * error closes the screen. Menu rows call openTab, which swaps pages into the content frame or
 * starts other screens. The always-shown search item opens ForumSearchActivity for this forum.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.syledor.tapatalkpro.activity.R;
import com.syledor.tapatalkpro.forum.home.people.MembersContainerActivity;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;
import com.tapatalk.base.forum.ForumStatus;

import base.ForumBaseActivity;
import base.ForumRepository;

import menu.LeftMenuFragment;
import menu.MenuSearchEmitter;
import menu.ToolbarHelper;
import menu.WebViewFragment;

import rx.Emitter;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A forum's screen with its side menu: once the forum's status has loaded, LeftMenuFragment sits
 * in a drawer beside the content frame, under the toolbar.
 */
public class SlidingMenuActivity extends ForumBaseActivity {
    public Toolbar toolbar;
    public DrawerLayout drawer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sliding_menu);
        toolbar = findViewById(R.id.toolbar);
        setToolbar(toolbar);
        drawer = findViewById(R.id.drawer_layout);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // A page on the back stack gets the back arrow; back on the first page, the arrow goes.
        fragmentManager.addOnBackStackChangedListener(() -> {
            if (fragmentManager.getBackStackEntryCount() > 0) {
                ToolbarHelper.showBackButton(this);
            } else {
                toolbar.setNavigationIcon(null);
            }
        });
        // The forum lookup and loadForumStatus both run on an io thread, so activity.forumStatus
        // is set there. observeOn moves only the delivery to showMenu onto the main thread, and
        // the lifecycle binding stops delivery after onDestroy. An unknown forum id reaches
        // showMenu as null.
        getForumObservable(forumId)
                .flatMap(forum -> ForumRepository.ForumStatusSource.ForumStatusLoader.loadForumStatus(this, forum))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(this::showMenu, error -> finish());
    }

    public void showMenu(ForumStatus status) {
        if (status == null) {
            finish();
            return;
        }
        LeftMenuFragment menu = new LeftMenuFragment();
        Bundle args = new Bundle();
        // The status travels as a Serializable argument, so it and everything it holds must stay
        // serializable.
        args.putSerializable("tag_javabean_forumstatus", status);
        menu.setArguments(args);
        // Replaced without being added to the back stack, so going back never removes the menu.
        getSupportFragmentManager().beginTransaction().replace(R.id.left_menu, menu).commit();
    }

    /**
     * Opens what a tapped menu row stands for: 2002 the forum's first page, a PEOPLE tab the members
     * screen, a WEB tab its page. Rows whose screens lie outside this code open nothing.
     */
    public void openTab(TabItem item) {
        drawer.closeDrawers();
        // A row with no config tab gets a null name, and equalsIgnoreCase(null) is false, so such
        // a row opens nothing unless its id is 2002.
        String name = item.tab == null ? null : item.tab.getName();
        // The id is checked before the tab name, so 2002 wins even if its tab is named PEOPLE or
        // WEB.
        if (item.id == 2002) {
            // Popping everything empties the back stack, and the listener then removes the back
            // arrow.
            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if ("PEOPLE".equalsIgnoreCase(name)) {
            startActivity(new Intent(this, MembersContainerActivity.class).putExtra("tapatalk_forum_id", forumId));
        } else if ("WEB".equalsIgnoreCase(name)) {
            WebViewFragment page = new WebViewFragment();
            page.title = item.tab.title;
            page.url = item.tab.url;
            // Added to the back stack, so back returns to the earlier page and the listener shows
            // the arrow.
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, page).addToBackStack(null).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The id 7008 ties this item to the check in onOptionsItemSelected.
        MenuItem item = menu.add(Menu.NONE, 7008, Menu.NONE, R.string.forumnavigateactivity_menu_search);
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        // Each value the emitter sends is cast to Drawable and becomes the item's icon.
        Observable.create(new MenuSearchEmitter(this), Emitter.BackpressureMode.NONE).subscribe(icon -> item.setIcon((Drawable) icon));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 7008) {
            startActivity(new Intent(this, ForumSearchActivity.class).putExtra("tapatalk_forum_id", forumId));
        }
        return super.onOptionsItemSelected(item);
    }
}
