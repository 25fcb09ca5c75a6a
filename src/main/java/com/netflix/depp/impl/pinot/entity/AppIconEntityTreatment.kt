/*
 * Draws a game's app icon as a card and reports taps on it. Nothing is drawn when the entity has
 * no game or app icon. Otherwise the card gets the title, caption, first tag and icon artwork URL,
 * plus a modifier tagged with a view name built from the section id and position. A tap sends a
 * Click event to the dispatcher.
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
fun AppIconEntityTreatment(
    dispatcher: UiEventHandler,
    entityPerformanceData: ServerElementEntityData.AppIcon,
    modifier: Modifier = Modifier,
) {
    var textOne: String? = null
    val iconContainerEntityData = entityPerformanceData.entity
    iconContainerEntityData.game?.appIcon?.let { appIconEntity ->
        val modifierWithLogo = withViewName(
            modifier,
            "PinotAppIconEntityTreatment_s:${entityPerformanceData.section.id}" +
                    "_r:${entityPerformanceData.position}",
        )
        // A missing title becomes an empty string, while caption, tag and image stay null when
        // absent.
        val textTwo = appIconEntity.details?.title ?: ""
        textOne = appIconEntity.caption?.value?.text
        val textTtl = appIconEntity.details?.tags?.firstOrNull()?.text
        // The artwork comes from the game's icon, not from the app icon entity.
        val image = iconContainerEntityData.game?.icon?.image?.artwork?.url
        com.netflix.depp.impl.components.AppIconCard(
            textTwo,
            textOne,
            image,
            textTtl,
            {
                dispatchClick(dispatcher, entityPerformanceData)
            },
            modifierWithLogo,
        )
    }
}

/**
 * Wraps the whole entity data, including its section and position, in a Click event.
 */
private fun dispatchClick(
    dispatcher: UiEventHandler,
    entityPerformanceData: ServerElementEntityData.AppIcon
) {
    dispatcher.onUiEvent(
        UiEvent(
            entityPerformanceData,
            UiEvent.Type.Click,
        )
    )
}
