/*
 * Shows one web page inside the SDK in a WebView. A view flipper switches between a loading logo
 * (child 0) and the page (child 1) as each load starts and finishes. Callers start the screen
 * through the companion's startActivity. It packs the URL, profile id, screen name and back-button
 * flag into intent extras, which onCreate and getUiScreen read back. With no URL extra the
 * activity finishes at once. The toolbar's navigation click finishes the activity rather than
 * going back in the page history.
 */
package com.netflix.mediaclient.ui.web_view

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import com.netflix.cl.model.AppView
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivityResult
import com.netflix.mediaclient.ui.NetflixActivityStateManager
import com.netflix.mediaclient.ui.SdkBaseActivity
import com.netflix.nfgsdk.databinding.ExternalWebBinding

/**
 * Shows a web page (help, privacy, community guidelines, the account) inside the SDK: the logo
 * while the page loads, then the page. The toolbar's back button closes the screen.
 */
open class ExternalLinkActivity : SdkBaseActivity() {
    /**
     * Set in onCreate before anything reads it; calling getBinding before onCreate throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ExternalWebBinding

    fun getBinding(): ExternalWebBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ExternalWebBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The back icon is drawn only when the caller asked for it; the extra defaults to false.
        if (intent.getBooleanExtra(EXTRA_SHOW_BACK, false)) {
            binding.webToolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        }
        binding.webToolbar.setNavigationOnClickListener { finish() }
        // JavaScript is enabled for every page loaded in this screen.
        binding.externalWebView.settings.javaScriptEnabled = true
        binding.externalWebView.webViewClient = object : WebViewClient() {
            // Fires for each new load, including links followed inside the page, so the logo shows
            // again until that load finishes.
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                binding.flipper.displayedChild = 0
            }

            override fun onPageFinished(view: WebView, url: String?) {
                // the page replaces the loading logo
                binding.flipper.displayedChild = 1
            }
        }
        // The client is installed before the first loadUrl, so that load's start and finish reach
        // the flipper.
        val url = intent.getStringExtra(EXTRA_URL)
        if (url == null) {
            Log.w(TAG, "No url to show, closing")
            finish()
            return
        }
        // The profile id is only logged here; a missing one prints as "null".
        Log.d(TAG, "Showing $url for profile ${intent.getStringExtra(EXTRA_UCID)}")
        binding.externalWebView.loadUrl(url)
    }

    override fun getNetflixActivityName(): NetflixActivityStateManager.NetflixActivityName =
        NetflixActivityStateManager.NetflixActivityName.ExternalLinkActivity

    /**
     * The screen name arrives as the enum constant's name and is turned back with valueOf. Without
     * the extra, the screen is reported as webView. A name matching no AppView constant makes
     * valueOf throw.
     */
    override fun getUiScreen(): AppView =
        intent.getStringExtra(EXTRA_APP_VIEW)?.let { AppView.valueOf(it) } ?: AppView.webView

    override fun getNetflixActivityResult(): NetflixActivityResult? = NetflixActivityResult.EndUiFlow

    companion object {
        private const val TAG = "ExternalLinkActivity"
        private const val EXTRA_URL = "url"
        private const val EXTRA_APP_VIEW = "appView"
        private const val EXTRA_UCID = "ucid"
        private const val EXTRA_SHOW_BACK = "showTitleBackButton"

        /** Opens [url] for the profile [ucid]; [appView] names the screen in the logs. */
        fun startActivity(
            activity: Activity,
            url: String,
            ucid: String?,
            appView: AppView,
            intentSessionKey: String,
            showTitleBackButton: Boolean = false,
        ) {
            val intent = Intent(activity, ExternalLinkActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_UCID, ucid)
                .putExtra(EXTRA_APP_VIEW, appView.name)
                .putExtra(EXTRA_SHOW_BACK, showTitleBackButton)
            // The session key is attached through NetflixActivity before the intent is sent.
            NetflixActivity.addNetflixActivitySessionKey(intent, intentSessionKey)
            activity.startActivity(intent)
        }
    }
}
