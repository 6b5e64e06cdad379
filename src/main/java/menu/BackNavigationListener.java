/*
 * The tapped view's context must be the Activity itself; any other kind of context makes the cast
 * throw.
 */
package menu;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's back arrow: goes back, so the page leaves and the menu's screen returns.
 */
public final class BackNavigationListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        ((Activity) view.getContext()).onBackPressed();
    }
}
