/*
 * Swaps each tab's text colour between the two colours ThemeHelper gives for the activity;
 * reselecting a tab leaves its colour as it was.
 */
package com.syledor.tapatalkpro.forum.home.people;

import android.app.Activity;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import util.ThemeHelper;

/**
 * Colours the text of the selected tab and of the one it leaves.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final Activity activity;

    public TabSelectedListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each tab needs a TextView as its custom view. Another view type fails the cast, and a
     * missing view fails with a NullPointerException.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView()).setTextColor(ThemeHelper.getSelectedTabTextColor(activity));
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((TextView) tab.getCustomView()).setTextColor(ThemeHelper.getUnselectedTabTextColor(activity));
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
