/*
 * Stands in for the page-facing bridge so that calls from page scripts find every expected method,
 * yet change nothing. Each method writes one debug line under SocialWebView's log tag and returns.
 * None of them touches state, so calls may arrive in any order or repeat.
 */
package com.netflix.games.social.ui.webview

import android.webkit.JavascriptInterface
import com.netflix.mediaclient.Log

// Bridge used while the web view is being cleaned up: every callback is only logged and ignored.
class NoOpWebBridge : MetricsCollector {
    /**
     * The annotation lets the web view expose a method to page scripts; a method without it could
     * not be reached from the page.
     */
    @JavascriptInterface
    fun goToGame() {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring goToGame during cleanup")
    }

    @JavascriptInterface
    fun webBridgeReady() {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring webBridgeReady during cleanup")
    }

    @JavascriptInterface
    fun closeWebView() {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring closeWebView during cleanup")
    }

    @JavascriptInterface
    fun unrecoverableError() {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring unrecoverableError during cleanup - preventing PagerDuty alert")
    }

    @JavascriptInterface
    fun webReady() {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring webReady during cleanup")
    }

    @JavascriptInterface
    fun viewReady() {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring viewReady during cleanup")
    }

    @JavascriptInterface
    fun showAlert(@Suppress("UNUSED_PARAMETER") alertObject: String) {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring showAlert during cleanup")
    }

    @JavascriptInterface
    fun initializationError() {
      Log.d(SocialWebView.logTag, "No-op bridge: ignoring initializationError during cleanup")
    }
  }
