package com.netflix.mediaclient.android.app

/** The app's coming to the foreground, as the access service listens to it, over the activities' [AppStateTracker]. */
class ForegroundMonitor(private val tracker: AppStateTracker) {
    fun interface Listener {
        fun onForeground()
    }

    fun addListener(listener: Listener) =
        tracker.addAppListener(
            object : AppStateTracker.AppListener {
                override fun onAppForeground(tracker: AppStateTracker) = listener.onForeground()

                override fun onAppBackground(tracker: AppStateTracker) {}
            },
        )

    fun isForeground(): Boolean = tracker.isInForeground()
}
