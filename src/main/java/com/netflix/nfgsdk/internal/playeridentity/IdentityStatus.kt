package com.netflix.nfgsdk.internal.playeridentity

/**
 * Outcome of setting a player handle; Ok is the only success value.
 */
enum class IdentityStatus {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError,
    ModerationError,
    UnavailableError,
    ValidationError,
}
