/*
 * Enum that selects the upsell copy and whether its button triggers sign-in or sign-up.
 */
package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

enum class MembershipUpsellType {
    GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_IN,
    REGISTERED_GUEST_TO_SIGN_UP
}
