package com.netflix.games.social.ui.models

/** A player as the player actions sheet shows one. */
typealias PlayerProfile = SocialPlayer
