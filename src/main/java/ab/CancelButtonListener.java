package ab;

import android.content.DialogInterface;

import com.syledor.tapatalkpro.forum.createforum.ColorPickerDialog;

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
