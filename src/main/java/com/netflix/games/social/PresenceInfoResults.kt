package com.netflix.games.social

import kotlin.jvm.JvmStatic

/**
 * Each factory sets exactly one of info or error. The other stays null.
 */
object PresenceInfoResults {
    /**
     * Success with [PresenceInfo]
     *
     * @param presenceInfo info to wrap
     */
    @JvmStatic
    fun of(presenceInfo: PresenceInfo): PresenceInfoResult =
        PresenceInfoResult(presenceInfo, null)

    /**
     * Error with [com.netflix.games.Error]
     *
     * @param error error code
     */
    @JvmStatic
    fun of(error: Int): PresenceInfoResult =
        PresenceInfoResult(null, com.netflix.games.Error(error))
}
