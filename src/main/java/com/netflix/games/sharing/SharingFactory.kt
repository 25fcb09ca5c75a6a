/*
 * Builds the sharing API by wrapping a SharingServiceImpl, created from the user agent and
 * context, in a SharingApiImpl that uses the same context.
 */
package com.netflix.games.sharing

import com.netflix.games.service.ServiceContext
import com.netflix.games.sharing.impl.SharingApiImpl
import com.netflix.mediaclient.service.user.UserAgent

internal object SharingFactory {
    @JvmStatic
    fun create(
        userAgent: UserAgent,
        context: ServiceContext
    ) : SharingApi =
        SharingApiImpl(
            SharingServiceImpl(userAgent, context),
            context
        )
}
