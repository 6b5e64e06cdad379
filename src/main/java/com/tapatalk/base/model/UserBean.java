/*
 * Plain data read through getters; unlike the forum and status types, it is not Serializable. The
 * name used for display and search is the forum display name, falling back to the forum username
 * when StringUtils finds the display name empty.
 */
package com.tapatalk.base.model;

import text.StringUtils;

/**
 * A member: the forum account (fid, fuid), the app account (auid), their names and avatars, awards
 * and badges.
 */
public class UserBean {
    public int fid;
    public int fuid;
    public int auid;
    public String forumName;
    public String forumUsername;
    public String forumUserDisplayName;
    public String forumAvatarUrl;
    public boolean tapaUser;
    public String tapaUsername;
    public String tapaAvatarUrl;
    public int silverAwardGiftCount;
    public int goldenAwardGiftCount;
    public int diamondAwardGiftCount;
    public float gotAirdropGoldPointCount;
    public boolean vip;
    public boolean vipLh;
    public boolean vipPlus;
    public boolean following;

    public int getFid() {
        return fid;
    }

    public int getFuid() {
        return fuid;
    }

    public int getAuid() {
        return auid;
    }

    public String getForumName() {
        return forumName;
    }

    public String getForumUserDisplayNameOrUserName() {
        // When this returns null, ForumSearchActivity leaves the member out of every search.
        return StringUtils.isEmpty(forumUserDisplayName) ? forumUsername : forumUserDisplayName;
    }

    public String getForumAvatarUrl() {
        return forumAvatarUrl;
    }

    public boolean isTapaUser() {
        return tapaUser;
    }

    public String getTapaUsername() {
        return tapaUsername;
    }

    public String getTapaAvatarUrl() {
        return tapaAvatarUrl;
    }

    public int getSilverAwardGiftCount() {
        return silverAwardGiftCount;
    }

    public int getGoldenAwardGiftCount() {
        return goldenAwardGiftCount;
    }

    public int getDiamondAwardGiftCount() {
        return diamondAwardGiftCount;
    }

    public float getGotAirdropGoldPointCount() {
        return gotAirdropGoldPointCount;
    }

    public boolean isFollowing() {
        return following;
    }

    /**
     * The only field given a setter, although every field is public and can also be written
     * directly.
     */
    public void setIsFollowing(boolean following) {
        this.following = following;
    }
}
