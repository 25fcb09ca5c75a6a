/*
 * Static logging facade over android.util.Log. Every logging method ends in the private println,
 * which checks the enabled flag, turns a null message into "null" and a null tag into a fixed
 * default, and appends any throwable's stack trace. The long names and the format, detail and
 * throwable variants build at most the message, then forward to the short v, d, i, w and e
 * methods, which fix the priority. Format overloads pass through format, which falls back to the
 * raw pattern when formatting fails.
 */
package com.netflix.mediaclient;

import java.util.Locale;

/**
 * The SDK's logger. Every call goes through {@link android.util.Log} while logging is enabled;
 * {@link #disable()} (set from the app's "ngpDisableLogs" metadata) turns all of it off.
 * The format variants apply {@link String#format} only when the message is actually logged.
 */
public final class Log
{
    /**
     * volatile so a disable() call on one thread is seen by logging calls on other threads without
     * locking. It starts true, so logging is on until disable() runs.
     */
    private static volatile boolean enabled = true;

    private Log() {
    }

    /** Turns off all logging for the rest of the process. */
    public static void disable() {
        enabled = false;
    }

    /**
     * Reports only the global flag; unlike the two-argument overload it ignores android.util.Log's
     * per-tag level.
     */
    public static boolean isLoggable() {
        return enabled;
    }

    /**
     * True only when logging is enabled and the platform also allows this tag at this level.
     */
    public static boolean isLoggable(final String tag, final int level) {
        return enabled && android.util.Log.isLoggable(tag, level);
    }

    public static boolean isDebugEnabled() {
        return enabled;
    }

    // ---------------------------------------------------------------- core

    private static String format(final String format, final Object... args) {
        // A null format logs the text "null" instead of throwing from String.format.
        if (format == null) {
            return "null";
        }
        // Without arguments the pattern is returned untouched, so a lone % is never parsed: "rate
        // 100%" logs as "rate 100%".
        if (args == null || args.length == 0) {
            return format;
        }
        try {
            // Locale.US keeps output the same whatever the device locale: "%.1f" with 1.5 gives
            // "1.5", not "1,5".
            return String.format(Locale.US, format, args);
        } catch (final RuntimeException e) {
            // A bad pattern or mismatched arguments throw an IllegalFormatException, which is a
            // RuntimeException. The raw pattern is logged with its arguments dropped instead of
            // crashing the caller: "%d" with "x" logs "%d".
            return format;
        }
    }

    private static int println(final int priority, final String tag, final String msg, final Throwable t) {
        // Returns 0 when disabled, in place of the byte count android.util.Log.println returns.
        if (!enabled) {
            return 0;
        }
        String text = msg == null ? "null" : msg;
        // The stack trace goes on a new line after the message.
        if (t != null) {
            text = text + '\n' + android.util.Log.getStackTraceString(t);
        }
        // A null tag is logged under "nf_log".
        return android.util.Log.println(priority, tag == null ? "nf_log" : tag, text);
    }

    // ---------------------------------------------------------------- short names (android.util.Log style)

    public static int v(final String tag, final String msg) {
        // Java picks this overload over the varargs one for a call with two strings, so the
        // message is never treated as a format pattern.
        return println(android.util.Log.VERBOSE, tag, msg, null);
    }

    /**
     * Java prefers non-varargs matches, so a Throwable third argument picks this overload rather
     * than the Object... one, and the trace is appended.
     */
    public static int v(final String tag, final String msg, final Throwable t) {
        return println(android.util.Log.VERBOSE, tag, msg, t);
    }

    /**
     * Checks enabled before formatting, so a disabled logger skips the String.format work; println
     * checks again.
     */
    public static int v(final String tag, final String format, final Object... args) {
        return enabled ? println(android.util.Log.VERBOSE, tag, format(format, args), null) : 0;
    }

    public static int d(final String tag, final String msg) {
        return println(android.util.Log.DEBUG, tag, msg, null);
    }

    public static int d(final String tag, final String msg, final Throwable t) {
        return println(android.util.Log.DEBUG, tag, msg, t);
    }

    /**
     * Same as the overload above with the throwable and message swapped; both orders log identical
     * output.
     */
    public static int d(final String tag, final Throwable t, final String msg) {
        return println(android.util.Log.DEBUG, tag, msg, t);
    }

    public static int d(final String tag, final String format, final Object... args) {
        return enabled ? println(android.util.Log.DEBUG, tag, format(format, args), null) : 0;
    }

    public static int i(final String tag, final String msg) {
        return println(android.util.Log.INFO, tag, msg, null);
    }

    public static int i(final String tag, final String msg, final Throwable t) {
        return println(android.util.Log.INFO, tag, msg, t);
    }

    public static int i(final String tag, final String format, final Object... args) {
        return enabled ? println(android.util.Log.INFO, tag, format(format, args), null) : 0;
    }

    /** A warning under the name the request database uses. */
    public static int write(final String tag, final String msg) {
        return w(tag, msg);
    }

    public static int w(final String tag, final String msg) {
        return println(android.util.Log.WARN, tag, msg, null);
    }

    public static int w(final String tag, final String msg, final Throwable t) {
        return println(android.util.Log.WARN, tag, msg, t);
    }

    public static int w(final String tag, final Throwable t, final String msg) {
        return println(android.util.Log.WARN, tag, msg, t);
    }

    public static int w(final String tag, final String format, final Object... args) {
        return enabled ? println(android.util.Log.WARN, tag, format(format, args), null) : 0;
    }

