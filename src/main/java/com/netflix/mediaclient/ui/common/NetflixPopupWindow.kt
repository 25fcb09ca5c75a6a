/*
 * Places a non-focusable popup in one corner of an activity's content view, offset by a margin
 * plus the larger of the display cutout's safe inset and the system bar inset on each side. show
 * registers application-wide lifecycle callbacks, computes a PopupWindowLocation, lets the
 * subclass fill its content, then shows at once or waits for the content view to attach. The
 * callbacks dismiss the popup when the activity it was last shown in finishes or is destroyed.
 * dismiss unregisters them, so registration lasts from the first show to the next dismiss.
 */
package com.netflix.mediaclient.ui.common

import android.app.Activity
import android.app.Application
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.graphics.Insets
import androidx.core.view.DisplayCutoutCompat
import com.netflix.mediaclient.android.app.ActivityLifecycleAdapter
import com.netflix.mediaclient.util.WindowUtils.getDisplayCutout
import com.netflix.mediaclient.util.WindowUtils.getSystemBarInsets
import com.netflix.mediaclient.util.WindowUtils.safeInsetBottom
import com.netflix.mediaclient.util.WindowUtils.safeInsetLeft
import com.netflix.mediaclient.util.WindowUtils.safeInsetRight
import com.netflix.mediaclient.util.WindowUtils.safeInsetTop
import com.netflix.nfgsdk.R

abstract class NetflixPopupWindow(private val context: Context) : PopupWindow() {

    private val application = context.applicationContext as Application

    // Hash of the activity the popup was last shown in; used to dismiss it when that activity goes away.
    private var anchorHash = -1
    /**
     * Stops repeated show calls from registering the same callbacks twice; dismiss resets it.
     */
    private var registered = false

    /**
     * The attach listener reads this when it fires, so it uses the location from the latest show
     * call.
     */
    protected var popupWindowLocation = PopupWindowLocation.NONE

    private val lifecycleCallbacks = object : ActivityLifecycleAdapter() {
        // A finishing activity is caught at pause, before onActivityDestroyed, so the popup goes
        // away earlier.
        override fun onActivityPaused(activity: Activity) {
            if (activity.isFinishing && activity.hashCode() == anchorHash) {
                dismiss()
            }
        }

        override fun onActivityDestroyed(activity: Activity) {
            if (activity.hashCode() == anchorHash) {
                dismiss()
            }
        }
    }

    init {
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Not focusable, so the activity keeps key and input focus while the popup is up.
        isFocusable = false
        animationStyle = R.style.SdkNotificationAnimation
    }

