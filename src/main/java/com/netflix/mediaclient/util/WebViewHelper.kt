/*
 * Builds web URLs for the service's pages and configures WebView instances. baseUrl picks a host
 * from the current environment, accountLiteUrl and rootUrl add a path to it, and buildUrl appends
 * the common query parameters. The build overloads and getAccountUrl only forward to those
 * functions. configureWebSettings and enableWebContentsDebugging act on WebView state and can be
 * called independently.
 */
package com.netflix.mediaclient.util

import android.content.Context
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.webkit.WebSettings
import android.webkit.WebView
import com.netflix.mediaclient.service.deviceauth.Environment
import com.netflix.mediaclient.service.deviceauth.EndpointRegistryProvider as EnvironmentProvider
import com.netflix.mediaclient.service.logging.ExceptionReporter as ErrorLogger
import java.io.UnsupportedEncodingException

/**
 * Helpers for web content URLs and WebView settings.
 */
object WebViewHelper {

    @JvmStatic
    fun enableWebContentsDebugging(context: Context) {
        // Remote debugging of WebView content is switched on only when the manifest marks the app
        // debuggable; otherwise the call changes nothing.
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
    }

    /**
     * Builds a url with common query parameters and no locale.
     */
    fun buildUrl(
        url: String,
        nfToken: String? = null,
        esn: String? = null,
        inApp: Boolean = false,
        includeSource: Boolean = true,
        gameId: String? = null,
        appVersion: String? = null,
        extra: String? = null,
        gameplaySessionId: String? = null,
    ): String = Uri.parse(url)
        .buildUpon()
        .apply {
            try {
                if (includeSource) {
                    appendQueryParameter("netflixsource", "android")
                }

                appendQueryParameter("inapp", inApp.toString())
                nfToken?.let { appendQueryParameter("nftoken", it) }
                gameplaySessionId?.let { appendQueryParameter("gameplaySessionId", it) }
                esn?.let { appendQueryParameter("esn", it) }
                gameId?.let { appendQueryParameter("gameid", it) }
                appVersion?.let { appendQueryParameter("appversion", it) }
                extra?.let { appendQueryParameter("deviceinfo", it) }
                appendQueryParameter("sdkversion", "1.10.1+62.5a65edf5")
            } catch (e: UnsupportedEncodingException) {
                // A caught exception is reported, and the URL is still built with the parameters
                // added before it.
                ErrorLogger.log(Throwable("should not happen", e))
            }
        }.build()
        .toString()

    @JvmStatic
    fun configureWebSettings(settings: WebSettings) {
        // JavaScript is the only capability turned on; zoom, file and content access, automatic
        // and multiple windows, and saved form data and passwords are all turned off.
        settings.javaScriptEnabled = true

        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.allowFileAccess = false
        settings.allowUniversalAccessFromFileURLs = false
        settings.javaScriptCanOpenWindowsAutomatically = false
        settings.setSupportMultipleWindows(false)
        settings.allowContentAccess = false

        settings.saveFormData = false
        settings.savePassword = false
    }

    /**
     * INT and TEST share one development host, STAGING has its own host, and any other environment
     * falls through to the public host.
     */
    private fun baseUrl(context: Context): String = when (EnvironmentProvider.getEnvironment(context)) {
        Environment.INT,
        Environment.TEST -> "https://develop.test.web.service.example"

        Environment.STAGING -> "https://develop.staging.web.service.example"
        else -> "https://www.service.example"
    }

    fun accountLiteUrl(context: Context): String =
        "${baseUrl(context)}/youraccountlite"

    fun rootUrl(context: Context): String =
        "${baseUrl(context)}/"

    // [buildUrl] and [accountLiteUrl] under the names the game menu calls them by.

    /** A help-site page with the client's version and the device it runs on. */
    fun build(url: String, clientInfo: String?, deviceInfo: String?): String =
        buildUrl(url, appVersion = clientInfo, extra = deviceInfo)

    /** The account page signed in with [nfToken] (an auto-login token) for the device [esn]. */
    fun build(url: String, nfToken: String?, esn: String?, inApp: Boolean): String =
        buildUrl(url, nfToken, esn, inApp)

    fun getAccountUrl(context: Context): String = accountLiteUrl(context)
}

/** [ExceptionReporter][com.netflix.mediaclient.service.logging.ExceptionReporter]'s report under the name the URL builder calls. */
private fun ErrorLogger.log(throwable: Throwable) = report(throwable)
