package com.netflix.mediaclient.ui.game.menubutton

import android.app.Activity
import android.app.Application
import android.graphics.Rect
import com.netflix.games.NetflixResult
import com.netflix.games.player.access.Location
import com.netflix.mediaclient.android.app.ActivityLifecycleAdapter
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindow
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowBottomAligned
import com.netflix.mediaclient.ui.game.menubutton.popupwindow.GameMenuButtonPopupWindowTopAligned
import com.netflix.mediaclient.ui.impl.SdkUICL
import com.netflix.nfgsdk.internal.sdknotification.api.GameMenuButtonInfoProvider
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Popup windows are tracked per activity, keyed by Activity.hashCode(). Every lookup here derives
 * the key the same way, so the key rule must stay in step across all methods.
 */
class GameMenuButtonManager(
    private val sdkUILogger: SdkUICL,
    application: Application,
    override val coroutineContext: CoroutineContext = Dispatchers.Main + SupervisorJob() + CoroutineName("GameMenuButtonManager"),
) : GameMenuButtonInfoProvider, CoroutineScope {
    /**
     * A holder for the GameMenuButtonPopupWindow object and its corresponding [Location] and showing status.
     *
     * @param gameMenuButtonPopupWindow The GameMenuButtonPopupWindow object.
     * @param isShowing A flag indicating whether the popup window is currently showing.
     * @param location The [Location] of the popup window.
     */
    data class GamesMenuPopupWindowHolder(
        val gameMenuButtonPopupWindow: GameMenuButtonPopupWindow,
        val isShowing: Boolean,
        val location: Location,
    )

    // Map to hold the games menu popup window and its showing status. The key is the hash code of an Activity object.
    private val holders: MutableMap<Int, GamesMenuPopupWindowHolder> = mutableMapOf()
    // The latest UserAgent given to show(), passed on to the popup window.
    private var userAgent: UserAgent? = null

    /**
     * Registered with the application in init so that an activity's popup is dismissed and its
     * entry dropped when the activity goes away.
     */
    private val applicationLifecycleCallbacks = object : ActivityLifecycleAdapter() {
        override fun onActivityDestroyed(activity: Activity) {
            // The key is computed right away, so the coroutine needs only the Int and not the
            // activity.
            val key = activity.hashCode()

            // The entry is first marked not showing and then removed in the same coroutine. After
            // this, show() for the activity builds a new window.
            launch {
                // Dismiss the popup window on the main thread.
                withContext(Dispatchers.Main) {
                    // Null when nothing was shown for this activity or the entry was already
                    // removed, so a repeated destroy neither dismisses nor logs twice.
                    holders[key]?.apply {
                        gameMenuButtonPopupWindow.dismiss()
                        holders[key] = copy(isShowing = false)
                        sdkUILogger.logHideNetflixAccessButtonApi()
                    }
                }

                // Remove the activity from the map of showing status.
                holders.remove(key)
            }
        }

        // When the activity is finishing, the popup is cleaned up at pause. The later destroy
        // callback then finds no entry.
        override fun onActivityPaused(activity: Activity) {
            // A finishing activity is cleaned up right away.
            if (activity.isFinishing) {
                onActivityDestroyed(activity = activity)
            }
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(applicationLifecycleCallbacks)
    }

    /**
     * Shows the menu button.
     *
     * @param userAgent The UserAgent object containing user login status.
     * @param activity The activity on which the popup window is to be displayed.
     * @param location The location where the popup window is to be displayed.
     */
    fun show(userAgent: UserAgent?, activity: Activity, location: Location): NetflixResult<Unit> {
        // Update the userAgent only if a value is provided
        userAgent?.let {
            // Qualified because the parameter shadows the property. A null argument keeps the
            // previously stored UserAgent.
            this@GameMenuButtonManager.userAgent = it
        }

        // Return an error result if the userAgent is null or the user is not logged in
        val storedUserAgent = this.userAgent
        if (storedUserAgent == null || !storedUserAgent.isUserLoggedIn()) {
            // Returned synchronously, and nothing is launched or logged.
            return NetflixResult.withError(-3)
        }

        // Logged before the window appears, because showing happens later in a coroutine.
        sdkUILogger.logShowNetflixAccessButtonApi()

        // Show the popup window in a coroutine.
        launch { showPopupWindow(activity = activity, location = location) }

        // Success means the show was scheduled, not that the window is visible yet.
        return NetflixResult.withData(Unit)
    }

    /**
     * Hides the menu button.
     *
     * @param activity The activity on which the popup window is to be hidden.
     */
    fun hide(activity: Activity): NetflixResult<Unit> {
        // Unlike clearAll, hide keeps the entry (window and location). A later show at the same
        // location reuses this window.
        val key = activity.hashCode()

        launch {
            // Dismiss the popup window on the main thread.
            withContext(Dispatchers.Main) {
                holders[key]?.apply {
                    gameMenuButtonPopupWindow.dismiss()
                    holders[key] = copy(isShowing = false)
                    sdkUILogger.logHideNetflixAccessButtonApi()
                }
            }
        }

        return NetflixResult.withData(Unit)
    }

    /**
     * Clears all game menu popup windows.
     */
    fun clearAll() {
        // Runs before any of the dismissals below are launched.
        reset()

        // The keys are copied because the launched coroutines remove entries from the map.
        holders.keys.toList().forEach { key ->
            launch {
                // Dismiss the popup window on the main thread.
                withContext(Dispatchers.Main) {
                    holders[key]?.apply {
                        gameMenuButtonPopupWindow.dismiss()
                        holders[key] = copy(isShowing = false)
                        sdkUILogger.logHideNetflixAccessButtonApi()
                    }
                }

                // Remove the activity from the map of showing status.
                holders.remove(key)
            }
        }
    }

    /**
     * Resets the popup window state.
     */
    fun reset() {
        GameMenuButtonPopupWindow.reset()
    }

    /**
     * Shows the popup window.
     *
     * @param activity The activity on which the popup window is to be displayed.
     * @param location The location where the popup window is to be displayed.
     * @param animate A flag indicating whether the popup window should be animated.
     */
    private suspend fun showPopupWindow(activity: Activity, location: Location, animate: Boolean = true) =
        withContext(Dispatchers.Main) {
            val key = activity.hashCode()

            // A popup window already exists at the desired location; show it again.
            if (holders[key]?.run { this.location == location } == true) {
                // The same location reuses the existing window instead of creating a new one.
                val holder = holders[key]!!.copy(isShowing = true)
                holders[key] = holder
                holder.gameMenuButtonPopupWindow.show(userAgent = userAgent, activity = activity, location = location, animate = animate)
                return@withContext
            }

            // If a popup window exists at a different location, dismiss it and clear the showing status.
            if (holders[key] != null) {
                // This already runs on Main, so no thread switch happens. The old window is
                // dismissed before it is replaced below.
                withContext(Dispatchers.Main) {
                    holders[key]?.apply {
                        gameMenuButtonPopupWindow.dismiss()
                        holders[key] = copy(isShowing = false)
                        sdkUILogger.logHideNetflixAccessButtonApi()
                    }
                }
            }

            // Create a new CoroutineScope with its own SupervisorJob for the GameMenuButtonPopupWindow.
            val scope = CoroutineScope(coroutineContext + SupervisorJob())

            // Create the popup window to show
            val popupWindow = when (location) {
                // Only the two bottom locations use the bottom-aligned window. Every other
                // Location gets the top-aligned one.
                Location.BottomRight,
                Location.BottomLeft,
                -> GameMenuButtonPopupWindowBottomAligned(activity = activity, scope = scope, onShow = { sdkUILogger.bottomOnShow() }, onHide = { sdkUILogger.bottomOnHide() })

                else -> GameMenuButtonPopupWindowTopAligned(activity = activity, scope = scope, onShow = { sdkUILogger.topOnShow() }, onHide = { sdkUILogger.topOnHide() })
            }

            // Update the showing status
            holders[key] = GamesMenuPopupWindowHolder(
                gameMenuButtonPopupWindow = popupWindow,
                isShowing = true,
                location = location,
            )

            // Show the popup window
            holders[key]?.gameMenuButtonPopupWindow?.show(userAgent = userAgent, activity = activity, location = location, animate = animate)
        }

    /**
     * Get the screen overlay rect occupied by the netflix menu popup window.
     *
     * @param activity The [Activity].
     * @return The [Rect] of the games menu popup on the screen.
     */
    override fun getRectOnScreen(activity: Activity): Rect =
        holders[activity.hashCode()]
            ?.takeIf { it.isShowing }
            ?.gameMenuButtonPopupWindow
            ?.let { popup ->
                val loc = IntArray(2) { 0 }
                // Fills loc with the view's x and y on screen. For example, loc (40, 100) with a
                // 120x48 view gives Rect(40, 100, 160, 148).
                popup.contentView.getLocationOnScreen(loc)
                Rect(loc[0], loc[1], popup.contentView.width + loc[0], loc[1] + popup.contentView.height)
            }
            ?: Rect()

    /**
     * Get the [Location] of the games menu popup window on the screen.
     * @param activity The [Activity].
     * @return The [Location] of the games menu popup window on the screen.
     */
    override fun getLocation(activity: Activity): Location? =
        holders[activity.hashCode()]
            ?.takeIf { it.isShowing }
            ?.location

    /**
     * Check if the welcome message is showing on the screen.
     * @param activity The [Activity].
     * @return `true` if the welcome message is showing, `false` otherwise.
     */
    override fun isWelcomeMessageShowing(activity: Activity): Boolean =
        holders[activity.hashCode()]
            ?.takeIf { it.isShowing }
            ?.gameMenuButtonPopupWindow
            ?.isHeaderTextShowing()
            ?: false
}