    /**
     * The default ignores gravity and returns the same dimension as the vertical margin; overrides
     * can vary it per corner.
     */
    open fun getHorizontalMargin(gravity: Int): Int {
        return context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)
    }

    protected open fun getVerticalMargin(): Int {
        return context.resources.getDimensionPixelSize(R.dimen.overlay_component_margin)
    }

    fun show(activity: Activity, gravity: Int = Gravity.TOP or Gravity.RIGHT) {

        if (!registered) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
            registered = true
            anchorHash = activity.hashCode()
        }
        // Recomputed on every show, so changed insets, for example after rotation, produce new
        // offsets.
        popupWindowLocation = PopupWindowLocation.createLocationWithMarginAndCutout(
            gravity,
            getVerticalMargin(),
            getHorizontalMargin(gravity),
            WindowMeasures.displayCutout(activity),
            WindowMeasures.systemBarInsets(activity)
        )
        // The activity is passed as the Context, so the content is ready before the window is
        // shown.
        updateContentView(activity)
        anchorHash = activity.hashCode()
        val view = activity.findViewById<View>(android.R.id.content)
        // showAtLocation needs a view that is attached to a window; otherwise the listener waits
        // for attachment and removes itself after the first one, so it shows only once.
        if (view.isAttachedToWindow) {
            showAtLocation(view, popupWindowLocation.gravity, popupWindowLocation.x, popupWindowLocation.y)
        } else {
            view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    showAtLocation(view, popupWindowLocation.gravity, popupWindowLocation.x, popupWindowLocation.y)
                    view.removeOnAttachStateChangeListener(this)
                }

                override fun onViewDetachedFromWindow(v: View) {}
            })
        }
    }

    /**
     * Runs for every dismissal, including those started by the callbacks, so the next show
     * registers again and records its own activity.
     */
    override fun dismiss() {
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        registered = false
        super.dismiss()
    }

    protected abstract fun updateContentView(context: Context)

    /**
     * For showAtLocation, x and y are offsets from the edges named by gravity; with RIGHT, x is
     * measured in from the right edge.
     */
    data class PopupWindowLocation(
        var gravity: Int,
        var x: Int,
        var y: Int) {
        companion object {
            /**
             * The -1 values are a sentinel, returned for any gravity that is not one of the four
             * exact corners.
             */
            val NONE = PopupWindowLocation(-1, -1, -1)

            /**
             * coerceAtLeast takes the larger inset before the margin is added. Example: TOP or
             * RIGHT, margin 16, cutout right 0 and top 80, bars right 0 and top 63 gives x = 16
             * and y = 16 + 80 = 96.
             */
            fun createLocationWithMarginAndCutout(
                gravity: Int, verticalMargin: Int, horizontalMargin: Int, displayCutoutCompat: DisplayCutoutCompat?, systemBarsInset: Insets?
            ) = when (gravity) {
                // Matching is exact, so START or TOP, or a corner combined with extra flags, falls
                // through to NONE.
                Gravity.TOP or Gravity.LEFT -> PopupWindowLocation(
                    gravity, horizontalMargin + WindowMeasures.leftInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.left ?: 0
                    ), verticalMargin + WindowMeasures.topInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.top ?: 0
                    )
                )
                // Bottom corners use bottom insets for y, because y is measured up from the bottom
                // edge.
                Gravity.BOTTOM or Gravity.LEFT -> PopupWindowLocation(
                    gravity, horizontalMargin + WindowMeasures.leftInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.left ?: 0
                    ), verticalMargin + WindowMeasures.bottomInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.bottom ?: 0
                    )
                )
                Gravity.TOP or Gravity.RIGHT -> PopupWindowLocation(
                    gravity, horizontalMargin + WindowMeasures.rightInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.right ?: 0
                    ), verticalMargin + WindowMeasures.topInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.top ?: 0
                    )
                )
                Gravity.BOTTOM or Gravity.RIGHT -> PopupWindowLocation(
                    gravity, horizontalMargin + WindowMeasures.rightInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.right ?: 0
                    ), verticalMargin + WindowMeasures.bottomInset(
                        displayCutoutCompat
                    ).coerceAtLeast(
                        systemBarsInset?.bottom ?: 0
                    )
                )
                else -> NONE
            }
        }
    }
}

/**
 * [WindowUtils][com.netflix.mediaclient.util.WindowUtils]' cutout and system-bar measures under
 * the names the popup's placement calls them by.
 */
private object WindowMeasures {
    /**
     * Each function only forwards to the matching WindowUtils extension and passes nullable
     * receivers straight through.
     */
    fun displayCutout(activity: Activity): DisplayCutoutCompat? = activity.getDisplayCutout()

    fun systemBarInsets(activity: Activity): Insets? = activity.getSystemBarInsets()

    fun leftInset(cutout: DisplayCutoutCompat?): Int = cutout.safeInsetLeft()

    fun topInset(cutout: DisplayCutoutCompat?): Int = cutout.safeInsetTop()

    fun rightInset(cutout: DisplayCutoutCompat?): Int = cutout.safeInsetRight()

    fun bottomInset(cutout: DisplayCutoutCompat?): Int = cutout.safeInsetBottom()
}
