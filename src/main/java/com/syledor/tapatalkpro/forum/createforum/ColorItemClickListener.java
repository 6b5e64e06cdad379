/*
 * Reads the tapped swatch's position from its tag, marks it in the adapter and redraws every
 * swatch so the old frame goes away.
 */
package com.syledor.tapatalkpro.forum.createforum;

import android.view.View;

/**
 * Selects the tapped swatch and reports its colour through the listener's onColorChanged.
 */
public final class ColorItemClickListener implements View.OnClickListener {
    public final ColorPickerDialog dialog;

    public ColorItemClickListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int position = (Integer) view.getTag();
        dialog.adapter.selectedPosition = position;
        dialog.adapter.notifyDataSetChanged();
        // hexColors and colors must line up with the adapter's swatches; otherwise the position
        // picks the wrong pair or runs past the end.
        dialog.listener.onColorChanged(dialog.hexColors.get(position), dialog.colors.get(position));
    }
}
