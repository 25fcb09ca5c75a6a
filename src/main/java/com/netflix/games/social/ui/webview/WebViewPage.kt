/*
 * Enumerates seven page constants with no fields or methods; ordinal follows declaration order.
 */
package com.netflix.games.social.ui.webview

enum class WebViewPage {
    HOME,
      FRIENDS_LIST,
      PLAYER_ACTION,
      PRIVACY_SETTINGS,
      BLOCKED_PLAYERS,
      BLOCK_PLAYER,
      REPORT_PLAYER
    }
