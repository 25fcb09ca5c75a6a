package com.netflix.games.cl

/**
 * The CL logger the SDK's parts use when they are given none.
 */
typealias DefaultClLogger = ClLoggerImpl
