/*
 * Opens the system share chooser for a plain-text message and reports back how it ended. launch
 * puts the message, link, start time and request id into the intent extras, and onCreate builds
 * the share text from them and opens the chooser for a result. The chooser reports the picked
 * component through a broadcast to this app, which chosenReceiver stores. onActivityResult then
 * logs Shared with that package, or Cancelled if no pick arrived, together with the elapsed time
 * and the request id, and finishes. The receiver stays registered from onCreate until onDestroy.
 */
package com.netflix.mediaclient.ui.sharing

import android.app.Activity
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import com.netflix.games.internal.Clock
import com.netflix.games.sharing.ShareMetrics
import com.netflix.games.sharing.ShareMetricsImpl
import com.netflix.games.sharing.ShareModalConfig
import com.netflix.mediaclient.util.ShareUtils

/**
 * The share modal: opens the system share sheet with the config's message and link, then logs how
 * it ended under the request's id: shared to the app the player picked, or cancelled.
 */
class ShareActivity : Activity() {
    /**
     * A new metrics instance per activity instance; it is only used once, when the result is
     * logged.
     */
    private val metrics: ShareMetrics = ShareMetricsImpl()

    /** The app picked in the share sheet; the sheet tells it through [chosenReceiver]. */
    private var chosenPackage: String? = null

    /**
     * Runs on the main thread before or during the chooser's return; a missing component extra
     * sets the package back to null.
     */
    private val chosenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            chosenPackage = IntentCompat.getParcelableExtra(
                intent, Intent.EXTRA_CHOSEN_COMPONENT, ComponentName::class.java
            )?.packageName
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered before the re-creation check, so a re-created activity can still receive the
        // chooser's broadcast. RECEIVER_NOT_EXPORTED keeps other apps from sending to it.
        ContextCompat.registerReceiver(
            this, chosenReceiver, IntentFilter(ACTION_CHOSEN), ContextCompat.RECEIVER_NOT_EXPORTED
        )
        // After a re-creation the share sheet is already open.
        if (savedInstanceState != null) return
        // Missing extras become empty strings, so the share text is built even without a message
        // or a link.
        val config = ShareModalConfig(
            intent.getStringExtra(EXTRA_MESSAGE).orEmpty(), intent.getStringExtra(EXTRA_URL).orEmpty()
        )
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, ShareUtils.shareText(config))
        }
        // FLAG_MUTABLE is needed because the chooser adds the chosen component to this intent when
        // it fires. setPackage keeps the broadcast inside this app, and FLAG_UPDATE_CURRENT reuses
        // request code 0 with the latest extras.
        val chosen = PendingIntent.getBroadcast(
            this, 0, Intent(ACTION_CHOSEN).setPackage(packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // The result callback is how the activity learns that the chooser has closed; the actual
        // pick arrives separately through the broadcast.
        @Suppress("DEPRECATION")
        startActivityForResult(Intent.createChooser(send, null, chosen.intentSender), REQUEST_SHARE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        @Suppress("DEPRECATION")
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_SHARE) return
        // No broadcast before the chooser returned means the player picked nothing, and it is
        // logged as Cancelled.
        val result = chosenPackage?.let { ShareResult.Shared(it) } ?: ShareResult.Cancelled
        // Time since the request's start time; if the extra is missing it defaults to 0 and the
        // result is simply now().
        val elapsed = Clock.timeSource.now() - intent.getLongExtra(EXTRA_START_TIME, 0L)
        metrics.logModalResult(result, null, elapsed, intent.getStringExtra(EXTRA_REQUEST_ID).orEmpty())
        finish()
    }

    /**
     * Unregisters in the same instance that registered in onCreate, so each registration is
     * matched by one unregistration.
     */
    override fun onDestroy() {
        unregisterReceiver(chosenReceiver)
        super.onDestroy()
    }

    companion object {
        private const val REQUEST_SHARE = 1
        private const val ACTION_CHOSEN = "com.netflix.mediaclient.ui.sharing.CHOSEN"
        private const val EXTRA_MESSAGE = "message"
        private const val EXTRA_URL = "url"
        private const val EXTRA_START_TIME = "startTime"
        private const val EXTRA_REQUEST_ID = "requestId"

        /**
         * Opens the share modal for [config]; [startTime] and [transactionId] are those of the
         * request, for its logged result.
         */
        @JvmStatic
        fun launch(context: Context, config: ShareModalConfig, startTime: Long, transactionId: String) {
            // FLAG_ACTIVITY_NEW_TASK lets launch be called with any Context, not only an Activity.
            context.startActivity(
                Intent(context, ShareActivity::class.java)
                    .putExtra(EXTRA_MESSAGE, config.message)
                    .putExtra(EXTRA_URL, config.url)
                    .putExtra(EXTRA_START_TIME, startTime)
                    .putExtra(EXTRA_REQUEST_ID, transactionId)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
