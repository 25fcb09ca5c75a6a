/*
 * Adapts the hub's activity callbacks to short names. Each onActivity* override forwards to the
 * matching short method, and each short method has an empty default body. An implementer therefore
 * overrides only the short names it needs, and the rest of the events are dropped.
 */
package com.netflix.nfgsdk.internal.qoe.api.lifecycle

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycleHub

/** The hub's activity callbacks ([QoeLifecycleHub.Listener]) under the short names; each defaults to a no-op. */
interface ActivityLifecycleListener : QoeLifecycleHub.Listener {
    /**
     * The empty default means an unimplemented event is silently ignored.
     */
    fun onCreate(activity: NetflixActivity, savedInstanceState: Bundle?) {}
    fun onStart(activity: NetflixActivity) {}
    fun onResume(activity: NetflixActivity) {}
    fun onPause(activity: NetflixActivity) {}
    fun onStop(activity: NetflixActivity) {}
    fun onSaveInstanceState(activity: NetflixActivity, outState: Bundle) {}
    fun onDestroy(activity: NetflixActivity) {}

    /**
     * An implementer that overrides onActivityCreated itself skips onCreate entirely, so
     * overriding the short names keeps the forwarding intact.
     */
    override fun onActivityCreated(activity: NetflixActivity, savedInstanceState: Bundle?) = onCreate(activity, savedInstanceState)
    override fun onActivityStarted(activity: NetflixActivity) = onStart(activity)
    override fun onActivityResumed(activity: NetflixActivity) = onResume(activity)
    override fun onActivityPaused(activity: NetflixActivity) = onPause(activity)
    override fun onActivityStopped(activity: NetflixActivity) = onStop(activity)
    /**
     * The outState bundle is forwarded as the same object, so writes made in onSaveInstanceState
     * land in the bundle the hub passed.
     */
    override fun onActivitySaveInstanceState(activity: NetflixActivity, outState: Bundle) = onSaveInstanceState(activity, outState)
    override fun onActivityDestroyed(activity: NetflixActivity) = onDestroy(activity)
}
