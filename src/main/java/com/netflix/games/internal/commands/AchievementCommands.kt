/*
 * Handles headless broadcast actions that unlock, list, show, delete or wipe achievements.
 * `handle` passes each intent to `handleAction`. `handleAction` first resolves the achievement
 * store and fetcher from the agent registered as GameFeaturesAgent, finds the `UserAgent` and
 * suspends until it is ready, and only then dispatches on the action. Only GET_ACHIEVEMENTS
 * replies, with a GET_ACHIEVEMENTS_COMPLETE broadcast; the other branches log and act without
 * replying.
 */
package com.netflix.games.internal.commands

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import com.netflix.games.NetflixGames
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.awaitAgentReady
import com.netflix.mediaclient.service.user.UserAgent

/**
 * ======================  Intents related to achievements   ===================
 **/
internal object AchievementCommands : Commands("nf_AchievementCommands") {
    override fun intentFilters(): List<IntentFilter> = listOf(
            UNLOCK_ACHIEVEMENT,
            GET_ACHIEVEMENTS,
            SHOW_ACHIEVEMENTS_PANEL,
            CLEAR_ACHIEVEMENTS,
            CLEAR_ACHIEVEMENTS_TABLE
    ).map { IntentFilter(it) }

    override suspend fun handle(context: Context, platform: NetflixPlatform, intent: Intent) {
        handleAction(context, platform, intent)
    }

    suspend private fun handleAction(context: Context, platform: NetflixPlatform, intent: Intent) {
        // A missing agent or one of another type makes this cast throw, before any action is
        // looked at.
        val achievementModule = (platform.agentRegistry().findAgentByName("GameFeaturesAgent") as GameFeaturesAgent).achievementModule()
        val achievementStore = achievementModule.achievementStore()
        val achievementFetcher = achievementModule.achievementFetcher()
        // `requireNotNull` throws IllegalArgumentException if no `UserAgent` is registered.
        val userAgent = requireNotNull(platform.agentRegistry().findAgent(UserAgent::class.java)) as UserAgent
        // Waited on for every action, including ones that never read the profile GUID.
        awaitAgentReady(userAgent)

        when (intent.action ?: return) {
            UNLOCK_ACHIEVEMENT -> {
                // A missing NAME extra throws NullPointerException here.
                val name = intent.getStringExtra(NAME)!!
                Log.debug(logTag(), "debug: trying to unlock $name")
                // The result only reaches `onUnlockResult`, which logs it; no broadcast is sent.
                NetflixGames.instance.achievementApi.unlockAchievement(name, this::onUnlockResult)
            }

            GET_ACHIEVEMENTS -> {
                Log.debug(logTag(), "debug: tying to fetch Achievement list")
                val currentProfileGuid = userAgent.currentProfileGuid!!
                // Throws if the current profile GUID is null; `entries` may be null and is checked
                // below.
                val achievementEntries = achievementFetcher.fetchAchievements(currentProfileGuid, null).entries

                // Shadows the incoming `intent` parameter for the rest of this branch.
                val intent = Intent(GET_ACHIEVEMENTS_COMPLETE)
                // With null entries, the reply still goes out but without the achievementInfos
                // extra; an empty list yields the extra with no bundles.
                if (null != achievementEntries) {
                    val arrayList = ArrayList<Bundle>()
                    for (it in achievementEntries) {
                        val bundle = Bundle()
                        // Each entry becomes one Bundle under these four keys, in fetch order.
                        bundle.putString("name", it.name)
                        bundle.putString("title", it.title)
                        bundle.putString("unlockedIconUrl", it.unlockedIconUrl)
                        bundle.putString("lockedIconUrl", it.lockedIconUrl)
                        arrayList.add(bundle)
                    }
                    intent.putParcelableArrayListExtra("achievementInfos", arrayList)
                }

                context.sendBroadcast(intent)
            }

            SHOW_ACHIEVEMENTS_PANEL -> {
                Log.debug(logTag(), "debug: tying to show Achievement Panel")
                NetflixGames.instance.achievementApi.showAchievementsPanel()
            }

            CLEAR_ACHIEVEMENTS -> {
                Log.debug(logTag(), "debug: trying to clear Achievements")
                val name = intent.getStringExtra(NAME)!!
                val currentProfileGuid = userAgent.currentProfileGuid
                // Removes one achievement, by NAME extra, for the current profile; a null GUID or
                // name throws.
                achievementStore.deleteAchievement(currentProfileGuid!!, name)
            }
            CLEAR_ACHIEVEMENTS_TABLE -> {
                Log.debug(logTag(), "debug: trying to clear DB")
                // Takes no profile or name, unlike the single-entry delete above.
                achievementStore.clearAchievements()
            }
        }
    }

    private fun onUnlockResult(result: NetflixResult<*>) = Log.debug(logTag(), "debug: unlock result $result")

    /**
     * Extra key read by both UNLOCK_ACHIEVEMENT and CLEAR_ACHIEVEMENTS.
     */
    const val NAME = "name"
    const val UNLOCK_ACHIEVEMENT = "com.netflixgames.HEADLESS_UNLOCK"
    const val GET_ACHIEVEMENTS = "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS"
    const val GET_ACHIEVEMENTS_COMPLETE = "com.netflixgames.HEADLESS_GET_ACHIEVEMENTS_COMPLETE"
    const val CLEAR_ACHIEVEMENTS = "com.netflixgames.HEADLESS_ACHIEVEMENT_DELETE"
    const val CLEAR_ACHIEVEMENTS_TABLE = "com.netflixgames.HEADLESS_ACHIEVEMENT_DB_CLEAR"
    const val SHOW_ACHIEVEMENTS_PANEL = "com.netflixgames.HEADLESS_SHOW_PANEL"
}
