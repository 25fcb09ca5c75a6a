package com.netflix.mediaclient.ui.menu.menu2

import com.netflix.games.social.ui.models.OnlineVisibilitySettingWrapper

// The social models under the names the game menu's profile card reads them by.

/** The game the player is seen playing by friends, if any. */
internal fun OnlineVisibilitySettingWrapper.OnlyFriends.playingTitle(): String? = gamePlaying
