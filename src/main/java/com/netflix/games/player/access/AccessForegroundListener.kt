package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateEvent
import com.netflix.mediaclient.android.app.ApplicationForegroundListener
import kotlinx.coroutines.launch

class AccessForegroundListener internal constructor(
  private val service: AccessServiceImpl,
) : ApplicationForegroundListener() {

  /**
   * Called directly on the listener's thread rather than launched in a coroutine.
   */
  override fun onForeground(event: AppStateEvent) {
    Log.d("nf_AccessServiceImpl", "onForeground: refreshConfigAndCheckAuthOnAppForeground")
    service.refreshConfigAndCheckAuth()
  }

  override fun onBackground(event: AppStateEvent) {
    // onBackground is not a suspend function, so collection is launched in the service scope and
    // finishes after this returns.
    service.launch {
      CollectLoginTask(service).invoke(this)
    }
  }
}
