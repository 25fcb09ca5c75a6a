package com.netflix.games.social.ui.blocked

import com.netflix.games.social.ui.BlockedPlayersViewModel

/** The blocked players, sorted, as one section. */
internal fun BlockedPlayersViewModel.blockedPlayersSection() = state
