package com.netflix.games.social

import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.widget.TextView
import com.netflix.games.AppStartTestRunner
import com.netflix.games.NetflixGames
import com.netflix.games.messaging.MessagingTesting
import com.netflix.games.social.ui.webview.SocialWebView
import com.netflix.games.social.ui.webview.SocialWebViewActivity
import com.netflix.nfgsdk.R
import gameserver.Platform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import ie.velnozo.puzzlegods.MainActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Starts the app with a config that shows the social screens in the social web app. */
class WebViewExperienceRunner(testClass: Class<*>) : AppStartTestRunner(testClass) {
    init {
        Platform.sdkConfig.put("ngpSocialExperience", "WEBVIEW")
    }
}

/**
 * The social web app: the social UI agent loads it from the config's address into the one social
 * web view; the friends list opens in it; the page's bridge messages (Robolectric's web view runs
 * no page, so the test hands them to the bridge) reach the agent and the screen; a page that fails
 * to load shows the network error.
 */
@RunWith(WebViewExperienceRunner::class)
@Config(
    instrumentedPackages = ["ie.velnozo.puzzlegods", "org.cocos2dx.lib"],
    shadows = [ie.velnozo.jni.GameActivityNatives::class, ie.velnozo.jni.InAppBillingHelperNatives::class, ie.velnozo.jni.NetflixSDKWrapperNatives::class],
)
class SocialWebViewTest {
    @Test
    fun theSocialWebAppOpensAndHearsItsBridge() {
        val app = RuntimeEnvironment.getApplication()
        val game = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        MessagingTesting.signIn()
        NetflixGames.getInstance().socialApi
        val webView = SocialWebView.getInstance(app)
        val page = shadowOf(webView)
        assertEquals("https://127.0.0.1/social/", MessagingTesting.until("the page's load") { page.lastLoadedUrl })

        // The game's activity opens the friends list.
        SocialWebViewActivity.openFriendsList(game)
        Robolectric.buildActivity(SocialWebViewActivity::class.java, shadowOf(game).nextStartedActivity).setup()
        // The page's bridge asks for its init config, then is ready: the friends list opens.
        webView.bridge.webBridgeReady()
        MessagingTesting.until("the init config") { page.lastEvaluatedJavascript?.takeIf { it.startsWith("window.webBridge.init(") } }
        webView.bridge.webReady()
        val open = MessagingTesting.until("the friends list") { page.lastEvaluatedJavascript?.takeIf { "openView" in it } }
        assertTrue(open, "\"view\":\"friendsList\"" in open)

        // The page's alert shows with its buttons.
        webView.bridge.showAlert("""{"alertId":7,"contentTitle":"Remove Tove?","contentDescription":"Tove will no longer be your friend.",
            "primaryButtonText":"Remove","primaryButtonType":"CONFIRM","secondaryButtonText":"Cancel","secondaryButtonType":"CANCEL"}""")
        MessagingTesting.until("the page's alert") { dialogTexts().takeIf { "Remove Tove?" in it && "Remove" in it } }

        // The page fails to load: the network error shows.
        webView.webViewClient.onReceivedError(webView, mainFrame(), object : WebResourceError() {
            override fun getErrorCode() = android.webkit.WebViewClient.ERROR_HOST_LOOKUP
            override fun getDescription() = "net::ERR_NAME_NOT_RESOLVED"
        })
        MessagingTesting.until("the network error") { dialogTexts().takeIf { app.getString(R.string.error_no_network_title) in it } }
    }

    private fun dialogTexts() = dialogView()?.let(::allViews).orEmpty().filterIsInstance<TextView>().map { it.text.toString() }

    private fun mainFrame() = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("https://127.0.0.1/social/")
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
