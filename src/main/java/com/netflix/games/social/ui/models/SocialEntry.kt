package com.netflix.games.social.ui.models

/** A player as the friends ordering reads one ([com.netflix.games.social.ui.viewmodel.EntryOrder]). */
typealias SocialEntry = SocialPlayer

/** The presence the ordering ranks first to last. */
typealias EntryStatus = Availability
