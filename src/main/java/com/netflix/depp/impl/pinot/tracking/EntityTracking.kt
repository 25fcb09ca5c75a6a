/*
 * Builds a TrackingInfo for three kinds of server entity: box art and standard box art go through
 * the shared track helper with their video summary, while app icons use their game instead. Any
 * missing link falls back to id 0, empty strings and a null image key.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.PinotSection
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.nfgsdk.internal.graphql.data.fragment.VideoSummaryData

/** An entity's tracking: its video (or game), its place in the page and its image. */
internal object EntityTracking {
    /**
     * Any null step in the treatment chain gives videoId 0, an empty unified id and a null key.
     */
    fun forBoxArt(entity: ServerElementEntityData.BoxArtEntityData): TrackingInfo =
        track(entity.sectionMetadata, entity.rank, entity.data.pinotBoxShotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData,
            entity.data.pinotBoxShotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage?.key)

    /**
     * Same path as forBoxArt, but through pinotStandardBoxshotEntityTreatment.
     */
    fun forStandardBoxArt(entity: ServerElementEntityData.StandardBoxArtEntityData): TrackingInfo =
        track(entity.sectionMetadata, entity.rank, entity.data.pinotStandardBoxshotEntityTreatment?.unifiedEntity?.movieOrShowEntity?.videoSummaryData,
            entity.data.pinotStandardBoxshotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage?.key)

    fun forAppIcon(entity: ServerElementEntityData.AppIconEntityData): TrackingInfo {
        val game = entity.data.pinotAppIconEntityTreatment?.unifiedEntity?.onGame
        // The game's id takes the video id's place, and the icon's key replaces the vertical
        // artwork key.
        return EntityTrackingInfo(game?.gameId ?: 0, game?.unifiedEntityId.orEmpty(), entity.sectionMetadata.requestId.orEmpty(),
            entity.rank, entity.sectionMetadata.row, entity.sectionMetadata.trackingId,
            entity.data.pinotAppIconEntityTreatment?.contextualArtwork?.icon?.basicImage?.key)
    }

    /**
     * With a null video and requestId this gives (0, "", "", rank, row, trackingId, imageKey).
     */
    private fun track(section: PinotSection, rank: Int, video: VideoSummaryData?, imageKey: String?) =
        EntityTrackingInfo(video?.videoId ?: 0, video?.unifiedEntityId.orEmpty(), section.requestId.orEmpty(), rank, section.row, section.trackingId, imageKey)
}
