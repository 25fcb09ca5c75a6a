/*
 * Reads the running app's own package metadata through PackageManager and derives version strings,
 * install and update timestamps and the launch intent from it. Every accessor goes through
 * getPackageInfo, which turns any failure into null. Each public method then maps that null to its
 * own fallback: null for strings and intents, -1 for times and the long code, and "N/A" for the
 * build version. Nothing is cached, so each call queries PackageManager again.
 */
package com.netflix.mediaclient.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class AppInfoUtils {
    public static String getLibraryVersion() {
        return "1.10.1";
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            // Catching Throwable means callers only ever see null on failure, whether the package
            // lookup fails or the context misbehaves.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 128);
        } catch (Throwable e) {
            return null;
        }
    }

    public static String getVersionNameAndCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        if (packageInfo == null) {
            return null;
        }
        // Joins the name and the int version code with a space; for example, name "2.3" and code
        // 45 give "2.3 45", and a null versionName appears as the text "null".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(packageInfo.versionName);
        stringBuilder.append(" ");
        // Uses the int versionCode field, while getVersionCode and getLongVersionCode read
        // getLongVersionCode, which also carries the major version code; the two differ when a
        // major code is set.
        stringBuilder.append(packageInfo.versionCode);
        return stringBuilder.toString();
    }

    /**
     * The app's version name; null when the package info could not be read.
     */
    public static String getAppVersion(Context context) {
        return getVersionName(context);
    }

    /**
     * The Android release the app runs on, for example "15".
     */
    public static String getAppOsVersion(Context context) {
        // Only the system build constant is read; the context plays no part in the result.
        return Build.VERSION.RELEASE;
    }

    public static String getVersionName(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? null : packageInfo.versionName;
    }

    public static String getVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // The code is returned as decimal text, for example 1203 becomes "1203", so
        // getBuildVersion can pass it through unchanged.
        return packageInfo == null ? null : String.valueOf(packageInfo.getLongVersionCode());
    }

    /** The version code as a number; -1 when the package info could not be read. */
    public static long getLongVersionCode(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        return packageInfo == null ? -1 : packageInfo.getLongVersionCode();
    }

    /** The game's build (its version code) as the game menu shows it: "N/A" when unreadable. */
    public static String getBuildVersion(Context context) {
        String versionCode = getVersionCode(context);
        return versionCode == null ? "N/A" : versionCode;
    }

    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // -1 marks the value as unavailable; a real value is milliseconds since the epoch.
        long installTime = -1;
        if (packageInfo != null) {
            installTime = packageInfo.firstInstallTime;
        }
        return installTime;
    }

    public static long getLastUpdateTime(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        long updateTime = -1;
        if (packageInfo != null) {
            updateTime = packageInfo.lastUpdateTime;
        }
        return updateTime;
    }

    public static Intent getLaunchIntent(Context context) {
        PackageInfo packageInfo = getPackageInfo(context);
        // The package name comes from PackageInfo, so a failed lookup gives null before the launch
        // intent is requested; the launch lookup itself can also return null when the package has
        // no launcher entry.
        return packageInfo == null ? null : context.getPackageManager().getLaunchIntentForPackage(packageInfo.packageName);
    }
}
