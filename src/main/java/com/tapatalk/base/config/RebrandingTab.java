/*
 * Serializable so it can travel inside a ForumStatus in a Bundle; SlidingMenuActivity matches its
 * name ignoring case.
 */
package com.tapatalk.base.config;

import java.io.Serializable;

/**
 * A tab of the forum's config: its name (PEOPLE, WEB, LOGIN...), its menu id, and for a WEB tab
 * the title and address of its page.
 */
public class RebrandingTab implements Serializable {
    public String name;
    public int menuId;
    public String title;
    public String url;

    public String getName() {
        return name;
    }

    public int getMenuId() {
        return menuId;
    }
}
