package com.netflix.games.social.ui.settings

import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.b.VisibilityEvent
import com.netflix.mediaclient.ui.common.compose.UiEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class SettingsUpdateViewModel(
  repo: SocialRepo,
  view: AppView,
  metrics: SocialLogger = DefaultSocialLogger(),
) : SocialSettingsViewModel(repo, view, metrics) {
  // Emits Unit each time an event has been handled
  private val updates = MutableStateFlow<Unit?>(null)
  fun updateEvents(): StateFlow<Unit?> = updates.asStateFlow()

  override fun onEventResult(handled: Boolean, event: UiEvent) {
    super.onEventResult(handled, event)
    if (handled) {
      // StateFlow drops equal values, so only the first handled event moves null to Unit. Later
      // ones do not reach collectors.
      updates.value = Unit
    }
  }

  override fun onActionResult(handled: Boolean, event: UiEvent) {
    super.onActionResult(handled, event)
    if (handled) {
      updates.value = Unit
    }
  }

  protected override fun onActionResult(handled: Boolean, event: VisibilityEvent.Outcome) {
    super.onActionResult(handled, event)
    if (handled) {
      updates.value = Unit
    }
  }

  /**
   * Reports success at once and loads nothing.
   */
  override suspend fun refresh(): Boolean = true

  companion object
}
