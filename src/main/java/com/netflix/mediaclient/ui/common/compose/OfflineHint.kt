/*
 * Renders offline notices in Compose: a banner anchored to the bottom of a Box that can animate in
 * and out, and a full-screen placeholder. AnimatedOfflineHint wraps OfflineHint in an
 * AnimatedVisibility. OfflineHint draws a gradient strip and picks a stacked layout (narrow) or a
 * single-row layout (wide), passing the caller's padding down to it. The full-screen variant shows
 * fixed title and body strings plus either a retry button or a spinner. No state is held here, so
 * every layout is driven only by its parameters.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.icon.HawkinsIcon
import com.netflix.hawkins.consumer.component.icon.HawkinsIconSize
import com.netflix.hawkins.consumer.component.spinner.Spinner
import com.netflix.hawkins.consumer.component.spinner.SpinnerSize
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.icons.OfflineIcon
import com.netflix.hawkins.consumer.tokens.color.PrimaryTextColor
import com.netflix.hawkins.consumer.tokens.color.SecondaryTextColor
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.BodyTypography
import com.netflix.hawkins.consumer.tokens.typography.HeadlineTypography
import com.netflix.hawkins.consumer.tokens.typography.TitleTypography
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Being a BoxScope extension, this can only be called inside a Box. Align(BottomCenter) is added
 * to the caller's modifier, so the hint sits at the bottom of that Box. Any modifier passed in
 * styles the animation wrapper, not the inner OfflineHint.
 */
@Composable
fun BoxScope.AnimatedOfflineHint(
    visible: Boolean,
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier.align(Alignment.BottomCenter),
        enter = fadeIn() + slideInVertically(initialOffsetY = { it / 2 }),
        exit = fadeOut() + slideOutVertically(targetOffsetY = { it / 2 })
    ) {
        // No modifier is forwarded here, so OfflineHint gets the default Modifier and only the
        // padding values reach it.
        OfflineHint(
            text = text,
            narrow = narrow,
            values = values
        )
    }
}

@Composable
fun OfflineHint(
    text: String,
    narrow: Boolean,
    modifier: Modifier = Modifier,
    values: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black))),
        contentAlignment = Alignment.Center
    ) {
        // The caller's padding goes to the inner layout, not to this Box, so the gradient still
        // fills the padded area.
        if (narrow) {
            OfflineHintNarrow(
                text = text,
                modifier = Modifier.padding(values)
            )
        } else {
            OfflineHintWide(
                text = text,
                modifier = Modifier.padding(values)
            )
        }
    }
}

@Composable
fun OfflineHintNarrow(text: String, modifier: Modifier = Modifier) {
    // This padding adds to the caller's values. For example, values with 8dp vertical give 40dp
    // above and below the content.
    Column(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The icon and title share this row, with the caller's text on its own line beneath them.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            HawkinsIcon(
                icon = OfflineIcon,
                contentDescription = null,
                size = HawkinsIconSize.Small,
                tint = resolveColor(PrimaryTextColor)
            )
            Spacer(Modifier.size(8.dp))
            Text(
                text = stringResource(R.string.social_offline_screen_title),
                color = PrimaryTextColor,
                style = TitleTypography,
                textAlign = TextAlign.Center
            )
        }

        // A 2dp gap separates the title row from the body text.
        Spacer(Modifier.size(2.dp))

        Text(
            text = text,
            color = SecondaryTextColor,
            style = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

@Composable
fun OfflineHintWide(text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.widthIn(max = width_narrowed_content)
            .padding(horizontal = 12.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        HawkinsIcon(
            icon = OfflineIcon,
            contentDescription = null,
            size = HawkinsIconSize.Small,
            tint = resolveColor(PrimaryTextColor)
        )

        Text(
            text = stringResource(R.string.social_offline_screen_title),
            color = PrimaryTextColor,
            style = TitleTypography,
            textAlign = TextAlign.Center
        )

        Text(
            text = text,
            color = SecondaryTextColor,
            style = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 2
        )
    }
}

/**
 * This tag is attached to the full-screen column through withTestTag so tests can find that
 * layout.
 */
const val TEST_TAG_OFFLINE_FULLSCREEN = "test_tag_social_offline_fullscreen"

@Composable
fun OfflineHintFullScreen(
    modifier: Modifier = Modifier,
    onRetry: (() -> Unit)? = null
) {
    // SpacedBy(4dp) also wraps the 16dp Spacer, so the gap between the body text and the retry
    // button is 4 + 16 + 4 = 24dp.
    Column(
        modifier = modifier.wrapContentHeight().padding(horizontal = 12.dp)
            .withTestTag(TEST_TAG_OFFLINE_FULLSCREEN),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        HawkinsIcon(
            icon = OfflineIcon,
            contentDescription = null,
            size = HawkinsIconSize.Standard,
            tint = resolveColor(PrimaryTextColor)
        )

        Text(
            text = stringResource(R.string.social_offline_screen_title),
            color = PrimaryTextColor,
            style = HeadlineTypography,
            textAlign = TextAlign.Center
        )

        Text(
            text = stringResource(R.string.social_offline_screen_body),
            color = SecondaryTextColor,
            style = BodyTypography,
            textAlign = TextAlign.Center,
            maxLines = 2
        )

        // Without a retry action a spinner is shown instead of the button
        if(onRetry != null) {
            Spacer(Modifier.size(16.dp))

            HawkinsButton(
                type = HawkinsButtonType.Primary,
                text = stringResource(R.string.social_offline_screen_retry_cta_button),
                onClick = onRetry
            )
        } else {
            // Padding comes before size, so the 32dp spinner takes up a 64dp square (16dp on each
            // side). Unlike the button, it is not preceded by a Spacer.
            Spinner(modifier = Modifier.padding(16.dp).size(32.dp), size = SpinnerSize.Standard, strokeWidth = 2.dp)
        }
    }
}
