/*
 * Hosts a forum's member lists as swipeable tabs. onCreate sets the layout and toolbar, then loads
 * the forum and its ForumStatus on the IO scheduler. The activity finishes on an error or a null
 * status, and otherwise calls init. init reads the inherited forumStatus to choose which member
 * fragments to show, puts them in a MembersPagerAdapter with a parallel list of titles, and links
 * the TabLayout to the ViewPager with a custom text view for each tab. A search menu item opens
 * ForumSearchActivity for this forum's members.
 */
package com.syledor.tapatalkpro.forum.home.people;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.syledor.tapatalkpro.forum.search.ForumSearchActivity;
import com.tapatalk.base.forum.ForumStatus;
import com.tapatalk.base.model.TapatalkForum;

import base.ForumBaseActivity;
import base.ForumRepository;

import java.util.ArrayList;
import java.util.List;

import util.ThemeColors;
import util.ThemeHelper;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MembersContainerActivity extends ForumBaseActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Pages in tab order, parallel to the titles list built in init.
     */
    public ArrayList fragments;
    /**
     * Index of the page opened first; the tab loop colors tab 0 as selected, which matches this
     * only while the value stays 0.
     */
    public static final int DEFAULT_TAB_INDEX = 0;

    /**
     * Runs only after a non-null ForumStatus arrives, because it reads forumStatus to decide the
     * tabs; it relies on setContentView having run so that the views are found.
     */
    public final void init() {
        viewPager = findViewById(com.smaato.sdk.R.id.container);
        tabLayout = findViewById(com.syledor.tapatalkpro.activity.R.id.tab_layout);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(com.tapatalk.iap.R.string.members));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        // Approval rights both add the pending tab and are passed into every fragment.
        boolean isTapatalkAdmin = forumStatus.isCanApprove();
        fragments = new ArrayList();
        ArrayList tabTitles = new ArrayList();
        tabTitles.add(getString(com.tapatalk.iap.R.string.all));
        // Each fragment gets a type code paired with the title added just before it (0 with All, 2
        // with recently joined, 1 with pending), and the tab order is All, recent, then pending
        // whatever the codes.
        fragments.add(MembersFragmentFactory.newInstance(0, isTapatalkAdmin));
        // Recently joined needs both server support for member lists and a logged-in user; for
        // example, a logged-in approver on a supporting forum gets three tabs, while a guest
        // without approval rights gets only All.
        if (forumStatus.isSupportGetMemberList() && forumStatus.isLogin()) {
            tabTitles.add(getString(com.tapatalk.iap.R.string.recently_join_title));
            fragments.add(MembersFragmentFactory.newInstance(2, isTapatalkAdmin));
        }

        if (isTapatalkAdmin) {
            tabTitles.add(getString(com.tapatalk.iap.R.string.pending_title));
            fragments.add(MembersFragmentFactory.newInstance(1, isTapatalkAdmin));
        }

        // With only the All tab the bar is hidden, and the pager shows that single page.
        if (tabTitles.size() == 1) {
            tabLayout.setVisibility(View.GONE);
        }

        MembersPagerAdapter pagerAdapter = new MembersPagerAdapter(getSupportFragmentManager(), fragments, tabTitles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen, so switching tabs does not rebuild the fragments.
        viewPager.setOffscreenPageLimit(this.fragments.size());
        viewPager.setBackgroundColor(ThemeColors.getColorForTheme(this, com.tapatalk.iap.R.color.background_gray_l, com.tapatalk.iap.R.color.dark_bg_color));
        viewPager.setCurrentItem(DEFAULT_TAB_INDEX);
        viewPager.addOnPageChangeListener(new PageChangeListener());
        tabLayout.setBackgroundColor(ThemeHelper.getTabBarColor(this));
        ThemeHelper.styleTabLayout(this, tabLayout);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Removes earlier listeners before setupWithViewPager installs its own, so
        // TabSelectedListener is the only extra listener added here.
        tabLayout.clearOnTabSelectedListeners();
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));

        // setupWithViewPager creates one tab for each adapter page, in order, so tab i matches
        // tabTitles.get(i).
        for (int i = 0; i < tabLayout.getTabCount(); ++i) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                String tabTitle = (String) tabTitles.get(i);
                TextView tabTextView = new TextView(this);
                tabTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tabTextView.setText(tabTitle);
                tabTextView.setPadding(10, 0, 0, 10);
                tabTextView.setGravity(Gravity.CENTER);
                tabTextView.setSingleLine();
                // The size is in pixels, as getDimension already returns pixels.
                tabTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(com.syledor.tapatalkpro.activity.R.dimen.member_search_tab_text_size));
                tabTextView.setTypeface(Typeface.DEFAULT_BOLD);
                // Tab 0 is the current item at start, so it alone begins in the selected text
                // color.
                if (i == 0) {
                    tabTextView.setTextColor(ThemeHelper.getSelectedTabTextColor(this));
                } else {
                    tabTextView.setTextColor(ThemeHelper.getUnselectedTabTextColor(this));
                }

                tabTextView.setVisibility(View.VISIBLE);
                tab.setCustomView(tabTextView);
            }
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(com.syledor.tapatalkpro.activity.R.layout.layout_members_container);
        this.setToolbar(this.findViewById(com.syledor.tapatalkpro.activity.R.id.toolbar));
        // Loads the forum and then its ForumStatus on the IO scheduler, delivers results on the
        // main thread, and bindToLifecycle unsubscribes at the matching lifecycle event so nothing
        // arrives after teardown.
        getForumObservable(forumId)
                .flatMap(new Func1<TapatalkForum, Observable<ForumStatus>>() {
                    @Override
                    public Observable<ForumStatus> call(TapatalkForum forum) {
                        return ForumRepository.ForumStatusSource.ForumStatusLoader.loadForumStatus(MembersContainerActivity.this, forum);
                    }
                }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).compose(this.bindToLifecycle())
                .subscribe(new Subscriber<ForumStatus>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any load failure closes the screen, since the tabs cannot be built
                        // without a status.
                        finish();
                    }

                    @Override
                    public void onNext(ForumStatus forumStatus) {
                        if (forumStatus == null) {
                            finish();
                        } else {
                            init();
                        }

                    }
                });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // 7008 is the item id that onOptionsItemSelected checks for.
        MenuItem item = menu.add(Menu.NONE, 7008, Menu.NONE, this.getString(com.tapatalk.iap.R.string.forumnavigateactivity_menu_search));
        item.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        item.setIcon(ThemeHelper.getMenuIcon(activityContext, com.syledor.tapatalkpro.activity.R.drawable.ic_menu_search_dark));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Without a loaded tapatalkForum the tap does nothing here; every item, this one included,
        // still goes on to the superclass.
        if (item.getItemId() == 7008) {
            TapatalkForum forum = this.tapatalkForum;
            if (forum != null) {
                // The extras limit the search to this forum's id and pass the members hint, the
                // recommend flag and the member channel.
                Intent intent = new Intent(this, ForumSearchActivity.class);
                intent.putExtra("tapatalk_forum_id", forum.getId());
                intent.putExtra("extra_hint", getString(com.tapatalk.iap.R.string.members));
                intent.putExtra("extra_recommend", true);
                intent.putExtra("extra_channel", "channel_member");
                startActivity(intent);
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Serves pages from the fragment list and titles from the parallel title list; both must have
     * the same length, because getCount counts fragments while getPageTitle indexes titles by the
     * same position.
     */
    public final class MembersPagerAdapter extends FragmentPagerAdapter {
        public final List<MembersFragment> fragments;
        public final List<String> titles;

        public MembersPagerAdapter(FragmentManager fm, List<MembersFragment> fragments, ArrayList<String> items) {
            // With this behavior, fragments are told their visibility through setUserVisibleHint
            // instead of having their lifecycle state capped.
            super(fm, FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
            this.fragments = fragments;
            this.titles = items;
        }

        @Override
        public final Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public final int getCount() {
            return this.fragments.size();
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }
    }
}
