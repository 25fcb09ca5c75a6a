package com.netflix.games.social.ui.viewmodel

/** Events posted by BaseSocialViewModel */
sealed class CollectorEvent {
    /**
     * The base handler posts NavigationBack, BackToGame and Retry for the matching BaseUiEvent
     * values.
     */
    object NavigationBack : CollectorEvent()
    object BackToGame : CollectorEvent()
    object Retry : CollectorEvent()
    object Dismiss : CollectorEvent()
    object OpenRelatedScreen : CollectorEvent()
    /** The player card's activities are to be loaded again. */
    object Refresh : CollectorEvent()
}
