/*
 * Null and zero length count as empty; a text of only spaces does not.
 */
package text;

public final class StringUtils {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean notEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
