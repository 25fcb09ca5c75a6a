package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.models.EntryStatus
import com.netflix.games.social.ui.models.SocialEntry

/** What the friends ordering reads of a player: presence, the game played, handle, then id. */
internal fun SocialEntry.getStatus(): EntryStatus = status

internal fun SocialEntry.getGroupId(): Int? = presenceAppId

internal fun SocialEntry.getSortKey(): String? = handle?.lowercase()

internal fun SocialEntry.getLabel(): String = id
