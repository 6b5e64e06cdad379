/*
 * Its id is the key ForumRepository stores it under. The user's shown name is displayName, or
 * userName when StringUtils finds displayName empty.
 */
package com.tapatalk.base.model;

import java.io.Serializable;

import text.StringUtils;

/**
 * A forum, and the name of the user on it.
 */
public class TapatalkForum implements Serializable {
    public int id;
    public String name;
    public String userName;
    public String displayName;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayNameOrUsername() {
        return StringUtils.isEmpty(displayName) ? userName : displayName;
    }
}
