package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in the "nfxpref" shared preferences (the file TestParamsLoader copies the
 * automation settings into and logs). Writes are applied in the background; {@link #flush} waits
 * until they are on disk. Callers reach the same reads and writes under several names
 * (getString/getStringPref/readString, putString/putStringPref/writeString, ...).
 */
public final class PreferenceUtils {
    private static final String PREFS_NAME = "nfxpref";

    private PreferenceUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String readString(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    /** A null value removes the key. */
    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putStringPref(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void writeString(Context context, String key, String value) {
        putString(context, key, value);
    }

    /** False when the key was never set. */
    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putBooleanPref(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static long getLongPref(Context context, String key, long defaultValue) {
        return getLong(context, key, defaultValue);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void putLongPref(Context context, String key, long value) {
        putLong(context, key, value);
    }

    public static int getIntPref(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    /** Whether the value was written. */
    public static boolean putIntPref(Context context, String key, int value) {
        return prefs(context).edit().putInt(key, value).commit();
    }

    public static void writeInt(Context context, String key, int value) {
        putIntPref(context, key, value);
    }

    public static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void removePref(Context context, String key) {
        remove(context, key);
    }

    public static void removeString(Context context, String key) {
        remove(context, key);
    }

    /**
     * A sign-in or signup flow started: the end-of-trial mark (set when a trial's end sent the
     * player to the sign-in screen) is cleared.
     */
    public static void onLoginFlowStarted(Context context) {
        putBoolean(context, "nf_user_end_of_trial", false);
    }

    /** Blocks until every write applied so far is on disk. */
    public static void flush(Context context) {
        prefs(context).edit().commit();
    }
}
