/*
 * Builds and shows a modal color picker. showColorPicker loads a fixed palette of color resources
 * into colors, and derives a matching "#"-prefixed hex string for each one into hexColors at the
 * same index. It shows the swatches in a four-column RecyclerView grid inside an AlertDialog. The
 * adapter and the OK and Cancel listeners are each created with this object, whose public fields
 * expose colors, hexColors, adapter, dialog and the ColorSelectionListener passed to the
 * constructor. An optional default hex string preselects its swatch once the dialog is on screen.
 */
package com.syledor.tapatalkpro.forum.createforum;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syledor.tapatalkpro.view.GridSpacingDecoration;
import com.tapatalk.iap.R;

import compat.ColorResources;
import util.DimensionUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ColorPickerDialog {
    public final ColorSelectionListener listener;
    public ColorAdapter adapter;
    public RelativeLayout container;
    public final Context context;
    /**
     * Palette as ARGB ints, replaced on each showColorPicker call; its index order is the grid
     * order and also the index into hexColors.
     */
    public ArrayList<Integer> colors = new ArrayList();
    public AlertDialog dialog;
    /**
     * Hex strings parallel to colors, so entry i is the lowercase "#" form of colors.get(i); the
     * list is final and filled inside showColorPicker.
     */
    public final ArrayList<String> hexColors = new ArrayList<>();

    public ColorPickerDialog(Context context, ColorSelectionListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * defaultValue is compared exactly against hexColors, so it must use the same lowercase
     * "#rrggbb" form to preselect a swatch, and isShowCancel adds a Cancel button; the method
     * builds views and calls show(), so it belongs on the UI thread.
     */
    public final void showColorPicker(String defaultValue, boolean isShowCancel) {
        ArrayList<Integer> m = new ArrayList<>();
        // 48 entries in all, one gray background color followed by create_color2 through
        // create_color48, which fills 12 rows of the four-column grid.
        m.add(ColorResources.getColor(context, R.color.background_gray_f8));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color2));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color3));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color4));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color5));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color6));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color7));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color8));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color9));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color10));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color11));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color12));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color13));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color14));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color15));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color16));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color17));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color18));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color19));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color20));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color21));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color22));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color23));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color24));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color25));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color26));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color27));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color28));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color29));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color30));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color31));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color32));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color33));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color34));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color35));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color36));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color37));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color38));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color39));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color40));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color41));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color42));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color43));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color44));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color45));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color46));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color47));
        m.add(ColorResources.getColor(context, com.syledor.tapatalkpro.activity.R.color.create_color48));
        this.colors = m;

        // Integer.toHexString prints the 32 bits without leading zeros, so an opaque color such as
        // 0xFF336699 becomes "ff336699", loses its alpha byte below and is stored as "#336699".
        Iterator<Integer> iterator = this.colors.iterator();

        while(iterator.hasNext()) {
            int color = iterator.next();
            String hex = Integer.toHexString(color);
            // Drop the alpha channel from ARGB colors
            if (hex.length() == 8) {
                // Only an eight-digit string is trimmed; a color whose alpha is below 0x10 prints
                // fewer digits and is kept whole, so its entry is not in six-digit form.
                hex = hex.substring(2);
            }
            this.hexColors.add("#" + hex);
        }

        // The RelativeLayout wrapper lets the grid, which wraps its content, sit centred in the
        // dialog's custom view area.
        this.container = new RelativeLayout(this.context);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        this.container.setLayoutParams(containerParams);
        RecyclerView recyclerView = new RecyclerView(this.context);
        RelativeLayout.LayoutParams recyclerViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Centres the grid inside the wrap-content container.
        recyclerViewParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        this.container.addView(recyclerView, recyclerViewParams);

        // The click listener is given this dialog object, through which it can reach adapter,
        // colors and hexColors.
        this.adapter = new ColorAdapter(this.context, this.colors, new ColorItemClickListener(this));
        // Four columns here, and the decoration is given the same column count a few lines below.
        GridLayoutManager manager = new GridLayoutManager(this.context, 4);
        GridSpacingDecoration decoration = new GridSpacingDecoration();
        // Spacing is converted from dp to pixels for the current screen, giving 5dp between rows
        // and 12dp at the grid's borders.
        decoration.verticalSpacing = DimensionUtils.dpToPx(this.context, 5.0F);
        int borderSpacing = DimensionUtils.dpToPx(this.context, 12.0F);
        decoration.columnCount = 4;
        decoration.setBorderSpacing(borderSpacing);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(decoration);
        AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
        String title = context.getResources().getString(R.string.select_a_color);
        builder.setTitle(title);
        builder.setView(this.container);
        builder.setPositiveButton(R.string.ok, new OkButtonListener(this));
        // Back presses and taps outside do not dismiss the dialog, so it closes through its
        // buttons.
        builder.setCancelable(false);
        // Without isShowCancel, OK is the only button.
        if (isShowCancel) {
            builder.setNegativeButton(R.string.cancel, new CancelButtonListener(this));
        }

        // show() builds and displays the dialog and returns it, kept in dialog where the button
        // listeners can reach it.
        this.dialog = builder.show();
        // The default is applied after show(), and notifyDataSetChanged redraws the grid so the
        // chosen swatch is highlighted; an unknown or null defaultValue leaves selectedPosition as
        // the adapter set it.
        if (this.hexColors.contains(defaultValue)) {
            int defaultIndex = this.hexColors.indexOf(defaultValue);
            this.adapter.selectedPosition = defaultIndex;
            this.adapter.notifyDataSetChanged();
        }

    }

    /**
     * Callback contract used by the helper listeners; both methods receive a hex string together
     * with an Integer color.
     */
    public interface ColorSelectionListener {
        void onColorSelected(String hex, Integer color) ;
        void onColorChanged(String hex, Integer color);
    }
}
