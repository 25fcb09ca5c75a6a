/*
 * Measures gameplay time per session and emits start, stop and heartbeat events. Each event is
 * sent as a priority event to the lifecycle path and also added to a local LifecycleEventLog.
 * Playtime is split into a running segment, tracked by segmentStartMillis, and accumulatedMillis
 * from finished segments; stop folds the running segment into the total. Session ids come from
 * GameSessionId: start clears its activity time and stop touches it, so the idle timeout only runs
 * between a stop and the next lookup.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context

import com.netflix.cl.Logger
import com.netflix.cl.model.event.discrete.game.GameHeartbeat
import com.netflix.cl.model.event.discrete.game.GameplayStart
import com.netflix.cl.model.event.discrete.game.GameplayStop
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.ClockUtils
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.j.a.LifecycleEventLog

/**
 * Logs gameplay lifecycle events and maintains playtime for active game sessions.
 */
class GameplaySessionTracker(
  private val context: Context
) {
  private val logTag = "nf_game_play"
  private val eventPath = "games/lifecycleevents"
  private val sessionId = GameSessionId(context)
  private val eventLog = LifecycleEventLog(context)

  /**
   * Zero means no segment is running; otherwise it holds the segment's start time in milliseconds.
   */
  private var segmentStartMillis = 0L
  private var accumulatedMillis = 0L
  /**
   * Kept so that start can detect a session change and restart accumulated time from zero.
   */
  private var previousSessionId: String? = null

  /** Starts tracking a new gameplay segment and records the start event. */
  fun start() {
    eventLog.loadRecords()

    // With activity cleared, the lookup below cannot time out; it keeps the current id or creates
    // a new one.
    sessionId.clearActivity()
    segmentStartMillis = ClockUtils.nowMillis()

    val sessionId = sessionId.currentSessionId()

    // Example: after a stop, a heartbeat more than five minutes later drops the id, so the next
    // start generates a new id and accumulatedMillis returns to 0.
    if (!StringUtils.areEqual(previousSessionId, sessionId)) {
      accumulatedMillis = 0L
    }
    previousSessionId = sessionId

    val start = GameplayStart(
      sessionId,
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    Logger.logPriorityEvent(start, eventPath)
    eventLog.addRecord(start)

    // Right after the segment starts, this is close to zero, so the logged duration is essentially
    // the accumulated time.
    val runningMillis = if (segmentStartMillis > 0L) ClockUtils.nowMillis() - segmentStartMillis else 0L
    Log.d(
      logTag,
      "start - sessionId: $sessionId, duration: ${accumulatedMillis + runningMillis}"
    )
  }

  /** Stops tracking gameplay, logs the stop event, and rolls up the playtime. */
  fun stop() {
    val currentSessionId = sessionId.currentSessionId()
    val runningSegment = if (segmentStartMillis > 0L) ClockUtils.nowMillis() - segmentStartMillis else 0L
    Log.d(
      logTag,
      "stop -  sessionId: $currentSessionId, duration: ${accumulatedMillis + runningSegment}"
    )

    // Touching after the id is read starts the idle clock that can later expire the session.
    sessionId.touch()

    // Example: with 60000 ms accumulated and a segment started 30000 ms ago, the stop event
    // carries 90000.
    val totalDuration = accumulatedMillis + (if (segmentStartMillis > 0L) ClockUtils.nowMillis() - segmentStartMillis else 0L)
    val stop = GameplayStop(
      totalDuration,
      currentSessionId,
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    Logger.logPriorityEvent(stop, eventPath)
    eventLog.addRecord(stop)

    accumulatedMillis += if (segmentStartMillis > 0L) ClockUtils.nowMillis() - segmentStartMillis else 0L
    segmentStartMillis = 0L
  }

  /** Emits a keep-alive event with the current accumulated playtime. */
  fun heartbeat() {
    val running = if (segmentStartMillis > 0L) ClockUtils.nowMillis() - segmentStartMillis else 0L
    val duration = accumulatedMillis + running
    val currentSessionId = sessionId.currentSessionId()
    // Nothing is sent while no playtime exists or when the lookup has just expired the session,
    // which leaves the id null.
    if (duration <= 0L || currentSessionId == null) {
      Log.d(
        logTag,
        "heartbeat - skip - sessionId: $currentSessionId, duration: $duration"
      )
      return
    }

    val heartbeat = GameHeartbeat(
      duration,
      currentSessionId,
      NetflixPlatformProvider.getGameSdkType(),
      null
    )
    Logger.logPriorityEvent(heartbeat, eventPath)
    eventLog.addRecord(heartbeat)

    Log.d(
      logTag,
      "heartbeat - sessionId: $currentSessionId, duration: $duration"
    )
  }

  /** Returns the current session id. */
  fun currentSessionId(): String? = sessionId.currentSessionId()

  /** Clears any in-flight gameplay state, resets the session, and logs the reason. */
  fun reset(reason: String) {
    Log.d(logTag, "resetting session: $reason")
    segmentStartMillis = 0L
    accumulatedMillis = 0L
    // The next id lookup generates a new session id; because the accumulated time is already zero,
    // nothing carries over.
    sessionId.reset()
  }
}
