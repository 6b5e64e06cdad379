/*
 * On a tap on the avatar, opens the account tab through the fragment's activity. The tab id is
 * chosen from the forum's login state at tap time, not when the listener is built.
 */
package menu;

import android.view.View;

import com.syledor.tapatalkpro.ics.slidingMenu.TabItem;

/**
 * Hands a tap on the avatar on like the account row: 1028 when logged in, 1027 for a guest.
 */
public final class AvatarClickListener implements View.OnClickListener {
    public final LeftMenuFragment fragment;

    public AvatarClickListener(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.activity.openTab(TabItem.getTabItem(fragment.activity, fragment.forumStatus.isLogin() ? 1028 : 1027));
    }
}
