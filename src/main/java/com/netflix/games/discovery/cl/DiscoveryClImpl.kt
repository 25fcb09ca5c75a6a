/*
 * Turns discovery actions into events sent through the static Logger: presented and selected
 * events, a pair of nested sessions for opening game details, and network error reports. Two
 * pieces of instance state hold back repeats. One is a set of tracking infos already presented,
 * which clearPresented empties. The other is a flag for presenting a whole view, which stays set
 * once raised.
 */
package com.netflix.games.discovery.cl

import com.netflix.cl.Logger
import com.netflix.cl.model.AppView
import com.netflix.cl.model.CommandValue
import com.netflix.cl.model.TrackingInfo
import com.netflix.cl.model.event.discrete.DiscreteEvent
import com.netflix.cl.model.event.discrete.Presented
import com.netflix.cl.model.event.discrete.Selected
import com.netflix.cl.model.event.discrete.game.CrossPlatformSharedMetadata
import com.netflix.cl.model.event.session.NavigationLevel
import com.netflix.cl.model.event.session.action.Navigate
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClErrorLogger
import com.netflix.games.cl.ClLoggerImpl
import com.netflix.mediaclient.LogTag
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

class DiscoveryClImpl : DiscoveryCl {
    override fun logNetworkError(message: String, error: Throwable?) {
        // The message is prefixed, so "timeout" is reported as "GameDiscoveryNetworkError:
        // timeout" under a network error type.
        metricReporter.logError(ErrorType.network, "GameDiscoveryNetworkError: $message", "Unknown")
    }

    /**
     * Repeats are found by TrackingInfo equality; for GameTrackingInfo that compares every field,
     * so two equal instances count as one.
     */
    private val presentedInfos = mutableSetOf<TrackingInfo>()
    /**
     * Not cleared by clearPresented, so after logPresentedView's first event its later calls log
     * nothing.
     */
    private val presentedOnce = AtomicBoolean(false)
    private val logSink = ClLoggerImpl()
    private val metricReporter = ClErrorLogger(logSink)

    companion object Tag : LogTag("DiscoveryClImpl")

    override fun logPresented(info: TrackingInfo) {
        // add returns false for an info already held, so a repeat logs nothing until
        // clearPresented runs.
        if (presentedInfos.add(info)) {
            val presented: DiscreteEvent = Presented(
                AppView.boxArt,
                false,
                info
            )
            Logger.logEvent(presented)
        }
    }

    override fun createId(): String {
        return UUID.randomUUID().toString()
    }

    override fun logSharedMetadata(info: TrackingInfo, metadata: String) {
        val presented: DiscreteEvent = CrossPlatformSharedMetadata(metadata, info)
        Logger.logEvent(presented)
    }

    override fun logSelected(info: TrackingInfo) {
        // Carries the generic SelectCommand; logGameDetailsView logs its own Selected with
        // ViewGameDetailsCommand.
        val selected: DiscreteEvent = Selected(AppView.boxArt, null, CommandValue.SelectCommand, info)
        Logger.logEvent(selected)
    }

    fun logSelectedCommand(view: AppView, commandValue: CommandValue) {
        val selected: DiscreteEvent = Selected(view, null, commandValue, null)
        Logger.logEvent(selected)
    }

    fun logPresentedView(view: AppView) {
        if (!presentedOnce.get()) {
            presentedOnce.set(true)
            val presented: DiscreteEvent = Presented(view, false, null)
            Logger.logEvent(presented)
        }
    }

    override fun logGameDetailsView(info: TrackingInfo) {
        val session = Navigate(AppView.gameDetails, null, CommandValue.ViewGameDetailsCommand, info)
        // The view session starts first and ends last, so the navigation session nests inside it;
        // both close before the Selected event.
        val viewSession = Logger.startSession(session)
        val navigationSession = Logger.startSession(
            NavigationLevel(AppView.gameDetails, info)
        )
        Logger.endSession(navigationSession)
        Logger.endSession(viewSession)

        val selected: DiscreteEvent = Selected(
            AppView.boxArt,
            null,
            CommandValue.ViewGameDetailsCommand,
            info
        )
        Logger.logEvent(selected)
    }

    fun logLaunchOrInstallPresented(info: TrackingInfo, isLaunch: Boolean) {
        val viewType = if (isLaunch) AppView.gameLaunchButton else AppView.gameInstallButton
        // Two events for one info: box art first, then the launch or install button.
        val presented1: DiscreteEvent = Presented(AppView.boxArt, false, info)
        Logger.logEvent(presented1)
        val presented2: DiscreteEvent = Presented(viewType, false, info)
        Logger.logEvent(presented2)
    }

    fun logLaunchOrInstallSelected(info: TrackingInfo, isLaunch: Boolean) {
        val viewType = if (isLaunch) AppView.gameLaunchButton else AppView.gameInstallButton
        // One flag picks view and command together, so launch pairs with GameLaunchCommand and
        // install with GameInstallCommand.
        val commandValue = if (isLaunch) CommandValue.GameLaunchCommand else CommandValue.GameInstallCommand
        val selected: DiscreteEvent = Selected(viewType, null, commandValue, info)
        Logger.logEvent(selected)
    }

    override fun clearPresented() {
        presentedInfos.clear()
    }
}
