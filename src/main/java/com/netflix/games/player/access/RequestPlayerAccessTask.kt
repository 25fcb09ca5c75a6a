/*
 * Answers a player-access request by registering it under a random id. Then, while holding the
 * service mutex, it waits for the next access update, passes on the current activity's intent,
 * applies and reports that update, and returns the service's stored result. The mutex means only
 * one request at a time does this work.
 */
package com.netflix.games.player.access

import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.IntentHandler
import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.timeout
import kotlinx.coroutines.sync.withLock

internal class RequestPlayerAccessTask(
  private val service: AccessServiceImpl,
  private val interactive: Boolean,
) {
  suspend operator fun invoke(scope: CoroutineScope): NetflixResult<PlayerAccessInfo> {
    Log.d("nf_AccessServiceImpl", "RequestPlayerAccess start")
    // The id links this registration to the later result report for the same request.
    val uuid = UUID.randomUUID().toString()
    val start = Clock.now()
    service.register(interactive, uuid)
    return service.mutex().withLock {
      Log.d("nf_AccessServiceImpl", "RequestPlayerAccess: waiting for check access result")
      val waitStart = Clock.now()
      // Takes the first AccessStateUpdate emitted and skips other values, waiting at most 100 000
      // ms.
      val state = service.accessFlow()
        .filterIsInstance<AccessStateUpdate>()
        .timeout(100_000.milliseconds)
        .catch { }
        .first()
      val duration = Clock.now() - waitStart
      Log.d("nf_AccessServiceImpl", "RequestPlayerAccess: Done waiting for check access result [state: ${service.currentState().value.state}] after $duration ms ")

      // With no activity, intent handling is skipped, but access is still applied and reported.
      val activity = service.activityTracker().awaitActivity()
      val name = activity?.componentName
      Log.i("nf_AccessServiceImpl", "requestPlayerAccess activity $name")
      if (activity != null) {
        IntentHandler.handle(activity.intent)
      }
      service.applyAccessState(state, interactive)
      // This duration covers registration and any wait for the lock, unlike the wait time logged
      // above.
      service.reportAccessResult(state, Clock.now() - start, uuid, interactive)
      val result = service.result()
      val data = result.data
      val error = result.error
      Log.d("nf_AccessServiceImpl", "RequestPlayerAccess end with data: $data, error: $error")
      result
    }
  }
}
