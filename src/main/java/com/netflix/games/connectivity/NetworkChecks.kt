/*
 * Three yes-or-no queries about the current network, answered by implementations.
 */
package com.netflix.games.connectivity

interface NetworkChecks {
    fun hasInternetAndValidated(): Boolean

    fun hasCellularTransport(): Boolean

    fun isMeteredAndRestricted(): Boolean
}
