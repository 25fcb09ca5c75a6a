/*
 * Fans out activity lifecycle events and UI visibility changes to registered listeners. Every
 * Listener method has an empty default body, so an implementer overrides only the events it needs.
 * The hub's own `onUiVisible` and `onUiHidden` are the entry points for visibility changes.
 */
package com.netflix.nfgsdk.internal.qoe.api

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface QoeLifecycleHub {

    fun addListener(listener: Listener)

    fun onUiVisible()
    fun onUiHidden()

    interface Listener {
        // Only this callback declares JSONException, and the dispatcher's per-listener catch
        // absorbs it.
        @Throws(JSONException::class) fun onActivityStarted(activity: NetflixActivity) {}
        fun onActivityResumed(activity: NetflixActivity) {}

        fun onActivityPaused(activity: NetflixActivity) {}
        fun onActivityStopped(activity: NetflixActivity) {}

        fun onActivitySaveInstanceState(activity: NetflixActivity, outState: Bundle) {}
        fun onActivityDestroyed(activity: NetflixActivity) {}

        fun onActivityCreated(activity: NetflixActivity, savedInstanceState: Bundle?) {}

        fun onUiVisible() {}
        fun onUiHidden() {}
    }
}
