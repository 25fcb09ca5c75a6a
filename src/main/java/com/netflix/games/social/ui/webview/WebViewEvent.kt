/*
 * Models the signals a web view can report: four stateless readiness or close events, an error
 * carrying a code and an ErrorType, and an alert request wrapping a WebViewAlert. Because the
 * class is sealed, the subtypes here are all there are, so a when over WebViewEvent can be
 * exhaustive without an else.
 */
package com.netflix.games.social.ui.webview

import com.netflix.games.social.ui.viewmodel.ErrorType

sealed class WebViewEvent {
  /**
   * Each object's equals accepts any instance of its type and its hashCode is a fixed constant, so
   * equality never depends on identity.
   */
  object CloseWebView : WebViewEvent() {
    override fun toString(): String {
      return "getMetrics"
    }

    override fun equals(other: Any?): Boolean {
      return this === other || other is CloseWebView
    }

    override fun hashCode(): Int {
      return -1934913365
    }
  }
  object WebReady : WebViewEvent() {
    override fun toString(): String {
      return "diff"
    }

    override fun equals(other: Any?): Boolean {
      return this === other || other is WebReady
    }

    override fun hashCode(): Int {
      return -1977337912
    }
  }
  object ViewReady : WebViewEvent() {
    override fun toString(): String {
      return "getMetric"
    }

    override fun equals(other: Any?): Boolean {
      return this === other || other is ViewReady
    }

    override fun hashCode(): Int {
      return 422704235
    }
  }
  object WebBridgeReady : WebViewEvent() {
    override fun toString(): String {
      return "putMetric"
    }

    override fun equals(other: Any?): Boolean {
      return this === other || other is WebBridgeReady
    }

    override fun hashCode(): Int {
      return 208682789
    }
  }
  /**
   * Two errors are equal when both code and type match: code 3 with NETWORK equals another code 3
   * with NETWORK, but not code 3 with INIT.
   */
  class Error(errorCode: Int, errorType: ErrorType) : WebViewEvent() {
    val errorCode: Int = errorCode
    val errorType: ErrorType = errorType

    override fun toString(): String {
      return "Error(errorCode=$errorCode, errorType=$errorType)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Error) return false

      if (errorCode != other.errorCode) return false
      if (errorType != other.errorType) return false

      return true
    }

    override fun hashCode(): Int {
      var result = errorCode.hashCode()
      result = 31 * result + errorType.hashCode()
      return result
    }
  }

  class ShowAlert(val alertObject: WebViewAlert) : WebViewEvent() {

    override fun toString(): String {
      return "ShowAlert(alertObject=$alertObject)"
    }

    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ShowAlert) return false

      // Relies on WebViewAlert's data-class equality, which also compares the raw JSON string.
      if (alertObject != other.alertObject) return false

      return true
    }

    override fun hashCode(): Int {
      return alertObject.hashCode()
    }
  }
}
