/*
 * Starts other screens or apps through intents: title and game pages through https view links that
 * carry a ueid and an optional sharedMetadataUuid query, the in-app detail screen, and installed
 * games through a fallback chain. Each external launch that is wrapped in a try catches
 * ActivityNotFoundException, logs it under the object's tag and returns false instead of throwing.
 * launchGame tries its link first, then the package's launch intent, then the Play Store app and
 * finally the Play Store web page, and stops at the first step that starts.
 */
package com.netflix.mediaclient.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.ContextCompat
import com.netflix.cl.model.TrackingInfo
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.TaggedLogger
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

object DeeplinkLauncher : TaggedLogger("DeeplinkLaunchUtils") {

    fun openTitle(context: Context, titleId: Int, sharedMetadataUuid: String?, ueid: String): Boolean {
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.examplestream.example")
            .appendPath("title")
            .appendPath(titleId.toString())

        sharedMetadataUuid?.let {
            uriBuilder.appendQueryParameter("sharedMetadataUuid", it)
        }

        val uri = uriBuilder.appendQueryParameter("ueid", ueid).build()

        val intent = Intent(Intent.ACTION_VIEW, uri)

        return try {
            ContextCompat.startActivity(context, intent, null)
            true
        } catch (exception: ActivityNotFoundException) {
            Log.error(logTag, "openDpDeeplink: fail to find activity to launch ${exception.message}")
            false
        }
    }

    @JvmStatic
    fun openGdp(context: Context, titleId: Int, sharedMetadataUuid: String?, trackingInfo: TrackingInfo) : Boolean {
        // Only a NetflixActivity context starts the detail screen, with a freshly generated
        // session key; any other context does nothing, and the result is false in both cases.
        if (context is NetflixActivity) {
            val sessionKey = NetflixActivitySessionKeyGenerator.generate("gdp")
            GdpActivity.startGdpActivity(context, sessionKey, titleId, sharedMetadataUuid, trackingInfo)
        }
        return false
    }

    /**
     * Built the same way as openTitle, but under the game path segment.
     */
    fun openGame(context: Context, titleId: Int, sharedMetadataUuid: String?, ueid: String) : Boolean {
        val uriBuilder = Uri.Builder()
            .scheme("https")
            .authority("www.examplestream.example")
            .appendPath("game")
            .appendPath("$titleId")

        sharedMetadataUuid?.let {
            uriBuilder.appendQueryParameter("sharedMetadataUuid", it)
        }

        val uri = uriBuilder.appendQueryParameter("ueid", ueid).build()

        val intent = Intent(Intent.ACTION_VIEW, uri)
        try {
            ContextCompat.startActivity(context, intent, null)
            return true
        } catch (exception: ActivityNotFoundException) {
            Log.error(logTag, "openDpDeeplink: fail to find activity to launch ${exception.message}")
            return false
        }
    }

    /**
     * 1. Try launching via [gameUrl], if there is any
     * 2. Launch the game, if it is installed
     * 3. Open in the PlayStore
     */
    fun launchGame(
        context: Context,
        packageName: String,
        sharedMetadataUuid: String?,
        gameUrl: String?,
    ) {
        // gameUrl keeps its own query, and sharedMetadataUuid (when present) and source are
        // appended after it; a null gameUrl leaves deeplinkUrl null, so the chain goes straight to
        // the installed-app step.
        val deeplinkUrl = gameUrl
            ?.let { Uri.parse(it).buildUpon() }
            ?.apply {
                sharedMetadataUuid?.let {
                    appendQueryParameter("sharedMetadataUuid", it)
                }
            }
            ?.appendQueryParameter("source", "game_sdk_android")
            ?.build()
            ?.toString()

        if (deeplinkUrl != null && openUrl(context, deeplinkUrl)) {
            return
        }

        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher entry. The start below is not inside a try, so an ActivityNotFoundException
        // from it reaches the caller.
        val gameNativeIntent = context.packageManager.getLaunchIntentForPackage(packageName)
        if (gameNativeIntent != null) {
            ContextCompat.startActivity(context, gameNativeIntent, null)
        } else {
            openInPlayStore(context, packageName, sharedMetadataUuid)
        }
    }

    /**
     * Open in Play Store using [PlayStoreIntents]
     */
    private fun openInPlayStore(
        context: Context,
        packageName: String,
        sharedMetadataUuid: String?,
    ): Boolean {
        // The extras go along with the store intent; sharedMetadataUuid is put even when it is
        // null.
        val playStoreIntent = PlayStoreIntents.forPackage(packageName).apply {
            putExtra("source", "game_sdk_android")
            putExtra("sharedMetadataUuid", sharedMetadataUuid)
        }
        try {
            ContextCompat.startActivity(context, playStoreIntent, null)
            return true
        } catch (exception: ActivityNotFoundException) {
            Log.error(logTag, "openInPlayStore: fail to find PlayStore to launch ${exception.message}")
            // fallback to open via the Play Store website
            return openUrl(context, playStoreUrl(packageName, sharedMetadataUuid))
        }
    }

    /**
     * Built by plain string concatenation with no encoding; a null sharedMetadataUuid is written
     * into the URL as the text null.
     */
    @JvmStatic
    fun playStoreUrl(gameId: String, sharedMetadataUuid: String?) = ("https://play.google.com/store/apps/details?" +
        "id=${gameId}&" +
        "source=game_sdk_android&" +
        "sharedMetadataUuid=${sharedMetadataUuid}")

    /**
     * Shared by launchGame and the store fallback; returns true only when some activity accepted
     * the view intent.
     */
    private fun openUrl(context: Context, url: String): Boolean {
        val deepLinkIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url),
        )

        try {
            ContextCompat.startActivity(context, deepLinkIntent, null)
            return true
        } catch (exception: ActivityNotFoundException) {
            Log.error(logTag, "openUrl: fail to find activity to launch ${exception.message}")
            return false
        }
    }
}
