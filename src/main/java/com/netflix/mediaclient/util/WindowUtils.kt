/*
 * Extension helpers on Context and Activity: they read the app icon, switch to immersive full
 * screen, and read the window bounds, the display cutout and the system-bar or navigation-bar
 * insets. Their branches use newer platform APIs on API 30 (R) and later. The inset readers go
 * through the decor view's root window insets, which are null while the view is not attached, and
 * then return null. The nullable safeInset helpers turn a null cutout into 0 so callers can do
 * arithmetic directly.
 */
package com.netflix.mediaclient.util

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object WindowUtils {

    @JvmStatic
    fun android.content.Context.getAppIconResId(): Int {
        // Gives 0 when the manifest sets no icon.
        return applicationInfo.icon
    }

    @JvmStatic
    fun android.content.Context.getAppIconDrawable(): android.graphics.drawable.Drawable {
        return applicationInfo.loadIcon(packageManager)
    }

    // Extension to hide system bars for immersive mode
    @JvmStatic
    fun Activity.hideSystemBars() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Lets content extend into the cutout on the short screen edges; this is set only on
            // API 30 and later.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }

        WindowInsetsControllerCompat(window, window.decorView).let { controller ->
            controller.hide(WindowInsetsCompat.Type.systemBars())
            // A swipe shows the bars for a while, and then they hide again without further calls.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        }
    }

    // Extension to get window bounds compatible with all API levels
    @JvmStatic
    fun Activity.getWindowBounds(): Rect {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                val windowMetrics = windowManager.currentWindowMetrics
                // The bounds of the whole window as the window manager currently reports them.
                windowMetrics.bounds
            }
            else -> {
                val displayMetrics = resources.displayMetrics
                // A rect at the origin sized from the resource display metrics; for example, 1080
                // by 2220 gives Rect(0, 0, 1080, 2220).
                Rect(0, 0, displayMetrics.widthPixels, displayMetrics.heightPixels)
            }
        }
    }

    // Extension to get display cutout compatible with all API levels
    @JvmStatic
    fun Activity.getDisplayCutout(): DisplayCutoutCompat? {
        val decorView = window.decorView
        // Null when the decor view is not attached to a window, so the method then returns null.
        decorView.rootWindowInsets?.let { insets ->
            val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets)
            return windowInsetsCompat.displayCutout
        }
        return null
    }

    fun DisplayCutoutCompat?.safeInsetTop(): Int {
        // A null cutout means no cutout, so its inset counts as 0.
        return this?.safeInsetTop ?: 0
    }

    fun DisplayCutoutCompat?.safeInsetRight(): Int {
        return this?.safeInsetRight ?: 0
    }

    fun DisplayCutoutCompat?.safeInsetBottom(): Int {
        return this?.safeInsetBottom ?: 0
    }

    fun DisplayCutoutCompat?.safeInsetLeft(): Int {
        return this?.safeInsetLeft ?: 0
    }

    @JvmStatic
    fun Activity.getSystemBarInsets(): Insets? {
        val decorView = window.decorView
        decorView.rootWindowInsets?.let { insets ->
            val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, decorView)
            return windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars())
        }
        return null
    }

    @JvmStatic
    fun Activity.getNavigationBarInsets(): Insets? {
        val decorView = window.decorView
        decorView.rootWindowInsets?.let { insets ->
            val windowInsetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, decorView)
            // Covers navigation bars only, unlike getSystemBarInsets, which also covers the status
            // bar.
            return windowInsetsCompat.getInsets(WindowInsetsCompat.Type.navigationBars())
        }
        return null
    }

    /**
     * Finds the [Activity] instance within the Context hierarchy.
     *
     * @return The nearest Activity, or null if no Activity is found in the hierarchy.
     */
    @JvmStatic
    tailrec fun android.content.Context.findActivity(): Activity? = when (this) {
        is Activity -> this
        is android.content.ContextWrapper -> baseContext.findActivity()
        else -> null
    }
}
