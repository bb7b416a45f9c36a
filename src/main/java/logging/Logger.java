/*
 * Writes a message to the Android log, with the stack trace of an optional throwable appended, and
 * keeps the same text in a shared in-memory list that tests read back by index.
 */
package logging;

import android.util.Log;

import java.util.ArrayList;

import config.HookConfig;

public final class Logger {
    /** Every message logged so far, with its stack trace. */
    public static final ArrayList<String> entries = new ArrayList<>();

    private Logger() {
    }

    /** Writes to android.util.Log under HookConfig.TAG at the given priority. */
    public static void log(String msg, Throwable e, int priority) {
        String text = e == null ? msg : msg + "\n" + Log.getStackTraceString(e);
        Log.println(priority, HookConfig.TAG, text);
        synchronized (entries) {
            entries.add(text);
        }
    }
}
