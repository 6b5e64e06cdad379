package androidx.room;

import android.view.View;

import com.tapatalk.base.model.UserBean;

/**
 * The project's own badge helper.
 */
public final class m_2 {
    /**
     * Shows the user's badges that the user's flags set, and hides the others.
     */
    public static void f0(UserBean user, View tapaUserView, View vipLhView, View vipView, View vipPlusView) {
        tapaUserView.setVisibility(user.tapaUser ? View.VISIBLE : View.GONE);
        vipLhView.setVisibility(user.vipLh ? View.VISIBLE : View.GONE);
        vipView.setVisibility(user.vip ? View.VISIBLE : View.GONE);
        vipPlusView.setVisibility(user.vipPlus ? View.VISIBLE : View.GONE);
    }
}
