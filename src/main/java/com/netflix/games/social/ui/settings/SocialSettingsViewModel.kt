/*
 * Replaces the base view model's event handler. A visibility selection is saved here through the
 * repository, and every other event is passed to the base handler.
 */
package com.netflix.games.social.ui.settings

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.b.VisibilityEvent
import com.netflix.games.social.ui.viewmodel.BaseSocialViewModel
import com.netflix.mediaclient.ui.common.compose.BaseUiEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.launch

/**
 * A social settings screen's view model: it saves the online visibility the player selects and
 * tells its subclass what became of each UI event ([onEventResult]) and action ([onActionResult]).
 */
abstract class SocialSettingsViewModel(
    private val repo: SocialRepo,
    view: AppView,
    metrics: SocialLogger,
) : BaseSocialViewModel(repo, view, metrics) {
    open fun onEventResult(handled: Boolean, event: UiEvent) {}

    open fun onActionResult(handled: Boolean, event: UiEvent) {}

    protected open fun onActionResult(handled: Boolean, event: VisibilityEvent.Outcome) {}

    private val handler = UiEventHandler { event ->
        if (event is VisibilityEvent.SelectVisibility) {
            // The event is reported as handled before the save starts. The final outcome comes
            // later.
            onActionResult(true, event)
            viewModelScope.launch {
                // The save counts as successful only when the result carries data.
                val saved = repo.setOnlineVisibility(event.onlineVisibilitySetting).data != null
                onActionResult(saved, VisibilityEvent.Outcome(event.onlineVisibilitySetting, saved))
            }
        } else {
            // The base handler is called explicitly. Calling the overridden uiEventHandler() here
            // would return this same handler and recurse.
            super.uiEventHandler().onUiEvent(event)
            onEventResult(event is BaseUiEvent, event)
        }
    }

    /**
     * Every call returns the same handler instance.
     */
    override fun uiEventHandler(): UiEventHandler = handler
}
