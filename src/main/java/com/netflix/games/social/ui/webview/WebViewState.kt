/*
 * Names five web view states, from NONE through READY_FOR_INIT.
 */
package com.netflix.games.social.ui.webview

enum class WebViewState {
    NONE, ERROR, LOADING, READY, READY_FOR_INIT;
}
