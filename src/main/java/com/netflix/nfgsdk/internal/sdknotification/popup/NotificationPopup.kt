/*
 * Shows a NotificationsView in a popup window anchored at the top corner that matches the layout
 * direction of the activity's locale. The popup stays up for a configurable duration, and a caller
 * callback runs shortly after it appears. showNotification stores the view and a weak activity
 * reference; updateContentView and getHorizontalMargin read them, and dismiss clears both.
 * showNotification suspends until both the display duration and the delayed callback have
 * finished, and it does not call dismiss itself.
 */
package com.netflix.nfgsdk.internal.sdknotification.popup

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.mediaclient.util.DisplayUtils
import com.netflix.mediaclient.util.l10n.LocaleUtils
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import java.lang.ref.WeakReference
import java.util.Locale
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay

internal class NotificationPopup(
    context: Context,
    private val provider: GameMenuButtonInfoProvider
) : NetflixPopupWindow(context) {
    val animTimeMs: Int =
        context.resources.getInteger(R.integer.activity_transition_anim_time_ms)

    private var notificationsView: NotificationsView? = null
    /**
     * Held weakly so the popup does not keep the activity alive; once the reference is cleared,
     * getHorizontalMargin adds no extra margin.
     */
    private var activityRef: WeakReference<Activity>? = null

    suspend fun showNotification(
        activity:  Activity,
        notificationsView: NotificationsView,
        showCallback: suspend () -> Unit
    ) {
        activityRef = WeakReference(activity)
        this.notificationsView = notificationsView

        // Only the first locale of the localized configuration decides whether the layout is
        // right-to-left.
        val locale: Locale = LocaleUtils.getLocalizedContext(activity).resources.configuration.locales.get(0)
        val isRtl = TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL
        val gravity = if (isRtl) {
            Gravity.TOP or Gravity.LEFT // Top-Left
        } else {
            Gravity.TOP or Gravity.RIGHT   // Top-Right
        }

        // Both fields are assigned before show, so the overrides below can read them.
        show(activity, gravity)

        /**
         * Runs the client's display callback after a short delay while the popup stays shown.
         */
        val scope = CoroutineScope(coroutineContext)
        // Started as a child of the caller's context, so the callback runs 300 ms after show while
        // the duration delay below runs at the same time.
        val deferred = scope.async {
            delay(SHOW_CALLBACK_DELAY)
            showCallback()
        }

        // The preference is a millisecond count stored as a string. A missing or empty value falls
        // back to 2400 ms, and a non-numeric value makes toLong throw.
        val duration = PreferenceUtils.getString(activity, "notification_delay_duration", "").let {
            if (it.isNullOrEmpty()) NOTIFICATION_DEFAULT_DURATION
            else it.toLong()
        }
        delay(duration)

        // The method returns after the longer of the duration and 300 ms plus the callback's run
        // time. For example, with the 2400 ms default, it returns at about 2400 ms unless the
        // callback takes more than 2100 ms.
        deferred.await()
    }

    override fun updateContentView(context: Context) {
        setContentView(notificationsView)
    }

    override fun dismiss() {
        notificationsView = null
        activityRef?.clear()
        activityRef = null
        super.dismiss()
    }

    /**
     * The extra margin applies only when the provider reports TopRight and the requested gravity
     * is exactly TOP or RIGHT. For example, a window width of 1080 and an anchor left of 960 add
     * 120 px to the base margin.
     */
    override fun getHorizontalMargin(location: Int): Int {
        var extraMargin = 0
        activityRef?.get()?.let {
            val width = DisplayUtils.getWindowBounds(it).width()
            val anchorViewLocationWindow: Rect = provider.getRectOnScreen(it)
            if (provider.getLocation(it) == Location.TopRight && location == Gravity.TOP or Gravity.RIGHT) {
                extraMargin = width - anchorViewLocationWindow.left
            }
        }
        return super.getHorizontalMargin(location) + extraMargin
    }

    private companion object {
        /**
         * Both constants are milliseconds, as passed to delay.
         */
        const val SHOW_CALLBACK_DELAY: Long = 300
        const val NOTIFICATION_DEFAULT_DURATION: Long = 2400
    }
}
