/*
 * Chooses between light and dark values through ColorUtils.isDark. resolve works on any objects.
 * getColorForTheme picks a resource id first and only then resolves it to a colour int, so both
 * ids must name colour resources.
 */
package util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import theme.ColorUtils;

public final class ThemeColors {
    public static Object resolve(Context context, Object light, Object dark) {
        return ColorUtils.isDark(context) ? dark : light;
    }

    /**
     * The colour of the light or the dark colour resource.
     */
    public static int getColorForTheme(Context context, int lightRes, int darkRes) {
        return ContextCompat.getColor(context, ColorUtils.byTheme(context, lightRes, darkRes));
    }

    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
