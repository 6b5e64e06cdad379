/*
 * Derives colours and tinted icons from the current theme. The primary colour comes from the theme
 * attribute, the text colour follows the night mode, and icons are tinted with the text colour.
 * getTabBarColor uses the primary colour in light mode and a fixed colour resource in dark mode,
 * while the tab text colours stay the same in both.
 */
package util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.syledor.tapatalkpro.activity.R;

import theme.ColorUtils;

/**
 * The theme's colours, and icons tinted for the light or the dark theme.
 */
public final class ThemeHelper {
    public static int getThemeColor(Context context) {
        TypedValue value = new TypedValue();
        // Passing true follows a reference to its final value, so data holds the colour int rather
        // than a resource id.
        context.getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    public static int getTextColor(Context context) {
        return ColorUtils.byTheme(context, Color.BLACK, Color.WHITE);
    }

    public static Drawable getThemedDrawable(Context context, int drawableRes) {
        // mutate lets the tint apply to this drawable only, not to other users of the same cached
        // resource.
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes).mutate();
        drawable.setTint(getTextColor(context));
        return drawable;
    }

    public static Drawable getMenuIcon(Context context, int drawableRes) {
        return getThemedDrawable(context, drawableRes);
    }

    public static int getTabBarColor(Context context) {
        return ColorUtils.byTheme(context, getThemeColor(context), ContextCompat.getColor(context, R.color.background_black_4f5255));
    }

    public static void styleTabLayout(Context context, TabLayout tabLayout) {
        tabLayout.setSelectedTabIndicatorColor(getSelectedTabTextColor(context));
    }

    public static int getSelectedTabTextColor(Context context) {
        return Color.WHITE;
    }

    public static int getUnselectedTabTextColor(Context context) {
        return 0xb3ffffff;
    }
}
