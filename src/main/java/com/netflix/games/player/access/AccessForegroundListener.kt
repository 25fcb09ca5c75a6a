/*
 * Reacts to app lifecycle changes: foregrounding refreshes config and checks auth right away,
 * while backgrounding starts login collection in a coroutine.
 */
package com.netflix.games.player.access

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.AppStateTracker
import kotlinx.coroutines.launch

class AccessForegroundListener internal constructor(
  private val service: AccessServiceImpl,
) : AppStateTracker.AppListener {

  override fun onAppForeground(event: AppStateTracker) {
    Log.d("nf_AccessServiceImpl", "onForeground: refreshConfigAndCheckAuthOnAppForeground")
    service.refreshConfigAndCheckAuth()
  }

  override fun onAppBackground(event: AppStateTracker) {
    // launch returns at once, so the background callback does not wait for login collection.
    service.launch {
      CollectLoginTask(service).invoke(this)
    }
  }
}
