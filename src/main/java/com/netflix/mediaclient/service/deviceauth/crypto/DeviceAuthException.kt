package com.netflix.mediaclient.service.deviceauth.crypto

/**
 * An application-specific exception type for indicating generic device auth errors.
 */
class DeviceAuthException : Throwable {
    constructor(message: String) : super(message)
    /**
     * Keeps the underlying failure as the cause, preserving its stack trace.
     */
    constructor(message: String, throwable: Throwable) : super(message, throwable)
}
