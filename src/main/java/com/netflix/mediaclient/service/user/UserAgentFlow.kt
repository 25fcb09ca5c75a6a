package com.netflix.mediaclient.service.user

import android.content.Context

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.service.msl.MSLAgent

/**
 * Common base for user agent flows: holds the user agent, the MSL agent, the CL logger
 * and the values derived from the user agent that the flows share.
 */
abstract class UserAgentFlow(
    protected val userAgent: UserAgentImpl,
    protected val agent: MSLAgent,
    protected val logger: ClLogger
) {
    /**
     * Read once when the flow is constructed; subclasses put flowTag at the start of their log
     * messages.
     */
    protected val session = userAgent.session()
    protected val flowTag: String = session.build()
    protected val tokenManager = userAgent.tokenManager()
    protected val context: Context = userAgent.context
}
