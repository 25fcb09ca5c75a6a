package com.netflix.mediaclient.net

/**
 * The Volley tag that groups data requests by kind; GraphQL requests over MSL are BROWSE.
 */
enum class NetworkRequestType {
    BROWSE,
}
