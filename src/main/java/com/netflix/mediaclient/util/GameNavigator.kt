package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.mediaclient.ui.NetflixActivitySessionKeyGenerator
import com.netflix.mediaclient.ui.gdp.GdpActivity

/**
 * Where a tile of the discovery home leads: a game's detail page, its store page, or the Netflix
 * app at the title; [source] is the click's tracking source.
 */
object GameNavigator {
    fun openGamePage(context: Context, gameId: Int, source: String, trackingInfo: TrackingInfo) =
        GameDetailNavigator.openGameDetails(context, gameId, null, trackingInfo)

    fun openGameDetails(context: Context, gameId: Int, source: String, unifiedEntityId: String) =
        GameDetailNavigator.openGameDetails(context, gameId, null, GameTrackingInfo(gameId, unifiedEntityId, source, 0, 0, trackId = null))

    fun openStore(context: Context, url: String, source: String, packageName: String?) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))

    /** The Netflix app at the title, through its address [url]. */
    fun openNetflixApp(context: Context, gameId: Int, source: String, url: String) =
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** Opens a game's detail page ([GdpActivity]), and builds the address a game is shared by. */
object GameDetailNavigator {
    fun openGameDetails(context: Context, gameId: Int, sharedMetadataUUID: String?, trackingInfo: TrackingInfo) {
        val activity = context as? NetflixActivity
            ?: throw IllegalArgumentException("the game detail page opens from an SDK screen, not from $context")
        GdpActivity.startGdpActivity(activity, NetflixActivitySessionKeyGenerator.generate("openGameDetails"), gameId, sharedMetadataUUID, trackingInfo)
    }

    /** The game's store page, with the shared metadata it was shared with. */
    fun shareUrl(packageName: String, sharedMetadataUUID: String?): String =
        "https://play.google.com/store/apps/details?id=$packageName" + (sharedMetadataUUID?.let { "&referrer=$it" } ?: "")
}
