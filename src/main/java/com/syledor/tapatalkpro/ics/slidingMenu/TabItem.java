/*
 * Built only through getTabItem, which fixes the row's label once. The label is the config tab's
 * name when StringUtils finds it non-empty, and otherwise the string getNameRes picks for the id.
 * Every row shares the same two icons.
 */
package com.syledor.tapatalkpro.ics.slidingMenu;

import android.app.Activity;

import com.syledor.tapatalkpro.activity.R;
import com.tapatalk.base.config.RebrandingTab;

import text.StringUtils;

/**
 * A row of the forum's side menu: its id (2002 the forum's first page, 1026 create account, 1027
 * login, 1028 account, 1029 settings, 1032 logout, or a link tab's menu id) and the config tab it
 * stands for, if any.
 */
public class TabItem {
    public int id;
    public RebrandingTab tab;
    public String displayName;

    public static TabItem getTabItem(Activity activity, int id) {
        return getTabItem(activity, id, null);
    }

    public static TabItem getTabItem(Activity activity, int id, RebrandingTab tab) {
        TabItem item = new TabItem();
        item.id = id;
        item.tab = tab;
        // getString is only reached when the tab name is unusable, so a named tab never needs a
        // string resource for its id.
        item.displayName = tab != null && !StringUtils.isEmpty(tab.getName()) ? tab.getName() : activity.getString(getNameRes(id));
        return item;
    }

    public static int getNameRes(int id) {
        switch (id) {
            case 2002:
                return R.string.menu_forum_home;
            case 1026:
                return R.string.menu_create_account;
            case 1027:
                return R.string.menu_login;
            case 1028:
                return R.string.menu_account;
            case 1029:
                return R.string.menu_settings;
            // Any id not listed above, 1032 included, falls here, so a link tab with an empty name
            // is labelled with the logout string.
            default:
                return R.string.menu_logout;
        }
    }

    public String getDisplayName() {
        return displayName;
    }

    public int getIconRes() {
        return R.drawable.menu_item;
    }

    public int getIconSelected() {
        return R.drawable.menu_item_selected;
    }
}
