package com.netflix.games.social.ui.viewmodel

/** Where a social screen's activity goes next, from the view model's [CollectorEvent]s. */
sealed class NavigationEvent {
    object FinishAll : NavigationEvent()
    object Back : NavigationEvent()
    object OpenRelatedScreen : NavigationEvent()
    object Retry : NavigationEvent()
}
