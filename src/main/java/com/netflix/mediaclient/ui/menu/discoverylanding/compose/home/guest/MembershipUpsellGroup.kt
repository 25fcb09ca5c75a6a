/*
 * Picks one membership upsell variant from the user type and the registered flag, and shows it in
 * a vertically scrolling, horizontally centered column. A second register upsell can follow it,
 * but only for unregistered guests and only when showRegisterUpsell is true. Both blocks share the
 * same handler, so their clicks go to the same place. Each block is capped at 500.dp wide, and
 * 16.dp spacers pad the top, bottom and gap.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.netflix.mediaclient.service.user.UserType
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.withTestTag

const val TEST_TAG_UPSELL = "test_tag_upsell"

@Composable
fun MembershipUpsellGroup(
    handler: DiscoveryMenuFragmentEventHandler,
    showRegisterUpsell: Boolean,
    isRegisteredGuest: Boolean,
    type: UserType?,
    modifier: Modifier = Modifier,
) {
    // The branches are checked in order. An unregistered guest gets GUEST_TO_SIGN_IN even if
    // isRegisteredGuest is true, and any other user with isRegisteredGuest false falls through to
    // REGISTERED_GUEST_TO_SIGN_IN.
    val membershipUpsellType = when{
        UserType.isUnregisteredGuest(type) -> MembershipUpsellType.GUEST_TO_SIGN_IN
        isRegisteredGuest -> MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_UP
        else -> MembershipUpsellType.REGISTERED_GUEST_TO_SIGN_IN
    }

    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .withTestTag(TEST_TAG_UPSELL),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // The width is capped first and then filled, so the block spans a narrow screen but stops
        // at 500.dp on a wide one, where the column centers it.
        MembershipUpsell(
            type = membershipUpsellType,
            handler = handler,
            modifier = Modifier
                .widthIn(
                    max = 500.dp,
                )
                .fillMaxWidth()
        )
        // Both conditions must hold. For example, a registered guest with showRegisterUpsell true
        // sees no register block.
        if (UserType.isUnregisteredGuest(type) && showRegisterUpsell) {
            // This spacer takes any leftover height the column has, which pushes the register
            // block below it toward the bottom.
            Spacer(modifier = Modifier.weight(1f, fill = true))
            Spacer(modifier = Modifier.height(16.dp))
            MembershipRegisterUpsell(
                handler = handler,
                modifier = Modifier
                    .widthIn(
                        max = 500.dp,
                    )
                    .fillMaxWidth()
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}
