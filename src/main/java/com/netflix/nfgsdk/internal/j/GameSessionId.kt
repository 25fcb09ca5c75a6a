package com.netflix.nfgsdk.internal.j

import android.content.Context

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.ClockUtils
import com.netflix.mediaclient.util.PreferenceUtils

import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * Tracks the current game session identifier and drops it once the inactivity timeout has passed.
 */
class GameSessionId(
  private val context: Context
) {
  companion object {
    /**
     * 300,000 ms; idle time at or past this drops the session id.
     */
    private val SESSION_TIMEOUT = TimeUnit.MINUTES.toMillis(5L)
  }

  private val logTag = "nf_game_sessionId"
  private var sessionId: String? = null
  private var lastActivityMillis = 0L

  /** Returns the active session id; clears it once the timeout has expired and creates one when none exists. */
  fun currentSessionId(): String? {
    // A zero activity time means idle time is not measured, so the session cannot expire.
    val idleMillis = if (lastActivityMillis > 0L)
      ClockUtils.nowMillis() - lastActivityMillis
    else 0L

    // After expiry this returns null until touch, clearActivity or reset changes the activity
    // time.
    if (idleMillis >= SESSION_TIMEOUT) {
      sessionId = null
    } else if (sessionId == null) {
      sessionId = UUID.randomUUID().toString()

      // A preference value overrides the generated id
      PreferenceUtils.getStringPref(context, "pft_game_session_id", null)?.also {
        Log.d(logTag, "game sessionId forcedValue:" + it )
        sessionId = it
      }

      Log.d(logTag, "new game sessionId: " + sessionId)
    }

    return sessionId
  }

  /** Clears the last activity time so the session cannot time out. */
  fun clearActivity() {
    lastActivityMillis = 0L
  }

  /** Marks the current time as the last active moment. */
  fun touch() {
    lastActivityMillis = ClockUtils.nowMillis()
  }

  /** Forces a new session id for the next interaction. */
  fun reset() {
    sessionId = null
    lastActivityMillis = 0L
  }
}
