/*
 * Builds EntityTrackingInfo from the generic, box-shot and video entity kinds, and returns null
 * when the entity has no video. Each builder takes videoId and unifiedEntityId from the video,
 * rank from the element, row and trackId from its location, and the image key from the entity
 * artwork. A null requestId becomes an empty string, because EntityTrackingInfo requires a
 * non-null value.
 */
package com.netflix.depp.impl.pinot.tracking

import com.netflix.cl.model.TrackingInfo
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.pinot.model.*

public object EntityTrackingInfos {
    @JvmStatic
    public fun fromGenericEntity(metrics: ServerElementEntityData.GenericEntity): TrackingInfo? {
        // Generic entities reach the video straight from unifiedEntity; the other two kinds go
        // through node.
        return metrics.content.entity?.unifiedEntity?.video?.let { video ->
            val videoId = video.videoId
            val unifiedEntityId = video.unifiedEntityId
            val requestId = metrics.location.requestId ?: ""
            val rank = metrics.rank
            val row = metrics.location.row
            val trackId = metrics.location.trackId
            // The !! can't throw here: the entity was non-null for the chain above to reach let.
            val imageKey = metrics.content.entity!!.artwork?.image?.details?.key
            EntityTrackingInfo(videoId, unifiedEntityId, requestId, rank, row, trackId, imageKey)
        }
    }

    @JvmStatic
    public fun fromBoxShotEntity(metrics: ServerElementEntityData.BoxShotEntity): TrackingInfo? {
        // Same steps as fromGenericEntity, except that the video sits under unifiedEntity.node.
        return metrics.content.entity?.unifiedEntity?.node?.video?.let { video ->
            val videoId = video.videoId
            val unifiedEntityId = video.unifiedEntityId
            val requestId = metrics.location.requestId ?: ""
            val rank = metrics.rank
            val row = metrics.location.row
            val trackId = metrics.location.trackId
            val imageKey = metrics.content.entity!!.artwork?.image?.details?.key
            EntityTrackingInfo(videoId, unifiedEntityId, requestId, rank, row, trackId, imageKey)
        }
    }

    @JvmStatic
    public fun fromVideoEntity(metrics: ServerElementEntityData.VideoEntity): TrackingInfo? {
        // Follows exactly the same path as fromBoxShotEntity, applied to a VideoEntity.
        return metrics.content.entity?.unifiedEntity?.node?.video?.let { video ->
            val videoId = video.videoId
            val unifiedEntityId = video.unifiedEntityId
            val requestId = metrics.location.requestId ?: ""
            val rank = metrics.rank
            val row = metrics.location.row
            val trackId = metrics.location.trackId
            val imageKey = metrics.content.entity!!.artwork?.image?.details?.key
            EntityTrackingInfo(videoId, unifiedEntityId, requestId, rank, row, trackId, imageKey)
        }
    }
}
