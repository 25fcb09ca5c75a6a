/*
 * Registers Application activity-lifecycle callbacks when the given Context is an Application.
 * Each callback is forwarded, only for NetflixActivity instances, to every listener in the order
 * they were added. Each listener call is wrapped so that a throw is logged and the remaining
 * listeners still run. `onUiVisible` and `onUiHidden` fan out the same way, but their callers are
 * other code rather than the framework. With a non-Application context, only those two methods
 * ever deliver events.
 */
package com.netflix.nfgsdk.internal.qoe.impl

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.QoeLifecycleHub

class QoeLifecycleDispatcher(context: Context) : QoeLifecycleHub {

    /**
     * Notified in insertion order. addListener must not be called from inside a callback, because
     * the ongoing forEach would then throw ConcurrentModificationException outside the
     * per-listener catch.
     */
    private val listeners = ArrayList<QoeLifecycleHub.Listener>()

    init {
        (context as? Application)?.registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {

            override fun onActivityStarted(activity: Activity) {
                // Other activities are filtered out so listeners can take NetflixActivity
                // directly.
                if (activity is NetflixActivity) {
                    listeners.forEach {
                        // Catching Throwable stops one failing listener from blocking the rest.
                        try {
                            it.onActivityStarted(activity)
                        } catch (error: Throwable) {
                            Log.e(logTag, ". ${error.message}, $error")
                        }
                    }
                }
            }

            // Same filter and per-listener catch as onActivityStarted.
            override fun onActivityStopped(activity: Activity) {
                if (activity is NetflixActivity) {
                    listeners.forEach {
                        try {
                            it.onActivityStopped(activity)
                        } catch (error: Throwable) {
                            Log.e(logTag, ". ${error.message}, $error")
                        }
                    }
                }
            }

            // Same filter and per-listener catch.
            override fun onActivityDestroyed(activity: Activity) {
                if (activity is NetflixActivity) {
                    listeners.forEach {
                        try {
                            it.onActivityDestroyed(activity)
                        } catch (error: Throwable) {
                            Log.e(logTag, ". ${error.message}, $error")
                        }
                    }
                }
            }

            // savedInstanceState is passed on unchanged, and it is null on a fresh creation.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                if (activity is NetflixActivity) {
                    listeners.forEach {
                        try {
                            it.onActivityCreated(activity, savedInstanceState)
                        } catch (error: Throwable) {
                            Log.e(logTag, ". ${error.message}, $error")
                        }
                    }
                }
            }

            // outState is the framework's bundle, so anything a listener writes into it is kept
            // with the activity's saved state.
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                if (activity is NetflixActivity) {
                    listeners.forEach {
                        try {
                            it.onActivitySaveInstanceState(activity, outState)
                        } catch (error: Throwable) {
                            Log.e(logTag, ". ${error.message}, $error")
                        }
                    }
                }
            }

            // Same filter and per-listener catch.
            override fun onActivityPaused(activity: Activity) {
                if (activity is NetflixActivity) {
                    listeners.forEach {
                        try {
                            it.onActivityPaused(activity)
                        } catch (error: Throwable) {
                            Log.e(logTag, ". ${error.message}, $error")
                        }
                    }
                }
            }

            // Same filter and per-listener catch.
            override fun onActivityResumed(activity: Activity) {
                if (activity is NetflixActivity) {
                    listeners.forEach {
                        try {
                            it.onActivityResumed(activity)
                        } catch (error: Throwable) {
                            Log.e(logTag, ". ${error.message}, $error")
                        }
                    }
                }
            }
        })
    }

    /**
     * Duplicates are not checked, so adding the same listener twice makes it receive each event
     * twice.
     */
    override fun addListener(listener: QoeLifecycleHub.Listener) {
        listeners.add(listener)
    }

    /**
     * Called through the tracker's method reference or the UiVisibilityManager listener set up in
     * QoeClManager. It runs on the caller's thread.
     */
    override fun onUiVisible() {
        listeners.forEach {
            try {
                it.onUiVisible()
            } catch (error: Throwable) {
                Log.e(logTag, ". ${error.message}, $error")
            }
        }
    }

    /**
     * Mirrors onUiVisible, with the same error isolation for each listener.
     */
    override fun onUiHidden() {
        listeners.forEach {
            try {
                it.onUiHidden()
            } catch (error: Throwable) {
                Log.e(logTag, ". ${error.message}, $error")
            }
        }
    }

    /**
     * Log tag used by every catch block here.
     */
    companion object : LogTag("NetflixActivityQoeLifecycle")
}
