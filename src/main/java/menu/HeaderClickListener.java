/*
 * Setting this listener makes the view clickable, so the empty handler alone consumes taps.
 */
package menu;

import android.view.View;

/**
 * Takes taps on the menu so that they do not reach what lies under it.
 */
public final class HeaderClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
