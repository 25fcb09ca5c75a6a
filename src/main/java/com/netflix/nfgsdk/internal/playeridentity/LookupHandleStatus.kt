package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of checking whether a handle is free; Ok means it is available.
 */
enum class LookupHandleStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
    UnavailableError,
}
