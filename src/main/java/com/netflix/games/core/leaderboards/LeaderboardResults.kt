package com.netflix.games.core.leaderboards

import com.netflix.games.sdk.leaderboards.LeaderboardResponse

/** The answer of the player-centred and previous-occurrence entries fetchers: a page of entries. */
internal object LeaderboardResults {
    typealias Response = LeaderboardResponse.EntryPage
}
