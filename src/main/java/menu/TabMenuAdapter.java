/*
 * List adapter for the side-menu tabs. Each row shows a TabItem's display name and icon, and its
 * views are cached in a ViewHolder stored as the row's tag. Row 0 is drawn as the selected entry
 * with the selected icon. Every other row gets the theme's selectable background and the normal
 * icon.
 */
package menu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.syledor.tapatalkpro.activity.R;
import com.syledor.tapatalkpro.ics.slidingMenu.SlidingMenuActivity;
import com.syledor.tapatalkpro.ics.slidingMenu.TabItem;

import java.util.ArrayList;
import java.util.List;

import util.ThemeColors;

public final class TabMenuAdapter extends BaseAdapter {
    public final List<TabItem> items;
    public final Context context;
    public final LayoutInflater inflater;

    /**
     * The list is kept as given, not copied, and may be null. LeftMenuFragment passes null when
     * the forum has no rebranding config.
     */
    public TabMenuAdapter(final SlidingMenuActivity activity, final ArrayList items) {
        this.items = items;
        this.context = activity;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public final int getCount() {
        // A null list counts as empty, so the ListView shows no rows instead of failing.
        if(items != null) return items.size();
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so they do not stay stable when the list changes.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled view is reused only if its tag is a ViewHolder. Otherwise a fresh row is
        // inflated and tagged.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            viewHolder = new ViewHolder();
            convertView = inflater.inflate(R.layout.ics_tab_menu, parent, false);
            viewHolder.name = (TextView) convertView.findViewById(R.id.tab_name);
            viewHolder.logo = (ImageView) convertView.findViewById(R.id.tab_logo);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final TabItem item = items.get(position);
        viewHolder.name.setText(item.getDisplayName());

        // Every row sets both its background and its icon, because a recycled view may still carry
        // the other state from a previous position.
        if (position == 0) {
            convertView.setBackgroundResource((Integer) ThemeColors.resolve(context, R.color.ics_menu_selected_light, R.color.ics_menu_selected_dark));
            viewHolder.logo.setImageResource(item.getIconSelected());
        } else {
            Drawable drawable = null;
            try {
                // The background drawable is read from the current theme on each call. If the
                // lookup throws, a null drawable is passed to ThemeColors.setBackground.
                int[] attrs = new int[]{android.R.attr.selectableItemBackground};
                TypedArray ta = context.getTheme().obtainStyledAttributes(attrs);
                drawable = ta.getDrawable(0);
                ta.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
            ThemeColors.setBackground(convertView, drawable);
            viewHolder.logo.setImageResource(item.getIconRes());
        }
        return convertView;
    }

    public final class ViewHolder {
        public ImageView logo;
        public TextView name;
    }

}
