/*
 * Chooses the user session handler: create returns AlternateUserSessionHandler when
 * useAlternateHandler reports true for the agent's context, otherwise DefaultUserSessionHandler.
 * Both get the same agent, MSL agent and logger.
 */
package com.netflix.mediaclient.service.user

import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.util.NetworkUtils as ContextUtils

object UserSessionHandlerFactory {
    @JvmStatic
    fun create(
        userAgent: UserAgentImpl,
        msl: MSLAgent,
        logger: LoggingAgent
    ): UserSessionHandler {
        return if (ContextUtils.useAlternateHandler(userAgent.context)) {
            AlternateUserSessionHandler(userAgent, msl, logger)
        } else {
            DefaultUserSessionHandler(userAgent, msl, logger)
        }
    }
}
