/*
 * Reads the night bits of the resource configuration's uiMode. Both byTheme and pickByTheme return
 * the dark argument only for UI_MODE_NIGHT_YES, so an undefined night mode counts as light.
 */
package theme;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Picks a light or a dark value: the dark one when the configuration's night mode is on.
 */
public final class ColorUtils {
    public static boolean isDark(Context context) {
        int nightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return nightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    public static int byTheme(Context context, int light, int dark) {
        return isDark(context) ? dark : light;
    }

    public static int pickByTheme(Context context, int light, int dark) {
        return byTheme(context, light, dark);
    }
}
