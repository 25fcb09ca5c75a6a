/*
 * Shows an account page in a web view and lets the page's JavaScript close the screen through a
 * bridge registered as "nfandroid". Callers launch it with the companion's startActivity. That
 * method checks that the URL is a non-empty network URL, stores it in the "url" extra, attaches
 * the session key and starts the activity.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.URLUtil

import com.netflix.cl.model.AppView
import com.netflix.mediaclient.LogTag
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.util.StringUtils

class AccountWebViewActivity : ExternalLinkActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getBinding().webView.addJavascriptInterface(ResponseToastJSBridge(), "nfandroid")
    }

    // Exposed to the page's JavaScript so it can close this screen.
    inner class ResponseToastJSBridge {
        @JavascriptInterface
        fun exit() {
            // Repeated exit calls from the page do nothing once the activity is already finishing.
            if (!isFinishing) {
                finish()
            }
        }
    }

    override fun getUiScreen() = AppView.accountSettings

    override fun getNetflixActivityResult() = NetflixActivityResult.EndUiFlow

    companion object : LogTag("AccountWebViewActivity") {

        private fun createIntent(context: Context, url: String): Intent {
            require(!StringUtils.isEmpty(url)) { "URL is empty!" }
            require(URLUtil.isNetworkUrl(url)) { "Url $url is not a network URL!" }
            return Intent(context, AccountWebViewActivity::class.java).putExtra("url", url)
        }

        fun startActivity(activity: Activity, url: String, netflixActivitySessionKey: String) {
            val intent = createIntent(activity, url)
            NetflixActivity.addNetflixActivitySessionKey(intent, netflixActivitySessionKey)
            activity.startActivity(intent)
        }
    }
}
