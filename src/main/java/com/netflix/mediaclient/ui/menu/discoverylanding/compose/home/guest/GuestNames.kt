package com.netflix.mediaclient.ui.menu.discoverylanding.compose.home.guest

import com.netflix.mediaclient.service.user.UserType

/** Whether the player is a guest with no registration at all. */
internal fun UserType.Companion.isUnregisteredGuest(userType: UserType?): Boolean = isGuest(userType)
