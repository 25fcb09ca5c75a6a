/*
 * Declares the remote contract for listing, diffing and marking achievements read, along with the
 * result types those calls return. A client is set through setClient, and each suspend call then
 * returns a sealed result: one ListResult for a whole listing, or one AchievementResult per entry
 * for diff and put. Success variants always report OK and keep the trace id given to them. Failure
 * variants carry the status they were built with and, for per-entry results, the entry and an
 * optional message.
 */
package com.netflix.games.progression.achievements.remote

import com.netflix.games.progression.achievements.AchievementStatus
import com.netflix.games.progression.achievements.AchievementStatus.OK
import com.netflix.games.progression.achievements.db.AchievementEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

interface AchievementsService {
    fun setClient(client: GraphQLClient)

    /**
     * Returns one result for the whole listing rather than one per entry.
     */
    suspend fun listAchievements(
        profileId: String?,
        traceId: String?
    ): ListResult

    suspend fun diffAchievements(
        profileId: String?, entries: List<AchievementEntry>, traceId: String?
    ): List<AchievementResult>

    /**
     * Unlike listAchievements and diffAchievements, this takes a non-null traceId, which the shown
     * implementation uses for both the mutation and its error reports.
     */
    suspend fun putAchievements(
        profileId: String?, entries: List<AchievementEntry>, traceId: String
    ): List<AchievementResult>

    /** The sync's call: the entries' reads sent to the server ([putAchievements]). */
    suspend fun syncAchievements(profileId: String?, entries: List<AchievementEntry>, traceId: String): List<AchievementResult> =
        putAchievements(profileId, entries, traceId)

    sealed interface ListResult {
        fun status(): AchievementStatus
        // Returns the listed entries: always null for Failure, and for Success whatever list it
        // was built with, which may itself be null.
        fun metrics(): List<AchievementEntry>?
        fun traceId(): String?

        data class Success(
            private val achievements: List<AchievementEntry>?,
            private val traceId: String?
        ) : ListResult {
            // Declared in the body, so it is fixed at OK and takes no part in the data class's
            // equality, copy or toString.
            private val status = OK
            override fun metrics(): List<AchievementEntry>? {
                return achievements
            }

            override fun status(): AchievementStatus {
                return status
            }

            override fun traceId(): String? {
                return traceId
            }
        }

        data class Failure(
            private val status: AchievementStatus, private val traceId: String? = null
        ) : ListResult {
            // A failed request never carries achievements.
            val achievements: Nothing? = null
            override fun metrics(): List<AchievementEntry>? {
                return achievements
            }

            override fun status(): AchievementStatus {
                return status
            }

            override fun traceId(): String? {
                return traceId
            }
        }
    }

    sealed interface AchievementResult {
        fun status(): AchievementStatus
        fun achievement(): AchievementEntry?
        fun traceId(): String?

        data class Success(
            private val achievement: AchievementEntry, private val traceId: String?
        ) : AchievementResult {
            // Fixed at OK in the body, as in ListResult.Success, so it stays out of equality and
            // copy.
            private val status = OK
            override fun achievement(): AchievementEntry {
                return achievement
            }

            override fun status(): AchievementStatus {
                return status
            }

            override fun traceId(): String? {
                return traceId
            }
        }

        /**
         * achievement, errorMessage and traceId all default to null; no accessor exposes
         * errorMessage, so it appears only through the data class's toString and equality.
         */
        data class Failure(
            private val status: AchievementStatus,
            private val achievement: AchievementEntry? = null,
            private val errorMessage: String? = null,
            private val traceId: String? = null
        ) : AchievementResult {
            override fun achievement(): AchievementEntry? {
                return achievement
            }

            override fun status(): AchievementStatus {
                return status
            }

            override fun traceId(): String? {
                return traceId
            }
        }
    }
}
