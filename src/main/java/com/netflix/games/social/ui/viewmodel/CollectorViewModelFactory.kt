/*
 * Builds WebViewViewModel instances for a ViewModelProvider, passing each the SocialWebView
 * configuration the factory was given.
 */
package com.netflix.games.social.ui.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.netflix.games.social.ui.webview.SocialWebView as WebViewConfig

class CollectorViewModelFactory (
    private val collector: WebViewConfig
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T = when {
        // isAssignableFrom also matches requests for a supertype; every other class throws
        // IllegalArgumentException.
        modelClass.isAssignableFrom(WebViewViewModel::class.java) -> {
            WebViewViewModel(collector) as T
        }
        else -> throw IllegalArgumentException("Unknown ViewModel class")
    }
}
