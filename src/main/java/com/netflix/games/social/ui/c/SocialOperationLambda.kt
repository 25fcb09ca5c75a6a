package com.netflix.games.social.ui.c

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.service.user.UserAgent

internal class SocialOperationLambda(
  private val collector: SocialUiAgentImpl,  // Outer class for accessing dependencies
  private val key: String  // Passed through to the operation
) {
  /**
   * New request and result blocks are built on every call; the key stays fixed per instance.
   */
  suspend fun invoke(agent: UserAgent): NetflixResult<SocialOperationResult> =
    collector.runOperation(key, agent, requestBlock(), resultBlock())  // Runs the operation for the given user agent
}
