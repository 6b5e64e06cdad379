/*
 * Robolectric tests of ColorPickerDialog. Each test opens the picker with a default hex and a
 * cancel flag, and records listener calls in reports as text holding the hex and the colour in
 * hexadecimal. The tests check which swatch starts selected, that a tap then OK reports a change
 * and then a selection, that an upper-case default matches no swatch, and that the cancel button
 * is hidden unless asked for.
 */
package screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.syledor.tapatalkpro.activity.R;
import com.syledor.tapatalkpro.forum.createforum.ColorPickerDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import activity.BaseActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ColorPickerDialogTest {
    private final ArrayList<String> reports = new ArrayList<>();

    /**
     * Builds a fresh activity on every call, so a test that calls show twice gets two separate
     * dialogs sharing one reports list.
     */
    private ColorPickerDialog show(String defaultValue, boolean isShowCancel) {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        ColorPickerDialog picker = new ColorPickerDialog(activity, new ColorPickerDialog.ColorSelectionListener() {
            public void onColorSelected(String hex, Integer color) {
                reports.add("selected " + hex + " " + Integer.toHexString(color));
            }

            public void onColorChanged(String hex, Integer color) {
                reports.add("changed " + hex + " " + Integer.toHexString(color));
            }
        });
        picker.showColorPicker(defaultValue, isShowCancel);
        return picker;
    }

    @Test
    public void tappedSwatchIsReportedAndChosenOnOk() {
        ColorPickerDialog picker = show("#f8f8f8", true);
        assertTrue(picker.dialog.isShowing());
        // There are 48 swatches, and the lower-case default matches the first one.
        assertEquals(48, picker.adapter.getItemCount());
        assertEquals(0, picker.adapter.selectedPosition);
        RecyclerView grid = (RecyclerView) picker.container.getChildAt(0);
        // RecyclerView creates no view holders until it is measured and laid out, so without these
        // steps findViewHolderForAdapterPosition(5) returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 600, 3000);
        grid.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(5, picker.adapter.selectedPosition);
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Drains the main looper so that work posted by the OK click runs before the asserts.
        ForumTestCase.idle();
        int color = ContextCompat.getColor(picker.context, R.color.create_color6);
        // Builds the expected hex as # plus six lower-case digits of the RGB bits, with alpha
        // dropped, which is the form the dialog stores.
        String hex = String.format("#%06x", color & 0xffffff);
        assertEquals(hex, picker.hexColors.get(5));
        String argb = Integer.toHexString(color);
        // The change report must come before the selection report.
        assertEquals(java.util.Arrays.asList("changed " + hex + " " + argb, "selected " + hex + " " + argb), reports);
    }

    @Test
    public void upperCaseDefaultSelectsNothingAndCancelCloses() {
        ColorPickerDialog picker = show("#F8F8F8", true);
        // Matching of the default is case-sensitive: the same colour in upper case finds no
        // swatch, and OK then reports nothing.
        assertEquals(-1, picker.adapter.selectedPosition);
        picker.dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(reports.isEmpty());
        picker = show("#f8f8f8", true);
        picker.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ForumTestCase.idle();
        assertFalse(picker.dialog.isShowing());
    }

    @Test
    public void noCancelButtonWhenNotAsked() {
        ColorPickerDialog picker = show("#f8f8f8", false);
        assertEquals(View.GONE, picker.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }
}
