package androidx.navigation.fragment;

import java.util.Collection;

/**
 * The project's own list helper.
 */
public final class d_2 {
    /**
     * True for a null or empty list.
     */
    public static boolean U(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
