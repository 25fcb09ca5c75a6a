/*
 * Names the screens the page can open.
 */
package com.netflix.games.social.ui.webview

enum class SocialView(private val viewName: String) {

  FRIENDS_LIST("friendsList"),
  ACTION_SHEET("socialActionSheet"),
  BLOCK_PLAYER_SHEET("blockPlayerActionSheet"),
  REPORT_PLAYER_SHEET("reportPlayerActionSheet"),
  PRIVACY_SETTINGS("privacySettings"),
  BLOCKED_LIST("blockedList");

  /**
   * Returns the page-side name, so OpenViewCommand's JSON carries friendsList rather than
   * FRIENDS_LIST.
   */
  override fun toString(): String {
    return viewName
  }
}
