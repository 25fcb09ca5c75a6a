/*
 * Opens the account web page the way the menu does, while a coroutine waits on the result holder
 * for the screen's outcome. It checks the loaded URL, the flipper switching to the page when
 * loading finishes, and that the script bridge's exit finishes the screen and delivers EndUiFlow.
 * A second test checks that a file URL is refused.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.webkit.WebView
import com.netflix.games.AppStartTestRunner
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityResultHolder
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.widget.SafeViewFlipper
import com.netflix.nfgsdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The account page inside the SDK, opened as the menu does (AccountWebViewActivity.startActivity). */
@RunWith(AppStartTestRunner::class)
class AccountWebViewTest {
    /**
     * Plain activity acting as the caller, so the started intent can be read from its shadow.
     */
    private val host: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theAccountPageLoadsAndItsExitCallClosesTheScreen() {
        val url = "https://account.games.example/account?token=t-1"
        var result: NetflixActivityResult? = null
        // The Unconfined dispatcher runs the coroutine on this thread until it first suspends, so
        // startActivity has already run when the next lines read the intent; result is set only
        // when the wait resumes.
        CoroutineScope(Dispatchers.Unconfined).launch {
            result = NetflixActivityResultHolder.waitForNetflixActivityResult(
                NetflixActivitySessionKeyGenerator.generate("openAccountSetting")) {
                AccountWebViewActivity.startActivity(host, url, it)
            }
        }
        val controller = Robolectric.buildActivity(AccountWebViewActivity::class.java, shadowOf(host).nextStartedActivity).setup()
        val webView = controller.get().findViewById<WebView>(R.id.externalWebView)
        val page = shadowOf(webView)
        assertEquals(url, page.lastLoadedUrl)

        // the page has loaded: it replaces the logo
        page.webViewClient.onPageFinished(webView, url)
        assertEquals(webView, controller.get().findViewById<SafeViewFlipper>(R.id.flipper).currentView)

        // the page's script closes the screen through the bridge
        val bridge = page.getJavascriptInterface("nfandroid") as AccountWebViewActivity.ResponseToastJSBridge
        bridge.exit()
        assertTrue(controller.get().isFinishing)
        controller.destroy()
        assertEquals(NetflixActivityResult.EndUiFlow, result)
    }

    @Test
    fun onlyNetworkUrlsAreOpened() {
        // The refusal comes as an exception from startActivity itself, so no result wait is set up
        // here.
        assertThrows(IllegalArgumentException::class.java) {
            AccountWebViewActivity.startActivity(host, "file:///data/account.html", "openAccountSetting-1")
        }
    }
}
