/*
 * Gives the performance metrics a device-wide screen on/off signal. appComponents builds
 * AppComponents from the platform client context's Context, and screenTracker makes a new
 * ScreenTracker that registers its receiver on the application context as soon as it is built.
 * From then on it relays each screen broadcast to whichever listeners are added at that moment.
 */
package com.netflix.nfgsdk.internal.qoe.impl.performance

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.netflix.mediaclient.android.app.Activatable
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.PlatformClientContextProvider
import java.util.concurrent.CopyOnWriteArrayList

/** The platform's app-wide parts the performance metrics follow. */
internal class AppComponents(private val context: Context) {
    /**
     * Each call builds a new tracker, which registers one more receiver.
     */
    fun screenTracker(): Activatable = ScreenTracker(context)
}

internal fun NetflixPlatform.appComponents() =
    AppComponents(PlatformClientContextProvider.getPlatformClientContext().getContext())

/** Activated when the device's screen turns on, deactivated when it turns off. */
internal class ScreenTracker(context: Context) : Activatable {
    // Copy-on-write, so a listener added or removed during a broadcast does not disturb the pass
    // already under way.
    private val listeners = CopyOnWriteArrayList<Activatable.Listener>()

    init {
        val filter = IntentFilter(Intent.ACTION_SCREEN_ON).apply { addAction(Intent.ACTION_SCREEN_OFF) }
        ContextCompat.registerReceiver(context.applicationContext, object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // The filter holds only two actions, so anything other than SCREEN_ON here is
                // SCREEN_OFF and deactivates.
                val on = intent.action == Intent.ACTION_SCREEN_ON
                listeners.forEach { if (on) it.onActivated(this@ScreenTracker) else it.onDeactivated(this@ScreenTracker) }
            }
        }, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun addListener(listener: Activatable.Listener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: Activatable.Listener) {
        listeners.remove(listener)
    }
}
