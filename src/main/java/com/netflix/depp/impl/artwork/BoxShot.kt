package com.netflix.depp.impl.artwork

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.tiles.ContentTile

/** A video's box shot: its image as a tile, [title] naming it. */
@Composable
fun BoxShot(title: String, imageUrl: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ContentTile(imageUrl, title, onClick, modifier)
