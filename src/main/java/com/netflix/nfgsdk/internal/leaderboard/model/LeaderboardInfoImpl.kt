/*
 * Leaderboard summary exposed through LeaderboardInfo, with getters for a nullable name and an
 * entry count. The two date strings have no getter here but still take part in equals, hashCode
 * and toString, so two infos that differ only in a date are unequal.
 */
package com.netflix.nfgsdk.internal.leaderboard.model

import com.netflix.games.api.leaderboard.LeaderboardInfo

internal class LeaderboardInfoImpl(
    private val leaderboardName: String?,
    private val count: Int,
    private val nextStartDate: String?,
    private val startDate: String?
) : LeaderboardInfo {
    override fun getName(): String? {
        return leaderboardName
    }

    override fun getCount(): Int {
        return count
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LeaderboardInfoImpl) return false

        if (leaderboardName != other.leaderboardName) return false
        if (count != other.count) return false
        if (nextStartDate != other.nextStartDate) return false
        if (startDate != other.startDate) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields hash as 0 and an Int hashes to its own value, so a null name with count 5
        // gives 0*31+5 = 5 before the dates are folded in.
        var result = leaderboardName?.hashCode() ?: 0
        result = 31 * result + count.hashCode()
        result = 31 * result + (nextStartDate?.hashCode() ?: 0)
        result = 31 * result + (startDate?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "LeaderboardInfoImpl(leaderboardName=$leaderboardName, count=$count, nextStartDate=$nextStartDate, startDate=$startDate)"
    }
}
