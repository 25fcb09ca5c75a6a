package com.netflix.depp.impl.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.gamecard.GameCard
import com.netflix.depp.impl.tiles.ContentTile

/** An app icon's card: the game card, its caption as the sub-game and its tag as the genre. */
@Composable
fun AppIconCard(title: String, caption: String?, imageUrl: String?, tag: String?, onClick: () -> Unit, modifier: Modifier = Modifier) =
    GameCard(title, caption, imageUrl, tag, onClick, modifier)

/** A box art's card: its image as a tile. */
@Composable
fun BoxshotCard(title: String, imageUrl: String, onClick: () -> Unit, modifier: Modifier = Modifier) =
    ContentTile(imageUrl, title, onClick, modifier)
