/*
 * Draws a box-shot entity as a BoxShot composable, but only when its artwork has an image URL. It
 * passes the video title, or an empty string when there is none. It also passes a modifier tagged
 * from row and rank, and a click callback that sends a Click UiEvent carrying the entity data to
 * the command's onEvent handler.
 */
package com.netflix.depp.impl.pinot.boxshot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.DomainCommand
import com.netflix.depp.api.AnyElementData as ElementData
import com.netflix.depp.api.UiEvent
import com.netflix.depp.impl.artwork.BoxShot
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.tagged
import com.netflix.depp.impl.pinot.model.*

@Composable
public fun BoxShotEntityTreatment(
    scopeBlock: DomainCommand,
    metrics: ServerElementEntityData.BoxShotEntity,
    modifier: Modifier = Modifier,
) {
    val tracking = metrics.content
    val interactable: String? = tracking.entity?.artwork?.image?.details?.url
    // Nothing is drawn without an image URL.
    interactable?.let {
        val trackingInfo = tracking.entity?.unifiedEntity
        // The tag joins the location row and the rank: row 3 and rank 5 give
        // "PinotBoxShotEntityTreatment:3_r:5".
        val updatedModifier = modifier.tagged(
            "PinotBoxShotEntityTreatment:${metrics.location.row}_r:${metrics.rank}",
        )
        BoxShot(
            trackingInfo?.node?.video?.title ?: "",
            interactable,
            { scopeBlock.onEvent.invoke(UiEvent(metrics as ElementData, UiEvent.Type.Click)) },
            updatedModifier,
        )
    }
}
