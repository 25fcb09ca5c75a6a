package com.netflix.mediaclient.ui.game.menubutton.view

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile

// The user agent's calls under the property names the menu button reads them by.

internal val UserAgent.isUserLoggedIn: Boolean
    get() = isUserLoggedIn()

internal val UserAgent.currentProfileGuid: String?
    get() = getCurrentProfileGuid()

internal val UserAgent.currentProfile: UserProfile?
    get() = getCurrentProfile()
