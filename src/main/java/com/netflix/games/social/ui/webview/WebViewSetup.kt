package com.netflix.games.social.ui.webview

import android.content.Context
import android.webkit.WebSettings
import com.netflix.mediaclient.util.WebViewHelper

/* The web view helper under the names the social web view's activity calls it by. */
internal fun WebViewHelper.initialize(context: Context) = enableWebContentsDebugging(context)

internal fun WebViewHelper.configure(settings: WebSettings) = configureWebSettings(settings)
