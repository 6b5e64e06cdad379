/*
 * Null counts as empty, so callers can skip a separate null check before reading.
 */
package util;

import java.util.Collection;

/**
 * Checks on collections.
 */
public final class CollectionUtils {
    /**
     * True for a null or empty list.
     */
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
