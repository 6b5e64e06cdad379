/*
 * Looks up the row at the tapped position in the fragment's adapter and opens it on the activity.
 * The adapter must hold only TabItem rows, or the cast fails.
 */
package menu;

import android.view.View;
import android.widget.AdapterView;

import com.syledor.tapatalkpro.ics.slidingMenu.TabItem;

/**
 * Hands the tapped menu row to SlidingMenuActivity.
 */
public final class MenuItemClickListener implements AdapterView.OnItemClickListener {
    public final LeftMenuFragment fragment;

    public MenuItemClickListener(LeftMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.activity.openTab((TabItem) fragment.adapter.getItem(position));
    }
}
