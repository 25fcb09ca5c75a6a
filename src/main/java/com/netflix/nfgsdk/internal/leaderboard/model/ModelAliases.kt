package com.netflix.nfgsdk.internal.leaderboard.model

// The entries and info answers under the names the first-commit requests and fetchers build them by.
internal typealias EntriesResult = LeaderboardEntriesResponse

internal typealias LeaderboardResult = LeaderboardEntriesResponse

internal typealias LeaderboardOccurrenceData = LeaderboardInfoImpl
