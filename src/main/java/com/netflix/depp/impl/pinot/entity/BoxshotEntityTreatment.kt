/*
 * Draws an entity as a titled boxshot card and reports taps on it. The card appears only when the
 * boxshot artwork URL is present. The title comes from the header content, and the modifier gets a
 * view name built from the section id and position. A tap wraps the entity data in a Click event
 * for the dispatcher.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.mediaclient.util.withViewName
import com.netflix.depp.impl.pinot.model.*

@Composable
fun BoxshotEntityTreatment(
    dispatcher: UiEventHandler,
    entityPerformanceData: ServerElementEntityData.Boxshot,
    modifier: Modifier = Modifier,
) {
    val standardCard = entityPerformanceData.entity
    standardCard.boxshot?.image?.variant?.artwork?.url?.let { boxshotImage ->
        val pillarImage = standardCard.header?.content
        val modifierWithLogo = withViewName(
            modifier,
            "PinotStandardBoxshotEntityTreatment:${entityPerformanceData.section.id}" +
                    "_r:${entityPerformanceData.position}",
        )
        // A missing header, content or localized text gives an empty title, and the card still
        // shows.
        val title = pillarImage?.title?.localized?.text ?: ""
        com.netflix.depp.impl.components.BoxshotCard(
            title,
            boxshotImage,
            {
                dispatchClick(dispatcher, entityPerformanceData)
            },
            modifierWithLogo,
        )
    }
}

private fun dispatchClick(
    dispatcher: UiEventHandler,
    entityPerformanceData: ServerElementEntityData.Boxshot
) {
    dispatcher.onUiEvent(
        UiEvent(
            entityPerformanceData,
            UiEvent.Type.Click,
        )
    )
}
