/*
 * Builds the JavaScript calls that drive the page's window.webBridge object. Each builder formats
 * one script string, logs it at debug level and returns it in a BridgeMessage with a short command
 * name; the openView builders also attach their OpenViewCommand. Arguments reach the script as
 * JSON text, as quoted string literals or, for numbers and the init config, in their plain string
 * form. Whatever a caller passes must therefore already print as a valid JavaScript expression.
 */
package com.netflix.games.social.ui.webview

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.LogTag
import org.json.JSONObject

object WebBridgeHelper : LogTag("nf_WebBridgeHelper") {

  /**
   * Pairs a script with the bridge function it calls. Equality and hashing cover the script, the
   * command and the optional OpenViewCommand, so two messages for the same player and screen
   * compare equal.
   */
  class BridgeMessage (
    val script: String,
    val command: String,
    val openViewParams: OpenViewCommand? = null
    ) {

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is BridgeMessage) return false

      if (script != other.script) return false
      if (command != other.command) return false
      if (openViewParams != other.openViewParams) return false

      return true
    }

    override fun hashCode(): Int {
      var result = script.hashCode()
      result = 31 * result + command.hashCode()
      result = 31 * result + (openViewParams?.hashCode() ?: 0)
      return result
    }

    override fun toString(): String {
      return "BridgeMessage(script=$script, command=$command, openViewParams=$openViewParams)"
    }
  }

  fun getInitWebBridgeScript(config: WebBridgeConfig): BridgeMessage {
    val script = "window.webBridge.init($config)"
    Log.d(logTag, "getInitWebBridgeScript: $script")
    return BridgeMessage(script = script, command = "init")
  }

  fun getOpenFriendsListScript(): BridgeMessage {
    val openViewCommand = OpenViewCommand(view = SocialView.FRIENDS_LIST)
    // OpenViewCommand's toString supplies the argument, a JSON object whose view is friendsList
    // for this screen.
    val script = "window.webBridge.social.openView($openViewCommand)"
    Log.d(logTag, "getOpenFriendsListScript: $script")
    return BridgeMessage(script, "openView", openViewCommand)
  }

  fun getOpenSocialActionSheetScript(playerId: String): BridgeMessage {
    val openViewCommand = OpenViewCommand(
      view = SocialView.ACTION_SHEET,
      params = com.netflix.android.org.json.JSONObject().apply {
        put("playerId", playerId)
      }
    )
    val script = "window.webBridge.social.openView($openViewCommand)"
    Log.d(logTag, "getOpenSocialActionSheetScript: $script")
    return BridgeMessage(script, "openView", openViewCommand)
  }

  fun getOnNRTSEventScript(event: JSONObject): BridgeMessage {
    // The event's JSON text goes into the script unquoted, so the page receives an object, not a
    // string.
    val script = "window.webBridge.social.onNRTSEvent($event)"
    Log.d(logTag, "getOnNRTSEventScript: $script")
    return BridgeMessage(script, "onNRTSEvent")
  }

  fun getGoBackScript(): BridgeMessage {
    val script = "window.webBridge.social.goBack()"
    Log.d(logTag, "getGoBackScript: $script")
    return BridgeMessage(script, "goBack")
  }

  fun getOnAlertCloseScript(alertType: AlertType, alertId: Number?): BridgeMessage {
    // quote() turns the alert type name into an escaped JavaScript string literal, while alertId
    // is inserted as it is. An alertId of 7 ends the call with , 7) and a null id ends it with ,
    // null).
    val script = "window.webBridge.social.onAlertClose(${com.netflix.android.org.json.JSONObject.quote(alertType.name)}, $alertId)"
    Log.d(logTag, "getOnAlertCloseScript: $script")
    return BridgeMessage(script, "onAlertClose")
  }

  fun getOpenBlockPlayerActionSheetScript(playerId: String): BridgeMessage {
    val openViewCommand = OpenViewCommand(
      view = SocialView.BLOCK_PLAYER_SHEET,
      params = com.netflix.android.org.json.JSONObject().apply {
        put("playerId", playerId)
      }
    )
    val script = "window.webBridge.social.openView($openViewCommand)"
    Log.d(logTag, "getOpenBlockPlayerActionSheetScript: $script")
    return BridgeMessage(script, "openView", openViewCommand)
  }

  fun getOpenReportPlayerActionSheetScript(playerId: String): BridgeMessage {
    val openViewCommand = OpenViewCommand(
      view = SocialView.REPORT_PLAYER_SHEET,
      params = com.netflix.android.org.json.JSONObject().apply {
        put("playerId", playerId)
      }
    )
    val script = "window.webBridge.social.openView($openViewCommand)"
    Log.d(logTag, "getOpenReportPlayerActionSheetScript: $script")
    return BridgeMessage(script, "openView", openViewCommand)
  }

  fun getOpenPrivacySettingsScript(): BridgeMessage {
    val openViewCommand = OpenViewCommand(view = SocialView.PRIVACY_SETTINGS)
    val script = "window.webBridge.social.openView($openViewCommand)"
    Log.d(logTag, "getOpenPrivacySettingsScript: $script")
    return BridgeMessage(script, "openView", openViewCommand)
  }

  fun getOpenBlockedPlayersScript(): BridgeMessage {
    val openViewCommand = OpenViewCommand(view = SocialView.BLOCKED_LIST)
    val script = "window.webBridge.social.openView($openViewCommand)"
    Log.d(logTag, "getOpenBlockedPlayersScript: $script")
    return BridgeMessage(script, "openView", openViewCommand)
  }

  fun getGameplaySessionIdChangeScript(sessionId: String?): BridgeMessage {
    // A null session id is sent as an empty string literal, so the page always receives a string.
    val script = "window.webBridge.social.onGameplaySessionIdChange(${com.netflix.android.org.json.JSONObject.quote(sessionId ?: "")})"
    Log.d(logTag, "getGameplaySessionIdChangeScript: $script")
    return BridgeMessage(script, "onGameplaySessionIdChange")
  }
}
