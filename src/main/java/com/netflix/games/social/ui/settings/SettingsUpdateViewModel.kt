/*
 * Extends the social settings view model so that each event or action result the base class
 * reports as handled also bumps a counter. Each override first lets the base class run and then
 * increments, and the counter is exposed read-only to collectors. refresh does no loading and
 * always reports success.
 */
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
  // Counts the handled events: each one changes the value, so every update reaches collectors
  private val updates = MutableStateFlow(0)
  /**
   * Read-only view of the counter, which starts at 0 before any result is handled.
   */
  fun updateEvents(): StateFlow<Int> = updates.asStateFlow()

  override fun onEventResult(handled: Boolean, event: UiEvent) {
    super.onEventResult(handled, event)
    if (handled) {
      updates.value++
    }
  }

  override fun onActionResult(handled: Boolean, event: UiEvent) {
    super.onActionResult(handled, event)
    if (handled) {
      updates.value++
    }
  }

  /**
   * The overload for visibility outcomes counts in the same way as the UiEvent results.
   */
  protected override fun onActionResult(handled: Boolean, event: VisibilityEvent.Outcome) {
    super.onActionResult(handled, event)
    if (handled) {
      updates.value++
    }
  }

  override suspend fun refresh(): Boolean = true

  companion object
}
