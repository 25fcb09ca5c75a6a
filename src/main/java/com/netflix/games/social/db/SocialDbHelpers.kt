/*
 * Turns stored entries into UI SocialPlayer models. The list form skips any entry whose handle or
 * avatarUrl is null.
 */
package com.netflix.games.social.db

import com.netflix.games.social.ui.models.SocialPlayer
import com.netflix.games.social.ui.models.toAvailability

fun List<SocialPlayerEntry>.toSocialPlayers(): List<SocialPlayer> =
    filter { it.handle != null && it.avatarUrl != null }.map { it.toSocialPlayer() }

fun SocialPlayerEntry.toSocialPlayer(): SocialPlayer = SocialPlayer(
    ucid,
    handle,
    avatarUrl,
    toAvailability(this.presence),
    socialEvidences,
    relationship,
    presenceAppTitle,
    presenceAppId,
    playerBlockedTimestamp
)
