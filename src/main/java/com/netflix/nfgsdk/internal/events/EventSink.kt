/*
 * Sends a named event and its optional JSON payload to a content provider in the calling app's own
 * package. The provider path is chosen from the event name, and EventName supplies the strings
 * that logEvent matches. Exceptions from building the URI or inserting are caught and logged, not
 * thrown.
 */
package com.netflix.nfgsdk.internal.events

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import com.netflix.mediaclient.Log

object EventSink {
  /**
   * metricName is what logEvent compares against its eventName argument. ON_PLAYER_TRANSFER has no
   * branch there, so it falls through to the event log.
   */
  enum class EventName(val metricName: String) {
    ON_PLAYER_TRANSFER("onPlayerTransfer"),
    ON_USER_STATE_CHANGE("onUserStateChange"),
    ON_NETFLIX_UI_VISIBLE("onNetflixUiVisible"),
    ON_NETFLIX_UI_HIDDEN("onNetflixUiHidden"),
    GAME_PLAY_EVENT_START("gamePlayEventStart"),
    GAME_PLAY_EVENT_HEARTBEAT("gamePlayEventHeartbeat"),
    GAME_PLAY_EVENT_STOP("gamePlayEventStop")
  }

  @JvmStatic
  fun logEvent(
    context: Context,
    eventName: String,
    jsonEventData: String?
  ) {
    try {
      // Game play events go to their own provider path, everything else to the event log
      val providerName = when (eventName) {
        EventName.ON_USER_STATE_CHANGE.metricName,
        EventName.ON_NETFLIX_UI_VISIBLE.metricName,
        EventName.ON_NETFLIX_UI_HIDDEN.metricName -> {
          "eventlog"
        }
        EventName.GAME_PLAY_EVENT_START.metricName,
        EventName.GAME_PLAY_EVENT_HEARTBEAT.metricName,
        EventName.GAME_PLAY_EVENT_STOP.metricName -> {
          "gamePlayEvents"
        }
        else -> {
          "eventlog"
        }
      }
      val fullProviderAddress = "content://${context.packageName}.provider/${providerName}"

      val uri = Uri.parse(fullProviderAddress)
      Log.d("nf_EventSink",
          "EventSink logEvent(${eventName}, ${jsonEventData}) to $uri"
      )
      val cv = ContentValues()
      cv.put("eventName", eventName)
      // A null jsonEventData is stored as a null value under eventData.
      cv.put("eventData", jsonEventData)
      context.contentResolver.insert(uri, cv)
      Log.d("nf_EventSink",
          "EventSink logEvent(${eventName}, ${jsonEventData}) to $uri"
      )
    } catch (e: Exception) {
      Log.d("nf_EventSink",
          "EventSink logEvent(${eventName}, ${jsonEventData}) failed with $e"
      )
    }
  }
}
