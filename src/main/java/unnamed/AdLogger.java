/*
 * Every public logging method funnels into one private write step. That step drops lines below
 * warning level unless debugging is on, turns the message into text, appends a stack trace when
 * one is given, and hands the line to Log.println. The debug state is read afresh on each call, so
 * turning it on or off affects the next line. The three-argument variants add a caller-side
 * switch, and one variant puts a session tag before the message.
 */
package unnamed;

import android.util.Log;

/**
 * The ad SDK's log: each method writes one line to android.util.Log under the given tag, at the
 * level its name tells (debug for the names that tell none). Debug and info lines are written only
 * while debugging is on ({@link #isDebug()}); warnings and errors always.
 */
public final class AdLogger {

    /**
     * Used in place of a null tag.
     */
    private static final String DEFAULT_TAG = "AdLogger";

    private AdLogger() {
    }

    /**
     * Read from DebugModeHelper on every call; nothing is cached here.
     */
    public static boolean isDebug() {
        return DebugModeHelper.INSTANCE.isDebug();
    }

    /**
     * This and the next two return exactly what isDebug returns.
     */
    public static boolean isDebugEnabled() {
        return isDebug();
    }

    public static boolean isEnabled() {
        return isDebug();
    }

    public static boolean offlineMode() {
        return isDebug();
    }

    private static void write(int priority, String tag, Object msg, Throwable tr) {
        // Log priorities rise from VERBOSE through DEBUG, INFO and WARN to ERROR, so with
        // debugging off an INFO line (4, below WARN's 5) returns here while WARN and ERROR lines
        // go on.
        if (priority < Log.WARN && !isDebug()) {
            return;
        }
        // String.valueOf turns a null message into the text null instead of throwing.
        String text = String.valueOf(msg);
        if (tr != null) {
            // The trace follows the message on a new line, so one println carries both.
            text = text + '\n' + Log.getStackTraceString(tr);
        }
        Log.println(priority, tag == null ? DEFAULT_TAG : tag, text);
    }

    /**
     * Verbose lines are held back like debug ones when debugging is off.
     */
    public static void logVerbose(String tag, Object msg) { write(Log.VERBOSE, tag, msg, null); }
    public static void trace(String tag, Object msg) { write(Log.VERBOSE, tag, msg, null); }

    public static void d(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void debug(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void log(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logDebug(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logEvent(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logCallback(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logLoad(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logPlay(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void logShow(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void writeLog(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void pageNumber(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void lastSyncTime(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void isPaused(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }
    public static void hasStoragePermission(String tag, Object msg) { write(Log.DEBUG, tag, msg, null); }

    /** The third argument turns the line on or off. */
    public static void d(String tag, Object msg, boolean enabled) { if (enabled) d(tag, msg); }
    public static void log(String tag, Object msg, boolean enabled) { if (enabled) log(tag, msg); }
    /**
     * Calls the two-argument logInfo, not itself, so there is no recursion.
     */
    public static void logInfo(String tag, Object msg, boolean enabled) { if (enabled) logInfo(tag, msg); }

    /** The session tag goes before the message. */
    public static void logDebugTagged(String tag, Object msg, String sessionTag) {
        // For example, session tag s1 and message start give the line s1 start; a null session tag
        // prints as null.
        write(Log.DEBUG, tag, sessionTag + ' ' + msg, null);
    }

    public static void i(String tag, Object msg) { write(Log.INFO, tag, msg, null); }
    public static void info(String tag, Object msg) { write(Log.INFO, tag, msg, null); }
    public static void logInfo(String tag, Object msg) { write(Log.INFO, tag, msg, null); }

    public static void w(String tag, Object msg) { write(Log.WARN, tag, msg, null); }
    public static void warn(String tag, Object msg) { write(Log.WARN, tag, msg, null); }
    public static void logWarn(String tag, Object msg) { write(Log.WARN, tag, msg, null); }
    public static void logWarning(String tag, Object msg) { write(Log.WARN, tag, msg, null); }

    public static void e(String tag, Object msg) { write(Log.ERROR, tag, msg, null); }
    public static void error(String tag, Object msg) { write(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, Object msg) { write(Log.ERROR, tag, msg, null); }
    public static void writeError(String tag, Object msg) { write(Log.ERROR, tag, msg, null); }
    public static void logError(String tag, Object msg, Throwable tr) { write(Log.ERROR, tag, msg, tr); }
    /**
     * The message is empty, so the written line is a newline followed by the trace.
     */
    public static void logException(String tag, Throwable tr) { write(Log.ERROR, tag, "", tr); }
}
