/*
 * Packs the list type and the admin flag into the fragment's arguments, which the framework keeps
 * when it recreates the fragment.
 */
package com.syledor.tapatalkpro.forum.home.people;

import android.os.Bundle;

public final class MembersFragmentFactory {
    /**
     * A members tab of the list type (0 all, 1 pending, 2 recently joined).
     */
    public static MembersFragment newInstance(int type, boolean isAdmin) {
        MembersFragment fragment = new MembersFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putBoolean("is_admin", isAdmin);
        fragment.setArguments(args);
        return fragment;
    }
}
