package com.netflix.depp.impl.pinot.entity

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.api.UiEvent
import com.netflix.depp.api.UiEventHandler
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.tiles.ContentTile

/** A box art entity as a tile; a click sends the entity as a Click event. Nothing is drawn without an image. */
@Composable
fun TileEntityTreatment(dispatcher: UiEventHandler, entity: ServerElementEntityData.Tile, modifier: Modifier = Modifier) {
    val artwork = entity.data.pinotBoxShotEntityTreatment?.contextualArtwork?.verticalArtwork?.basicImage
    artwork?.url?.let { url ->
        ContentTile(url, artwork.key ?: url, { dispatcher.onUiEvent(UiEvent(entity, UiEvent.Type.Click)) }, modifier)
    }
}
