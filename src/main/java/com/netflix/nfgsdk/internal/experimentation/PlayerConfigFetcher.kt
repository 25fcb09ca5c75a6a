package com.netflix.nfgsdk.internal.experimentation

import com.netflix.nfgsdk.internal.fetchers.CoreStats

/** The player's game config (NgpInGameConfig) fetch under the name the config cache calls: [CoreStats]. */
internal typealias PlayerConfigFetcher = CoreStats

internal suspend fun CoreStats.fetch(): String? = fetchJson()