    public static int e(final String tag, final String msg) {
        return println(android.util.Log.ERROR, tag, msg, null);
    }

    public static int e(final String tag, final String msg, final Throwable t) {
        return println(android.util.Log.ERROR, tag, msg, t);
    }

    public static int e(final String tag, final Throwable t, final String msg) {
        return println(android.util.Log.ERROR, tag, msg, t);
    }

    public static int e(final String tag, final String format, final Object... args) {
        return enabled ? println(android.util.Log.ERROR, tag, format(format, args), null) : 0;
    }

    // ---------------------------------------------------------------- long names

    public static void verbose(final String tag, final String msg) {
        // The long names return void, dropping the count the short names return.
        v(tag, msg);
    }

    public static void verbose(final String tag, final String format, final Object... args) {
        v(tag, format, args);
    }

    public static void debug(final String tag, final String msg) {
        d(tag, msg);
    }

    public static void debug(final String tag, final String msg, final Throwable t) {
        d(tag, msg, t);
    }

    public static void debug(final String tag, final String format, final Object... args) {
        d(tag, format, args);
    }

    public static void debug(final String tag, final Throwable t, final String msg) {
        d(tag, msg, t);
    }

    public static void info(final String tag, final String msg) {
        i(tag, msg);
    }

    public static void info(final String tag, final String msg, final Throwable t) {
        i(tag, msg, t);
    }

    public static void info(final String tag, final String format, final Object... args) {
        i(tag, format, args);
    }

    public static void info(final String tag, final Throwable t, final String msg) {
        i(tag, msg, t);
    }

    public static void warn(final String tag, final String msg) {
        w(tag, msg);
    }

    public static void warn(final String tag, final String msg, final Throwable t) {
        w(tag, msg, t);
    }

    public static void warn(final String tag, final Throwable t, final String msg) {
        w(tag, msg, t);
    }

    public static void warn(final String tag, final String format, final Object... args) {
        w(tag, format, args);
    }

    public static void error(final String tag, final String msg) {
        e(tag, msg);
    }

    public static void error(final String tag, final String msg, final Throwable t) {
        e(tag, msg, t);
    }

    public static void error(final String tag, final Throwable t, final String msg) {
        e(tag, msg, t);
    }

    public static void error(final String tag, final String format, final Object... args) {
        e(tag, format, args);
    }

    /**
     * Formats the pattern with args before the enabled check in println, then logs at ERROR with
     * the stack trace appended.
     */
    public static void error(final String tag, final Throwable t, final String format, final Object... args) {
        e(tag, format(format, args), t);
    }

    // ---------------------------------------------------------------- format variants

    public static void debugFormat(final String tag, final String format, final Object... args) {
        d(tag, format, args);
    }

    public static void debugf(final String tag, final String format, final Object... args) {
        d(tag, format, args);
    }

    public static void infof(final String tag, final String format, final Object... args) {
        i(tag, format, args);
    }

    /**
     * Logs at DEBUG.
     */
    public static void logFormatted(final String tag, final String format, final Object... args) {
        d(tag, format, args);
    }

    /**
     * Logs at ERROR, unlike debugFormat, debugf and logFormatted, which log at DEBUG.
     */
    public static void logArgs(final String tag, final String format, final Object... args) {
        e(tag, format, args);
    }

    /**
     * log writes at DEBUG, while logMessage below writes at ERROR.
     */
    public static void log(final String tag, final String msg) {
        d(tag, msg);
    }

    public static void logMessage(final String tag, final String msg) {
        e(tag, msg);
    }

    public static void debugWithDetail(final String tag, final String msg, final String detail) {
        // A null detail logs msg alone; otherwise the two are joined by ": ", so ("saved", "3
        // rows") logs "saved: 3 rows". The result goes to the two-string d, so a % in either part
        // is not formatted.
        d(tag, detail == null ? msg : msg + ": " + detail);
    }

    // ---------------------------------------------------------------- throwable variants

    public static void errorFormat(final String tag, final Throwable t, final String msg) {
        // No formatting happens despite the name: msg is logged as is at ERROR with the stack
        // trace.
        e(tag, msg, t);
    }

    public static void errorWithCause(final String tag, final Throwable t, final String msg) {
        e(tag, msg, t);
    }

    public static void errorWithThrowable(final String tag, final Throwable t, final String msg) {
        e(tag, msg, t);
    }

    public static void exception(final String tag, final Throwable t, final String msg) {
        e(tag, msg, t);
    }

    /**
     * This and the next three methods accept either argument order, and all log at ERROR with the
     * trace appended.
     */
    public static void logException(final String tag, final Throwable t, final String msg) {
        e(tag, msg, t);
    }

    public static void logException(final String tag, final String msg, final Throwable t) {
        e(tag, msg, t);
    }

    public static void logThrowable(final String tag, final Throwable t, final String msg) {
        e(tag, msg, t);
    }

    public static void logThrowable(final String tag, final String msg, final Throwable t) {
        e(tag, msg, t);
    }

    /** The throwable's stack trace as text; empty for null (as android.util.Log does). */
    public static String getStackTraceString(final Throwable t) {
        return android.util.Log.getStackTraceString(t);
    }

    /**
     * getStackTrace and describeThrowable both return the same text as getStackTraceString.
     */
    public static String getStackTrace(final Throwable t) {
        return getStackTraceString(t);
    }

    public static String describeThrowable(final Throwable t) {
        return getStackTraceString(t);
    }
}
