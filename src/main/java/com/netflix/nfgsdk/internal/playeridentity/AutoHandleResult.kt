package com.netflix.nfgsdk.internal.playeridentity

/**
 * The result of a call to the Identity autoHandle service
 */
enum class AutoHandleResult {
    /**
     * Ok is success. The others tell network, server, exhausted-suggestion and throttling failures
     * apart from Unknown.
     */
    Ok, Unknown, NetworkError, ServerInternalError, NoMoreSuggestHandlesError, ThrottledError
}
