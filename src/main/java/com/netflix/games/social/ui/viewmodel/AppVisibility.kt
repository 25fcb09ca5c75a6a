package com.netflix.games.social.ui.viewmodel

import com.netflix.games.social.ui.c.AppForeground
import com.netflix.mediaclient.android.app.Activatable
import com.netflix.mediaclient.service.NetflixPlatformImpl

/* The platform's app visibility as the social web view's view model reads it. */
internal fun NetflixPlatformImpl.services(): NetflixPlatformImpl = this

internal fun NetflixPlatformImpl.applicationVisibilityProvider(): Activatable = AppForeground(getAgentRepository().getAppLifecycleState())
