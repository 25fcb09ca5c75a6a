package com.netflix.depp.impl.card

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.depp.impl.gamecard.GameCard

/** A related game on the game detail page: its game card. */
@Composable
fun RelatedGameCard(title: String, subGame: String?, imageUrl: String?, genre: String?, onClick: () -> Unit, modifier: Modifier = Modifier) =
    GameCard(title, subGame, imageUrl, genre, onClick, modifier)
