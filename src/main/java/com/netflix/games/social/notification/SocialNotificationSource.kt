package com.netflix.games.social.notification

import com.netflix.games.social.e.ClNotificationLogger
import com.netflix.games.social.e.SocialNotificationPlugin

/** The social notifications' source, as the in-SDK notification agent adds it. */
internal typealias SocialNotificationSource = SocialNotificationPlugin

/** Where the social notifications' presentations and taps are logged. */
typealias SocialEventsDefault = ClNotificationLogger
