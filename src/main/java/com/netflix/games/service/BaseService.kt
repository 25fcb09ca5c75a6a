package com.netflix.games.service

import com.netflix.games.logging.Loggable
import com.netflix.games.logging.Logger

/**
 * A service of the SDK: it logs under its [tag] to its context's logger.
 */
interface BaseService : Loggable {
    val context: ServiceContext

    override val logger: Logger get() = context.logger
}
