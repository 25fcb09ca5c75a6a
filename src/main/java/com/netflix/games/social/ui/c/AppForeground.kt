package com.netflix.games.social.ui.c

import com.netflix.mediaclient.android.app.Activatable
import com.netflix.mediaclient.android.app.AppStateTracker
import com.netflix.mediaclient.service.NetflixPlatformImpl
import java.util.concurrent.CopyOnWriteArrayList

/** The app coming to the foreground (activated) and going to the background, from the platform's app state. */
internal class AppForeground(private val tracker: AppStateTracker) : Activatable, AppStateTracker.AppListener {
    private val listeners = CopyOnWriteArrayList<Activatable.Listener>()

    override fun addListener(listener: Activatable.Listener) {
        if (listeners.isEmpty()) tracker.addAppListener(this)
        listeners.add(listener)
    }

    override fun removeListener(listener: Activatable.Listener) {
        listeners.remove(listener)
        if (listeners.isEmpty()) tracker.removeAppListener(this)
    }

    override fun onAppForeground(tracker: AppStateTracker) = listeners.forEach { it.onActivated(this) }

    override fun onAppBackground(tracker: AppStateTracker) = listeners.forEach { it.onDeactivated(this) }
}

/* The platform's app state as the foreground watcher reads it. */
internal fun NetflixPlatformImpl.platformServices(): NetflixPlatformImpl = this

internal fun NetflixPlatformImpl.appStateMonitor(): Activatable = AppForeground(getAgentRepository().getAppLifecycleState())

/* The social UI agent under the names its pieces here give it. */
typealias SocialUiAgentImpl = com.netflix.games.social.ui.agent.SocialUiAgentImpl
typealias SocialPlayerController = com.netflix.games.social.ui.agent.SocialUiAgentImpl
