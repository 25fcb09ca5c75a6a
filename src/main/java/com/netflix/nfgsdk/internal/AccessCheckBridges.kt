package com.netflix.nfgsdk.internal

import com.netflix.cl.model.game.GameSdkType
import com.netflix.mediaclient.service.NetflixPlatformProvider

// The names BaseAccessCheck calls, in the form NetflixPlatformProvider declares them.

internal val NetflixPlatformProvider.gameSdkType: GameSdkType get() = getGameSdkType()
