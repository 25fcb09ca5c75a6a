/*
 * Builds a DeepLinksApi by wrapping the SDK context and user agent in a DeepLinksRepository and
 * passing it, with the context, to DeepLinksApiImpl.
 */
package com.netflix.games.messaging.deeplinks

import com.netflix.games.core.GameSdkContext
import com.netflix.games.messaging.data.DeepLinksApiImpl
import com.netflix.mediaclient.service.user.UserAgent

object DeepLinksApiFactory {
    @JvmStatic
    fun create(gameSdkContext: GameSdkContext, userAgent: UserAgent): DeepLinksApi =
        DeepLinksApiImpl(
            DeepLinksRepository(gameSdk = gameSdkContext, userAgent = userAgent),
            gameSdkContext,
        )
}
