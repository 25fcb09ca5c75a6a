/*
 * Outcome categories a request can report, from success to network and server failures.
 */
package com.netflix.nfgsdk.internal.request

enum class Status {
    Ok,
    Unknown,
    NetworkError,
    ServerInternalError,
    ServerUnavailableError
}
