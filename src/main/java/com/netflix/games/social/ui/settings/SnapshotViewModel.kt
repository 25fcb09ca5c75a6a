/*
 * Holds the online visibility setting and keeps it in step with the repo. refresh loads the
 * setting on the IO dispatcher. A SelectVisibility UI event saves a new value in viewModelScope,
 * with performRequest(true) before the call and performRequest(false) after it. The state changes
 * only when the repo returns data, and a save without data sends ShowError instead. A separate
 * ClEventHandler only logs visibility selections through the metrics logger, so logging and saving
 * run on separate event paths.
 */
package com.netflix.games.social.ui.settings

import androidx.lifecycle.viewModelScope
import com.netflix.cl.model.AppView
import com.netflix.games.social.logging.DefaultSocialLogger
import com.netflix.games.social.logging.LogMapper
import com.netflix.games.social.logging.SocialLogger
import com.netflix.games.social.ui.SocialRepo
import com.netflix.games.social.ui.b.VisibilityClEvent
import com.netflix.games.social.ui.b.VisibilityEvent
import com.netflix.games.social.ui.viewmodel.BaseSocialViewModel
import com.netflix.games.social.ui.components.common.ShowError
import com.netflix.games.social.ui.models.OnlineVisibilitySetting
import com.netflix.mediaclient.ui.common.compose.ClEvent
import com.netflix.mediaclient.ui.common.compose.ClEventHandler
import com.netflix.mediaclient.ui.common.compose.UiEvent
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class SnapshotViewModel(
  private val repo: SocialRepo,
  view: AppView,
  private val metrics: SocialLogger = DefaultSocialLogger(),
) : BaseSocialViewModel(view) {
  /**
   * Null until a refresh or a save returns data.
   */
  private val visibility = MutableStateFlow<OnlineVisibilitySetting?>(null)
  val visibilityState: StateFlow<OnlineVisibilitySetting?>
    get() = visibility.asStateFlow()

  override fun uiEventHandler(): UiEventHandler = uiHandler
  private val uiHandler = object : UiEventHandler {
    override fun onUiEvent(event: UiEvent) {
      when (event) {
        is VisibilityEvent.SelectVisibility -> saveSetting(event.onlineVisibilitySetting)
        // Events not handled here go to the base view model's handler
        else -> super@SnapshotViewModel.uiEventHandler().onUiEvent(event)
      }
    }
  }

  val clEventHandler = object : ClEventHandler {
    override fun onClEvent(event: ClEvent) {
      // ClEvents of any other type are ignored.
      when (event) {
        is VisibilityClEvent.SelectVisibility -> {
          metrics.log(event.parentView, LogMapper.map(event.onlineVisibilitySetting))
        }
      }
    }
  }

  fun clEventHandler(): ClEventHandler = clEventHandler

  fun onlineVisibilitySettingState(): StateFlow<OnlineVisibilitySetting?> = visibilityState

  /**
   * An empty result leaves the old value in place. The method returns true whenever the call has
   * no error, even if its data was null.
   */
  override suspend fun refresh(): Boolean = withContext(Dispatchers.IO) {
    val call = repo.getOnlineVisibility()
    call.data?.let { visibility.value = it }
    call.error == null
  }

  private fun saveSetting(setting: OnlineVisibilitySetting) {
    performRequest(true)
    viewModelScope.launch(Dispatchers.IO) {
      try {
        val call = repo.setOnlineVisibility(setting)
        call.data?.let {
          // Stores the setting that was sent, not the data the repo returned.
          visibility.update { setting }
        } ?: sendEvent(ShowError(true))
      } finally {
        // The finally block clears the request flag even when the repo call throws.
        performRequest(false)
      }
    }
  }

  companion object
}
