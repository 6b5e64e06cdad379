/*
 * Dismisses the window held in the picker's dialog field. The selected position stays as it was,
 * and no listener is told.
 */
package com.syledor.tapatalkpro.forum.createforum;

import android.content.DialogInterface;

/**
 * Closes the colour picker.
 */
public final class CancelButtonListener implements DialogInterface.OnClickListener {
    public final ColorPickerDialog dialog;

    public CancelButtonListener(ColorPickerDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        dialog.dialog.dismiss();
    }
}
