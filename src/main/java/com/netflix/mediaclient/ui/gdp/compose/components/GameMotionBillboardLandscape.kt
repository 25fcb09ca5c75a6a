package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout

import com.netflix.mediaclient.ui.gdp.viewmodel.contentAdvisory.ContentAdvisory

@Composable
fun GameMotionBillboardLandscape(
    title: String,
    synopsis: String,
    imageUrl: String,
    logoUrl: String?,
    ratingText: String?,
    isExpanded: Boolean,
    contentAdvisory: ContentAdvisory,
    badge: String?,
    onPlay: () -> Unit,
    onInfo: () -> Unit,
    onClose: () -> Unit,
    playLabel: String,
    infoLabel: String,
    tags: List<String>?,
    modifier: Modifier = Modifier,
) {
    // Arguments are passed by position in a different order from this function's parameters,
    // starting with onPlay. Keep both signatures matched, since same-typed String and lambda
    // arguments would silently swap.
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
    ) { GameMotionBillboardLandscapeContent(
        onPlay, title, isExpanded, onInfo, onClose, infoLabel, playLabel,
        tags, synopsis, imageUrl, logoUrl, ratingText, contentAdvisory, badge,
        )
    }
}
