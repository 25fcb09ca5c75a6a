/*
 * Renders a rounded membership upsell card: a cropped background image under a centered column
 * with a title, a description and an optional call-to-action button. The public composable hands
 * the upsell type to the private content composable. It binds the button click to a function that
 * maps the type to a sign-in or sign-up event on the handler. The type alone picks every string
 * the card shows, and the handler is only reached through that click.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.Button
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.Text
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.TitleTypography
import com.netflix.hawkins.consumer.tokens.inputTextAreaTokens.BodyTypography
import com.netflix.hawkins.consumer.tokens.inputTextAreaRequests.BodyTextColor
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellType.GUEST_TO_SIGN_IN
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN
import com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest.MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP
import com.netflix.mediaclient.util.testTag
import com.netflix.nfgsdk.R

/**
 * Tag for the call-to-action button, public so tests can find it; the card itself uses a separate
 * literal tag.
 */
const val TEST_TAG_UPSELL_SIGN_IN = "test_tag_upsell_sign_in"

@Composable
fun MembershipUpsell(
    type: MembershipUpsellType,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    // The click lambda here is never null, so the call-to-action button always appears when the
    // card is shown through this entry point.
    MembershipUpsellContent(
        type = type,
        modifier = modifier,
        onClick = { handleUpsellEvent(type, handler) }
    )
}

private fun handleUpsellEvent(type: MembershipUpsellType, handler: DiscoveryMenuFragmentEventHandler) {
    when (type) {
        // Both sign-in types send the same UpsellSignIn event, so the handler cannot tell a guest
        // from a registered guest; only REGISTERED_GUEST_TO_SIGN_UP sends UpsellSignUp.
        GUEST_TO_SIGN_IN,
        REGISTERED_GUEST_TO_SIGN_IN -> handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellSignIn)
        REGISTERED_GUEST_TO_SIGN_UP -> handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellSignUp)
    }
}

@Composable
private fun MembershipUpsellContent(
    type: MembershipUpsellType,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    // Clipping the Box trims the background image to the 16dp rounded corners; the whole card
    // carries the literal tag test_tag_upsell.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier
            .clip(RoundedCornerShape(16.dp))
            .testTag("test_tag_upsell")
    ) {
        // matchParentSize gives the image the size the Box takes from the Column, so the text sets
        // the card height and Crop fills it without stretching. The null contentDescription leaves
        // it out of accessibility.
        Image(
            painter = painterResource(id = R.drawable.upsell_bg),
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.matchParentSize()
        )
        // Center alignment on this child overrides the Box's TopStart default.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .padding(24.dp)
                .align(Alignment.Center),
        ) {
            // Title and description have two variants: GUEST_TO_SIGN_IN gets guest strings, while
            // both registered types share one. Each expression when must cover every enum
            // constant.
            val title = when (type) {
                GUEST_TO_SIGN_IN -> stringResource(id = R.string.guest_mode_menu_upsell_title)
                REGISTERED_GUEST_TO_SIGN_IN,
                REGISTERED_GUEST_TO_SIGN_UP -> stringResource(id = R.string.registered_guest_mode_menu_upsell_title)
            }
            val description = when (type) {
                GUEST_TO_SIGN_IN -> stringResource(id = R.string.guest_mode_menu_upsell_description)
                REGISTERED_GUEST_TO_SIGN_IN,
                REGISTERED_GUEST_TO_SIGN_UP -> stringResource(id = R.string.registered_guest_mode_menu_upsell_description)
            }
            // The button label is the only text that differs between the two registered types; it
            // is resolved even when no button is drawn.
            val ctaText = when (type) {
                GUEST_TO_SIGN_IN -> stringResource(id = R.string.guest_mode_menu_upsell_sign_in_cta)
                REGISTERED_GUEST_TO_SIGN_IN -> stringResource(id = R.string.registered_guest_mode_menu_upsell_sign_in_cta)
                REGISTERED_GUEST_TO_SIGN_UP -> stringResource(id = R.string.registered_guest_mode_menu_upsell_sign_up_cta)
            }

            Text(
                text = title,
                typography = TitleTypography,
                textAlign = TextAlign.Center,
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = description,
                color = BodyTextColor,
                typography = BodyTypography,
                textAlign = TextAlign.Center,
            )
            // Without a click handler both the 24dp spacer and the button are left out, so the
            // card shows text only.
            if (onClick != null) {
                Spacer(modifier = Modifier.height(24.dp))
                Button(
                    text = ctaText,
                    type = HawkinsButtonType.Secondary,
                    onClick = onClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag(TEST_TAG_UPSELL_SIGN_IN)
                )
            }
        }
    }
}
