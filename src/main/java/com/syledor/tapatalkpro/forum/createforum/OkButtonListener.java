/*
 * Reads the adapter's selectedPosition when OK is tapped. If no swatch was tapped it is still -1,
 * and nothing is reported. This listener does not dismiss the dialog itself.
 */
package com.syledor.tapatalkpro.forum.createforum;

import android.content.DialogInterface;

/**
 * Reports the selected swatch, if any, through the listener's onColorSelected.
 */
public final class OkButtonListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialog dialog;

    public OkButtonListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        int position = dialog.adapter.selectedPosition;
        if (position >= 0) {
            dialog.listener.onColorSelected(dialog.hexColors.get(position), dialog.colors.get(position));
        }
    }
}
