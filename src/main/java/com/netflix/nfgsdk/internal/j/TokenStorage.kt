package com.netflix.nfgsdk.internal.j

/** The game's play token from the server's access check, kept between runs (empty when none). */
interface TokenStorage {
    fun getToken(): String

    fun saveToken(token: String)

    fun clearToken()
}

/** Whether a signed-in player may go on playing offline: until the play token's expiry. */
interface GameOfflinePermissionProvider {
    fun canContinueOffline(): Boolean

    fun setOfflineExpiry(offlineExpirySeconds: Double)
}
