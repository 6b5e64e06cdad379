/*
 * Maps four boolean flags on the user to four views, one to one. Each view is set to VISIBLE or
 * GONE on every call, so a recycled row never keeps a badge from its previous user.
 */
package util;

import android.view.View;

import com.tapatalk.base.model.UserBean;

/**
 * Shows the badges of a user.
 */
public final class BadgeHelper {
    /**
     * Shows the user's badges that the user's flags set, and hides the others.
     */
    public static void showBadges(UserBean user, View tapaUserView, View vipLhView, View vipView, View vipPlusView) {
        tapaUserView.setVisibility(user.tapaUser ? View.VISIBLE : View.GONE);
        vipLhView.setVisibility(user.vipLh ? View.VISIBLE : View.GONE);
        vipView.setVisibility(user.vip ? View.VISIBLE : View.GONE);
        vipPlusView.setVisibility(user.vipPlus ? View.VISIBLE : View.GONE);
    }
}
