package com.netflix.games.social

import com.netflix.games.Error

/**
 * One entry of a presence lookup: the presence, or the error for that player.
 */
public data class PresenceInfoResult(
    public val presenceInfo: PresenceInfo?,
    public val error: Error?,
)
