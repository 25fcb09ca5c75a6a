/*
 * Shows a header and a horizontally scrolling strip of cards for similar games, and each card
 * reports its game and list position when tapped. The caller's modifier and the 12 dp side padding
 * apply to the outer column, which stacks a top spacer, the header and the card row. Every card is
 * composed at once rather than lazily.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.netflix.depp.impl.card.RelatedGameCard
import com.netflix.hawkins.consumer.component.text.SectionHeader
import com.netflix.hawkins.consumer.tokens.typography.HeaderTypography
import com.netflix.mediaclient.ui.gdp.viewmodel.SimilarGame
import com.netflix.nfgsdk.R

@Composable
fun RelatedGamesRow(
    relatedGames: List<SimilarGame>,
    onRelatedGameClick: (SimilarGame, Int) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp, vertical = 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.size(8.dp))
        SectionHeader(
            text = stringResource(R.string.game_sims_header),
            modifier = Modifier.padding(bottom = 8.dp),
            typography = HeaderTypography
        )
        // The scroll position is remembered across recompositions. An empty list still shows the
        // header above an empty row.
        Row(
            modifier = Modifier
                .horizontalScroll(rememberScrollState())
                .padding(bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The index is the game's position in relatedGames, so the callback can tell which
            // slot was tapped. The card's second argument is always passed as null.
            relatedGames.forEachIndexed { index, item ->
                RelatedGameCard(
                    item.title,
                    null,
                    item.artworkUrl,
                    item.genre,
                    { onRelatedGameClick(item, index) }
                )
            }
        }
    }
}
