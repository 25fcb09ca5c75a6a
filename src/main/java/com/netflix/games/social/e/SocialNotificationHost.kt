package com.netflix.games.social.e

import android.content.Context
import android.view.View
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.ui.common.NetflixPopupWindow
import com.netflix.nfgsdk.internal.sdknotification.plugin.NotificationPlugin
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Shows a notification plugin's notifications on the current activity, one at a time: each time
 * the plugin has something to show, its view pops up at the top of the activity for
 * [DISPLAY_MILLIS], and the plugin hears it was shown, tapped or dismissed.
 */
internal class SocialNotificationHost(
    private val plugin: NotificationPlugin,
    private val tracker: AppStateTracker,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    fun start() {
        launch { plugin.observeValidity().collect { show() } }
    }

    private suspend fun show() {
        val activity = tracker.getCurrentActivity()?.takeUnless { it.isFinishing || it.isDestroyed } ?: return
        val key = UUID.randomUUID().toString()
        val view = plugin.buildNotification(activity, key) ?: return
        val popup = Popup(activity, view)
        view.setOnClickListener {
            plugin.onClicked(activity, key)
            popup.dismiss()
        }
        popup.show(activity)
        plugin.reportPending(key)
        delay(DISPLAY_MILLIS)
        popup.dismiss()
        plugin.onDismissed(key)
    }

    private class Popup(context: Context, private val view: View) : NetflixPopupWindow(context) {
        override fun updateContentView(context: Context) {
            contentView = view
        }
    }

    private companion object {
        const val DISPLAY_MILLIS = 3_000L
    }
}
