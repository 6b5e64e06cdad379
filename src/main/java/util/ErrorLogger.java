/*
 * Logs the throwable's text and stack trace at error level under one tag.
 */
package util;

import android.util.Log;

public final class ErrorLogger {
    public static void log(Throwable throwable) {
        Log.e("ErrorLogger", String.valueOf(throwable), throwable);
    }
}
