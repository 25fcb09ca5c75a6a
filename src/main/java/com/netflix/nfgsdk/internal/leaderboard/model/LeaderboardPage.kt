/*
 * One page of leaderboard results for cursor paging, exposed through LeaderboardPageInfo with
 * getters for both cursors and the entries. hasNextPage and hasPreviousPage have no getter here
 * but count in equality and hashing.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardEntryInfo
import com.netflix.games.api.leaderboard.LeaderboardPageInfo

internal class LeaderboardPage(
    private val startCursor: String?,
    private val endCursor: String?,
    private val hasNextPage: Boolean,
    private val hasPreviousPage: Boolean,
    private val leaderboardEntries: List<LeaderboardEntryInfo>
) : LeaderboardPageInfo {
    override fun getStartCursor(): String? {
        return startCursor
    }

    override fun getEndCursor(): String? {
        return endCursor
    }

    override fun getEntries(): List<LeaderboardEntryInfo> {
        // Returns the stored list itself, not a copy.
        return leaderboardEntries
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardPage) return false

        if (startCursor != other.startCursor) return false
        if (endCursor != other.endCursor) return false
        if (hasNextPage != other.hasNextPage) return false
        if (hasPreviousPage != other.hasPreviousPage) return false
        // List equality goes element by element in order, using each entry's own equals, so the
        // same entries in another order make two pages unequal.
        if (leaderboardEntries != other.leaderboardEntries) return false

        return true
    }

    override fun hashCode(): Int {
        var result = startCursor?.hashCode() ?: 0
        result = 31 * result + (endCursor?.hashCode() ?: 0)
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the flags change the hash
        // even when cursors and entries match.
        result = 31 * result + hasNextPage.hashCode()
        result = 31 * result + hasPreviousPage.hashCode()
        result = 31 * result + leaderboardEntries.hashCode()
        return result
    }

    override fun toString(): String {
        return "LeaderboardPageImpl(startCursor=$startCursor, endCursor=$endCursor, hasNextPage=$hasNextPage, hasPreviousPage=$hasPreviousPage, leaderboardEntries=$leaderboardEntries)"
    }
}
