package com.netflix.nfgsdk.internal.experimentation

import com.netflix.nfgsdk.internal.fetchers.InGameConfigFetcher

/** The player's game config (NgpInGameConfig) fetch under the name the config cache calls: [InGameConfigFetcher]. */
internal typealias PlayerConfigFetcher = InGameConfigFetcher

internal suspend fun InGameConfigFetcher.fetch(): String? = fetchJson()
