/*
 * Static helpers for the achievements code: a feature check read from the achievements config via
 * the platform's agent registry, random ids, parsing of UTC timestamps to epoch milliseconds with
 * error reporting, and clock-based expiry and unlock-count limits. The one shared formatter is
 * cloned before each parse.
 */
package com.netflix.games.progression.achievements

import com.netflix.cl.model.game.AchievementActionType
import com.netflix.games.internal.TimeProvider
import com.netflix.games.progression.achievements.reporting.AchievementReporter
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.GameFeaturesAgent
import com.netflix.mediaclient.service.NetflixPlatformProvider
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

internal class AchievementUtil {

    companion object {

        fun isEnabled(): Boolean {
            return checkFeatureEnabled()
        }

        fun newUuid(): String {
            return UUID.randomUUID().toString()
        }

        fun toDate(millis: Long) = Date(millis)

        private val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)

        fun convertRfc3339ToUnixTime(
            value: String,
            action: AchievementActionType,
            traceId: String,
            reporter: AchievementReporter
        ): Long {
            // The trailing 'Z' is matched as a literal, so UTC comes only from this setting, which
            // is applied to a copy of the shared formatter before each parse.
            val format = (dateFormat.clone() as SimpleDateFormat).apply { timeZone = TimeZone.getTimeZone("UTC") }
            // Example: "2023-01-01T00:00:00.000Z" parses to 1672531200000.
            return try {
                format.parse(value).time
            } catch (e: Exception) {
                Log.d("nf_achievementUtil", "convertRfc3339ToUnixTime exception $value", e)
                // A failure is reported as an internal error under the caller's action and trace
                // id, and a fixed fallback time in milliseconds is returned instead of throwing.
                reporter.report(
                    AchievementStatus.ERROR_INTERNAL,
                    action,
                    0,
                    traceId,
                    e,
                    null
                )
                // fallback value when the date can't be parsed
                1689231600L * 1000L
            }
        }

        /**
         * Yields false when the platform, registry, agent or config is missing, or when the agent
         * has another type; the flag is logged only when an agent was found.
         */
        private fun checkFeatureEnabled(): Boolean {
            var enabled = false
            val agent = NetflixPlatformProvider.netflixPlatformProperty
                ?.agentRegistry()
                ?.getAgent("GameFeaturesAgent")
            if (agent != null) {
                // the flag is read from the game features agent's achievements config
                enabled = (agent as? GameFeaturesAgent)
                    ?.achievementsConfig()
                    ?.isEnabled()
                    ?: false

                Log.d("nf_achievementUtil", "isFeatureEnabled $enabled")
            }
            return enabled
        }

        private const val MS_IN_DAY = 24 * 60 * 60 * 1000L
        private const val ACHIEVEMENT_EXPIRY = 3 * MS_IN_DAY
        private const val UNLOCK_TOTAL = 10

        fun nowMillis(): Long {
            return TimeProvider.now()
        }

        /**
         * A null creation time is never expired; otherwise the check is inclusive, so an age of
         * exactly 3 days (259200000 ms) counts as expired.
         */
        fun isExpired(createdAt: Long?) : Boolean {
            return createdAt?.let {
                return nowMillis() - it >= ACHIEVEMENT_EXPIRY
            } ?: false
        }

        /**
         * Example: 10 unlocks returns true, 9 returns false.
         */
        fun reachesLimit(unlockCount: Int) : Boolean {
            return unlockCount >= UNLOCK_TOTAL
        }
    }
}
