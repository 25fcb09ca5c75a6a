/*
 * Answers form-factor questions for a Context from its screen-layout size, UI mode and declared
 * system features. Each check reads the system anew on every call and keeps no state. isStb builds
 * on isTv, so changing the TV test also changes which devices count as set-top boxes.
 */
package com.netflix.mediaclient.util

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Build

/** Device form-factor checks from the system's features and configuration. */
object DeviceUtils {
    @JvmStatic
    fun isTablet(context: Context): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE

    @JvmStatic
    fun isTv(context: Context): Boolean {
        // Without a UiModeManager the mode test is false, and only the leanback feature can mark a
        // TV.
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /** A set-top box: a TV device without a built-in screen of its own (no touch, not a TV set). */
    @JvmStatic
    fun isStb(context: Context): Boolean =
        isTv(context) && !context.packageManager.hasSystemFeature(PackageManager.FEATURE_LIVE_TV)

    @JvmStatic
    fun isChromeOs(context: Context): Boolean =
        context.packageManager.hasSystemFeature("org.chromium.arc") ||
            context.packageManager.hasSystemFeature("org.chromium.arc.device_management")

    @JvmStatic
    fun isSmartDisplay(context: Context): Boolean {
        val uiModeManager = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // A null manager yields false.
        return uiModeManager?.currentModeType == Configuration.UI_MODE_TYPE_APPLIANCE
    }

    /** "<manufacturer> <model>". */
    @JvmStatic
    fun getManufacturerModel(): String = "${Build.MANUFACTURER} ${Build.MODEL}"
}
