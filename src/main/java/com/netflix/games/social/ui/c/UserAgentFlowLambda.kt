package com.netflix.games.social.ui.c

import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

internal class UserAgentFlowLambda(
  private val flowFactory: (UserAgent) -> Flow<*>,  // Function to process user agent and return a flow
  private val collector: SocialUiAgentImpl  // Outer class for accessing methods and properties
) {
  /**
   * Null gives an empty flow; any other value calls flowFactory, and a null userAgent then throws.
   */
  suspend fun invoke(value: String?): Flow<*> = when (value) {
    null -> emptyFlow<Any?>()  // Return empty flow if there is no value
    else -> flowFactory(collector.userAgent!!)  // Transform user agent into a flow
  }
}
