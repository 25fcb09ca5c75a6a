/*
 * Immutable result of a leaderboard entries request: a status, an optional trace id and an
 * optional page that defaults to null. Equality and hashing go field by field, so two responses
 * match only when their pages also match under LeaderboardPage's own equality.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.service.leaderboards.StatusCode as LeaderboardStatus

internal class LeaderboardEntriesResponse(
    val status: LeaderboardStatus,
    val traceId: String?,
    val page: LeaderboardPage? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardEntriesResponse) return false

        if (status != other.status) return false
        if (traceId != other.traceId) return false
        if (page != other.page) return false

        return true
    }

    override fun hashCode(): Int {
        var result = status.hashCode()
        result = 31 * result + (traceId?.hashCode() ?: 0)
        result = 31 * result + (page?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardEntriesResponse(status=$status, traceId=$traceId, page=$page)"
    }
}
