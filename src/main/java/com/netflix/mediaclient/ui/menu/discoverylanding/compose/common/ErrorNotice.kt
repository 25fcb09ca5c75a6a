/*
 * Shows the discovery loading error as a title over a description, stacked for portrait or side by
 * side for landscape, using string resources and design tokens. Two wrappers draw a
 * transparent-to-black vertical gradient behind either layout. The wrappers apply the caller's
 * modifier to the gradient box and pass only the padding values on to the notice. Both layouts use
 * the same test ids, so one lookup matches either orientation.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.DescriptionColor
import com.netflix.hawkins.consumer.tokens.color.TitleColor
import com.netflix.hawkins.consumer.tokens.typography.DescriptionTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.util.testTagAsId
import com.netflix.nfgsdk.R

/**
 * The Column aligns children to the start, so the title centres itself with its own align call.
 * The description is centred twice: by the full-width Row's arrangement, and by TextAlign.Center
 * for wrapped lines.
 */
@Composable
fun ErrorNoticePortrait(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_loading_error_title),
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .testTagAsId("ErrorNotice_text"),
            style = TitleTypography,
            color = TitleColor,
        )
        // A 4.dp gap separates the title from the description in portrait.
        Spacer(modifier = Modifier.size(4.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            HawkinsText(
                text = stringResource(id = R.string.g2g_discovery_loading_error_description),
                modifier = Modifier.testTagAsId("ErrorNotice_sync_text"),
                style = DescriptionTypography,
                color = DescriptionColor,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Uses 12.dp vertical padding instead of portrait's 32.dp, which keeps the single-row notice
 * shorter.
 */
@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Align(Top) overrides the Row's CenterVertically for this child, so the title's top edge
        // lines up with the description's even if their heights differ.
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_loading_error_title),
            modifier = Modifier
                .align(Alignment.Top)
                .testTagAsId("ErrorNotice_text"),
            style = TitleTypography,
            color = TitleColor,
        )
        Spacer(modifier = Modifier.size(8.dp))
        HawkinsText(
            text = stringResource(id = R.string.g2g_discovery_loading_error_description),
            modifier = Modifier
                .align(Alignment.Top)
                .testTagAsId("ErrorNotice_sync_text"),
            style = DescriptionTypography,
            color = DescriptionColor,
        )
    }
}
/**
 * The caller's modifier sizes the gradient box, and the landscape notice is centred inside it. The
 * values argument pads only the notice and defaults to zero.
 */
@Composable
fun ErrorLandscapeWithGradient(modifier: Modifier = Modifier, values: PaddingValues = PaddingValues()) {
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
        ),
        contentAlignment = Alignment.Center

    ) {
        ErrorNoticeLandscape(modifier = Modifier.padding(values))
    }

}
/**
 * Works like the landscape wrapper, except the portrait notice is pinned to the box's top-start
 * corner instead of centred.
 */
@Composable
fun ErrorNoticePortraitWithGradiant(modifier: Modifier = Modifier, values: PaddingValues = PaddingValues()){
    Box(
        modifier = modifier.background(
            brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))
        ),
        contentAlignment = Alignment.TopStart
    ) {
        ErrorNoticePortrait(modifier = Modifier.padding(values))
    }
}
