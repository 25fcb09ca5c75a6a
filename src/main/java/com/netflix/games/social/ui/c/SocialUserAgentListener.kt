package com.netflix.games.social.ui.c

import com.netflix.games.social.events.SocialEvents
import com.netflix.games.social.ui.SocialUiType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.SimpleUserStatusListener as SimpleUserAgentListener
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.launch

class SocialUserAgentListener internal constructor(
  private val collector: SocialUiAgentImpl,  // Outer class for accessing methods and properties
) : SimpleUserAgentListener() {

  /**
   * Nothing happens when the flag is false.
   */
  override fun onProfileChange(profileGuid: Boolean) {
    if (profileGuid) {  // If the profile changes
      // The webview reload and the refresh are separate coroutines, so they may finish in either
      // order.
      collector.launch(
        context = collector.launchContext  // Use the agent's context for this coroutine
      ) {
        // If the current UI type is WEBVIEW, set up the social webview again
        if (collector.uiType == SocialUiType.WEBVIEW) {
          Log.d("nf_socialUiAgentImpl", "profile changed setup social webview")
          collector.setUpWebView()
          collector.webViewController?.load(true, SocialEvents.Trigger.PROFILE_CHANGE)
        }
      }
      // Launched without launchContext, so it runs in the agent's own default context.
      collector.launch {
        ProfileChangeRefreshLambda(collector).invoke(this)  // Refresh for the new profile
      }
      // Runs at once, without waiting for either coroutine.
      collector.sessionTracker.start(
        collector.currentProfile
      )
    }
  }

  override fun onLogin() {
  }

  override fun onLogout(previousProfileAppContext: UserAgent.LogoutReason) {
    collector.sessionTracker.reset()
  }
}
