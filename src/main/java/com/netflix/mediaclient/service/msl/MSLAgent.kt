package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.msl.MslException

/**
 * The MSL agent: keeps the MSL user credentials (user ID tokens per profile, the master token and
 * its crypto context) and readies the data requests that go out over MSL. Agents find it by type
 * or under the name "MSLAgent".
 */
interface MSLAgent : Agent {

    /**
     * Encoded master token of the MSL store, or null while the client has none.
     */
    val mslMasterToken: String?

    /**
     * True when the MSL store holds a user ID token for this user (profile GUID).
     */
    fun isUserKnown(userId: String?): Boolean

    /**
     * True when the MSL store holds a user ID token for the current user.
     */
    fun hasUserIdToken(): Boolean

    /**
     * Binds a data request to the MSL client before it is queued.
     */
    fun prepareDataRequest(request: NetflixDataRequest)

    /**
     * Moves the MSL user credentials kept under [oldUserId] to [newUserId].
     */
    @Throws(MslException::class)
    fun updateUserId(oldUserId: String, newUserId: String)

    /**
     * Signs [data] with the crypto context of the current master token.
     */
    fun sign(data: ByteArray): ByteArray

    /**
     * Notes that the next requests switch from [userId] to [profileGuid].
     */
    fun prepareProfileSwitch(userId: String?, profileGuid: String)

    /**
     * Ends a profile switch to [profileGuid] that the server accepted.
     */
    fun completeProfileSwitch(profileGuid: String, pin: String?)

    /**
     * Drops the MSL user credentials of the signed-out user.
     */
    fun logout()
}
