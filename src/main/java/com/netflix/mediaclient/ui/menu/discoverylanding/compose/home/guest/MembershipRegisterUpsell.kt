/*
 * Shows a centered description line above a full-width tertiary button, with a 4.dp gap between
 * them. Tapping the button sends the UpsellRegister event to the supplied handler, and the
 * composable itself keeps no state. The caller's modifier goes only to the outer column. Because
 * each child is given its own fillMaxWidth modifier, both take the column's full width.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.netflix.hawkins.consumer.component.button.HawkinsButton
import com.netflix.hawkins.consumer.component.button.HawkinsButtonType
import com.netflix.hawkins.consumer.component.text.HawkinsText
import com.netflix.hawkins.consumer.tokens.color.DescriptionColor
import com.netflix.hawkins.consumer.tokens.typography.DescriptionTypography
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag
import com.netflix.nfgsdk.R

/**
 * Attached to the button so UI tests can find it, and any test matching this exact value breaks if
 * it changes.
 */
const val TEST_TAG_UPSELL_REGISTER = "test_tag_upsell_register"

@Composable
fun MembershipRegisterUpsell(
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier
) {
    // The column aligns children to the start, but both children fill its width, so the text's own
    // centered alignment is what sets where the description appears.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        HawkinsText(
            text = stringResource(id = R.string.guest_mode_menu_upsell_register_description),
            modifier = Modifier.fillMaxWidth(),
            style = DescriptionTypography,
            color = DescriptionColor,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(4.dp))
        // The click only forwards an event, so the handler decides what the registration flow does
        // next.
        HawkinsButton(
            type = HawkinsButtonType.Tertiary,
            text = stringResource(id = R.string.guest_mode_menu_upsell_register_cta),
            onClick = {
                handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.UpsellRegister)
            },
            modifier = Modifier
                .fillMaxWidth()
                .withTestTag(TEST_TAG_UPSELL_REGISTER),
        )
    }
}
