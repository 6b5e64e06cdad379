/*
 * A mutable holder whose fields all start false or null, which is what makes a new status a
 * guest's; only the forum is fixed at construction. It is Serializable so SlidingMenuActivity can
 * pass it to the menu in a Bundle.
 */
package com.tapatalk.base.forum;

import com.tapatalk.base.model.TapatalkForum;

import java.io.Serializable;

/**
 * What the forum's server says of the user on a forum. A new status is a guest's.
 */
public class ForumStatus implements Serializable {
    public final TapatalkForum tapatalkForum;
    public boolean login;
    public boolean canApprove;
    public boolean supportGetMemberList;
    public String userId;
    public String userType;
    public String avatarUrl;
    public RebrandingConfig rebrandingConfig;

    public ForumStatus(TapatalkForum tapatalkForum) {
        this.tapatalkForum = tapatalkForum;
    }

    public int getId() {
        // The id comes from the forum, so a status built with a null forum fails here with a
        // NullPointerException.
        return tapatalkForum.getId();
    }

    public boolean isLogin() {
        return login;
    }

    public boolean isCanApprove() {
        return canApprove;
    }

    public boolean isSupportGetMemberList() {
        return supportGetMemberList;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserType() {
        return userType;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public RebrandingConfig getRebrandingConfig() {
        return rebrandingConfig;
    }
}
