/*
 * Bridges the public achievements API to the internal achievement service using coroutines. Each
 * request runs on the scope's context, which defaults to the IO dispatcher, and turns the
 * service's status and payload into a NetflixResult. It then hands that result to the caller's
 * callback from a child coroutine on the main dispatcher. Opening the tray skips the background
 * step and runs on the main dispatcher directly.
 */
package com.netflix.games.progression.achievements

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class AchievementsClientImpl(
    private val achievements: AchievementService,
    val logger: Logger,
    override val coroutineContext: CoroutineContext = Dispatchers.IO
) : AchievementsApi, CoroutineScope {

    companion object
    ;
    override fun unlockAchievement(
        achievementId: String, callback: Callback<Achievement?>
    ) {
        // Runs on coroutineContext, so with the default the service call happens off the main
        // thread.
        launch {
            val unlockAchievementNow = achievements.unlockAchievement(achievementId)
            logger.log(
                "nf_achievementClientImpl", "unlockAchievement(unlockAchievementNow=" + unlockAchievementNow.status + ", callback=" + unlockAchievementNow.achievement
            )

            var result: NetflixResult<Achievement?>

            // An OK status with no achievement still becomes an error with code -1, so the
            // callback never receives a success without data; any other status passes its own
            // code.
            if (unlockAchievementNow.status == AchievementStatus.OK) {
                val r = unlockAchievementNow.achievement?.let { NetflixResult.withData(it) }
                result = r ?: NetflixResult.withError(-1)
            } else {
                result = NetflixResult.withError(unlockAchievementNow.status.code())
            }

            // send result on main thread
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun getAchievements(callback: Callback<List<Achievement?>?>) {
        launch {
            val fetchedAchievements = achievements.getAchievements()
            logger.log(
                "nf_achievementClientImpl",
                "getAchievements(callback=" + fetchedAchievements.status + ", " + fetchedAchievements.achievements?.size + ")"
            )

            var result: NetflixResult<List<Achievement?>?>

            // Same mapping as unlocking: OK with a null list yields error -1.
            if (fetchedAchievements.status == AchievementStatus.OK) {
                val r = fetchedAchievements.achievements?.let { NetflixResult.withData(it) }
                result = r ?: NetflixResult.withError(-1)
            } else {
                result = NetflixResult.withError(fetchedAchievements.status.code())
            }

            // send result on main thread
            launch(Dispatchers.Main) {
                callback.onResult(result)
            }
        }
    }

    override fun showAchievementsPanel() {
        logger.log("nf_achievementClientImpl", "showAchievementTray()")
        launch(Dispatchers.Main) {
            achievements.showAchievementTray()
        }
    }
}
