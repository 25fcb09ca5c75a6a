package com.netflix.mediaclient.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netflix.cl.model.TrackingInfo
import com.netflix.games.discovery.models.GameTrackingInfo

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

/** The game detail page's names for [DeeplinkLauncher]'s calls: the page, and the address a game is shared by. */
object GameDetailNavigator {
    fun openGameDetails(context: Context, gameId: Int, sharedMetadataUUID: String?, trackingInfo: TrackingInfo) =
        DeeplinkLauncher.openGdp(context, gameId, sharedMetadataUUID, trackingInfo)

    fun shareUrl(packageName: String, sharedMetadataUUID: String?): String = DeeplinkLauncher.playStoreUrl(packageName, sharedMetadataUUID)
}
