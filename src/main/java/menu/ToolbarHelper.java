/*
 * Replaces a SlidingMenuActivity's toolbar navigation icon with a back arrow and attaches a
 * BackNavigationListener. For a null activity or any other activity type it does nothing.
 */
package menu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

import com.syledor.tapatalkpro.activity.R;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;

public final class ToolbarHelper {
    public static void showBackButton(final FragmentActivity activity) {
        if(activity == null) return;
        final Toolbar toolbar;
        if (activity instanceof SlidingMenuActivity) {
            toolbar = ((SlidingMenuActivity) activity).toolbar;
        }
        else {
            return;
        }
        toolbar.setNavigationIcon(R.drawable.navigation_back);
        toolbar.setNavigationOnClickListener(new BackNavigationListener());

    }
}
