package com.netflix.games.service

import com.netflix.games.logging.Logger

/**
 * What the SDK's services are built with: the logger they and their clients write to (it is that
 * logger itself too, for the clients handed the context).
 */
class ServiceContext(val logger: Logger) : Logger by logger
