/*
 * Routes entity data to the composable for its kind: app icon, tile or boxshot. The event handler
 * received as uiSet becomes each treatment's dispatcher. The caller's modifier is passed through
 * unchanged, and the TreatmentContext argument is not forwarded to any of them.
 */
package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.netflix.depp.api.ElementTreatment
import com.netflix.depp.api.TreatmentContext
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementEntityData

/**
 * Picks the entity treatment matching the kind of entity data.
 */
class PinotEntityTreatment : ElementTreatment<ServerElementEntityData> {

    @Composable
    override fun Content(
        dispatcher: TreatmentContext,
        uiSet: UiEventHandler,
        entityPerformanceData: ServerElementEntityData,
        modifierWithSize: Modifier,
    ) {
        // A subtype not listed here draws nothing.
        when (entityPerformanceData) {
            is ServerElementEntityData.AppIcon -> {
                AppIconEntityTreatment(
                    dispatcher = uiSet,
                    entityPerformanceData = entityPerformanceData,
                    modifier = modifierWithSize,
                )
            }
            is ServerElementEntityData.Tile -> {
                // Unlike the other two branches, this call passes its arguments by position, in
                // the order handler, data, modifier.
                TileEntityTreatment(
                    uiSet,
                    entityPerformanceData,
                    modifierWithSize,
                )
            }
            is ServerElementEntityData.Boxshot -> {
                BoxshotEntityTreatment(
                    dispatcher = uiSet,
                    entityPerformanceData = entityPerformanceData,
                    modifier = modifierWithSize,
                )
            }
        }
    }
}
