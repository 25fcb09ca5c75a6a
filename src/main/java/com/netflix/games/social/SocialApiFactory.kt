/*
 * Builds the SocialApi as a SocialClientImpl wrapping a SocialServiceImpl.
 */
package com.netflix.games.social

import android.content.Context
import com.netflix.games.logging.Logger
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Constructs the [SocialApi] with the provided dependencies
 */
internal object SocialApiFactory {
    /**
     * gamesConfig goes to both the service and the client, while clientConfig reaches only the
     * service.
     */
    @JvmStatic
    fun create(
        context: Context,
        userAgent: UserAgent,
        auth: SocialAuth,
        clientConfig: Logger,
        gamesConfig: Logger,
    ): SocialApi = SocialClientImpl(
        SocialServiceImpl(
            context,
            userAgent,
            auth,
            clientConfig,
            gamesConfig,
        ),
        gamesConfig,
    )
}
