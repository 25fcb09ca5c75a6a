package com.netflix.games.social.ui.models

/** A player as the social service and screens list it. */
typealias SocialProfile = SocialPlayer
