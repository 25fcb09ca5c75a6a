package com.netflix.depp.impl.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.pinot.model.ServerElementEntityData
import com.netflix.depp.impl.tiles.PlaceholderTile

/** The card after a row's last entity, where the row has more than it shows. */
val trailingCard: TrailingCard = TrailingCard()

class TrailingCard internal constructor() {
    @Composable
    fun Content(lastEntity: ServerElementEntityData, modifier: Modifier) = PlaceholderTile(modifier)
}
