/*
 * Draws a rounded, button-style row that shows the current profile's avatar next to a confirmation
 * label, and turns a tap into an event for the discovery menu. The profile is read from a
 * StateFlow, so the avatar follows whatever profile the flow holds. Taps go straight to the event
 * handler; the composable keeps no state of its own.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.profilegate

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.netflix.image.HawkinsNetworkImage
import com.netflix.hawkins.consumer.component.icon.HawkinsIconView
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.icons.toIconImage
import com.netflix.hawkins.consumer.tokens.HawkinsTokens
import com.netflix.hawkins.consumer.tokens.color.ButtonBackgroundColor
import com.netflix.hawkins.consumer.tokens.color.ButtonTextColor
import com.netflix.hawkins.consumer.tokens.color.iconColor
import com.netflix.hawkins.consumer.tokens.theme.resolveColor
import com.netflix.hawkins.consumer.tokens.typography.ButtonTypography
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

import kotlinx.coroutines.flow.StateFlow
import com.netflix.hawkins.consumer.icons.NetflixLogo

/**
 * The caller's modifier is applied only to the outer Box, not to the tappable row, so callers size
 * or place the whole area without changing the button itself.
 */
@Composable
fun ConfirmProfileAndPlay(
    profileFlow: StateFlow<UserProfile?>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The value is collected with lifecycle awareness and starts as the flow's current value,
    // which may be null; in that case the image gets a null URL.
    val userProfile by profileFlow.collectAsStateWithLifecycle()

    // The Box fills its space with a 16dp inset and aligns content to TopStart by default, but the
    // row asks for Center below, so the button sits in the middle of the Box.
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = with(Modifier) {
                // Modifier order matters here: clip comes before background so the fill gets
                // rounded corners, and clickable comes before padding so the padded edge is also
                // tappable. With a fixed 40dp height and 8dp vertical padding, 24dp is left for
                // content, which matches the 24dp avatar.
                wrapContentWidth()
                    .height(40.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .background(resolveColor(ButtonBackgroundColor))
                    .align(Alignment.Center)
                    .clickable {
                        // Each tap sends the same event with false.
                        eventHandler.handleEvent(
                            DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(false)
                        )
                    }
                    .padding(horizontal = 16.dp, vertical = 8.dp)
            }.withTestTag("ConfirmProfileAndPlay"),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // The avatar is a 24dp square cropped to fill, with no content description, so the
            // label next to it carries the meaning.
            HawkinsNetworkImage(
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterVertically)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(4.dp))
                    .withTestTag("ConfirmProfileAndPlay_profile_image"),
                url = userProfile?.avatarUrl,
                contentScale = ContentScale.Crop,
                contentDescription = null,
                // Shown when the avatar cannot be loaded
                error = {
                    HawkinsIconView(
                        iconType = HawkinsIcon.NetflixLogo.toIconImage(),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.Center),
                        tint = resolveColor(HawkinsTokens.ColorToken.iconColor)
                    )
                }
            )
            // The label text comes from a string resource and uses the button text color and
            // typography, centered vertically against the avatar.
            HawkinsText(
                text = stringResource(R.string.g2g_discovery_confirm_profile_and_play),
                color = resolveColor(ButtonTextColor),
                textAlign = TextAlign.Center,
                typography = ButtonTypography,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .align(Alignment.CenterVertically)
                    .withTestTag("ConfirmProfileAndPlay_text")
            )
        }
    }
}
