/*
 * A WebChromeClient that writes each page console message to the debug log, together with its line
 * number and source.
 */
package com.netflix.mediaclient.ui.web_view

import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient

import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.Log

class SocialWebChromeClient : WebChromeClient() {

    override fun onConsoleMessage(consoleMessage: ConsoleMessage): Boolean {
        val logMessage = "${consoleMessage.message()} -- From line "+
                "${consoleMessage.lineNumber()} of "+
                "${consoleMessage.sourceId()}"
        Log.d(logTag, logMessage)
        // Returning true marks the message as handled.
        return true
    }

    companion object : LogTag("nf_SocialWebChromeClient") {}
}
