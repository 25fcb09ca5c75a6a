package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.settings.Phase
import com.netflix.games.social.ui.webview.WebViewAlert

/** Where a social web view error comes from: the bridge, the page's start or the network. */
typealias ErrorType = Phase
typealias ErrorSource = Phase
typealias WebViewErrorType = Phase

/** The social web view's view model and its factory under the names the activity gives them. */
typealias SocialWebViewModel = SocialWebViewViewModel
typealias WebViewViewModel = SocialWebViewViewModel
typealias SocialWebViewModelFactory = CollectorViewModelFactory

/** What [SocialWebViewViewModel] tells [com.netflix.games.social.ui.webview.SocialWebViewActivity] to show (its WebViewEvent). */
sealed class VisibilityEvent {
    /** The view takes long to come: the spinner shows. */
    object Loading : VisibilityEvent()
    object Ready : VisibilityEvent()
    object Loaded : VisibilityEvent()
    object Closed : VisibilityEvent()
    object Failed : VisibilityEvent()
    /** The page sends the player back to the game: the SDK's screens close. */
    object FinishActivities : VisibilityEvent()
    /** The app went to the background: the view is reset. */
    object ResetWebView : VisibilityEvent()
    class ShowAlert(val alert: WebViewAlert) : VisibilityEvent()
    class ShowError(val code: Int, val type: WebViewErrorType) : VisibilityEvent()

    /* The view model's names for these events. */
    companion object {
        fun Error(code: Int, source: ErrorSource): VisibilityEvent = ShowError(code, source)
        fun Message(alert: WebViewAlert): VisibilityEvent = ShowAlert(alert)
        val ShowSpinner: VisibilityEvent get() = Loading
        val Dismissed: VisibilityEvent get() = FinishActivities
        val AppInBackground: VisibilityEvent get() = ResetWebView
    }
}
