/*
 * Two kinds of follow list for a forum profile: followers and following.
 */
package com.syledor.tapatalkpro.directory.follow;

public enum FollowListType {
    FORUM_PROFILE_FOLLOWERS,
    FORUM_PROFILE_FOLLOWING
}
