package com.netflix.mediaclient.service.user

/** The remote debug logger flag of the SDK config: unknown until a config names it. */
enum class RemoteDebugLoggerState {
    UNKNOWN,
    ENABLED,
    DISABLED,
}
