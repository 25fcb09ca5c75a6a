package com.netflix.games.social

import com.netflix.games.social.config.SheetDismissConfig

/** What an action sheet's content is told of the flow's end, as the action sheet names it: a [SheetDismissConfig]. */
object SocialTypes {
    typealias ContentExtras = SheetDismissConfig
}

/** The same, as the player actions sheet names it. */
object SocialConfig {
    typealias Options = SheetDismissConfig
}
