/*
 * Switches the active gamer profile with a ProfileSwitchMutation and turns the server's answer
 * into a ProfileSwitchResult. The mutation is built once, at construction, so every execute call
 * on one instance sends the same variables. execute is a suspend function that reads the result
 * union by its __typename. Only a success with a non-empty player id yields OK with a ProfileInfo.
 * Every other case, thrown exceptions included, goes through toFailureResult, which logs an
 * ErrorOccurred event and returns a result with no profile info.
 */
package com.netflix.mediaclient.service.user.requests

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.mediaclient.service.user.dataAssertNoErrors
import com.netflix.mediaclient.service.user.mutate
import com.netflix.nfgsdk.internal.graphql.data.ProfileSwitchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchFailure as ProfileSwitchError
import com.netflix.nfgsdk.internal.graphql.data.type.ImageLoaderImageListener as ProfileSwitchErrorCode
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileSwitchSuccessTypes as ProfileSwitchSuccess

class ProfileSwitchRequest(
    private val profileId: String,
    accessToken: String?,
    private val metrics: GraphQLClient
) {

    /**
     * Built eagerly, so NetflixPlatformProvider.gamePlaySessionId is read when this request object
     * is created, not when execute runs. A null accessToken is sent as an empty string.
     */
    private val mutation: ProfileSwitchMutation = ProfileSwitchMutation(
        profileId,
        (accessToken ?: ""),
        NetflixPlatformProvider.gamePlaySessionId
    )

    /**
     * Profile data returned on a successful switch. Equality and the hash both use all three
     * fields, with the hash folding them in declaration order using a multiplier of 31.
     */
    data class ProfileInfo(
        val gamerProfileId: String,
        val accessToken: String,
        val playerId: String
    ) {
        override fun toString(): String {
            return "ProfileInfo {gamerProfileId=${gamerProfileId}, accessToken=${accessToken}, playerId:${playerId}}"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileInfo) return false

            if (gamerProfileId != other.gamerProfileId) return false
            if (accessToken != other.accessToken) return false
            if (playerId != other.playerId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = gamerProfileId.hashCode()
            result = 31 * result + accessToken.hashCode()
            result = 31 * result + playerId.hashCode()
            return result
        }
    }

    /** The profile switch workflow's name for the result. */
    typealias Result = ProfileSwitchResult

    /**
     * Outcome of execute. On success, status is OK and profileInfo is set. On failure, profileInfo
     * is null and localizedMessage holds the status's localized message when it has one. Equality
     * covers only status, profileInfo and localizedMessage, since gamerInfo and message are copies
     * of them.
     */
    data class ProfileSwitchResult(
        val status: Status,
        val profileInfo: ProfileInfo?,
        val localizedMessage: String? = null
    ) {
        // The profile switch workflow's names for the profile info and the message.
        val gamerInfo: ProfileInfo? = profileInfo
        val message: String? = localizedMessage

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ProfileSwitchResult) return false

            if (status != other.status) return false
            if (profileInfo != other.profileInfo) return false
            if (localizedMessage != other.localizedMessage) return false

            return true
        }

        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + (profileInfo?.hashCode() ?: 0)
            result = 31 * result + (localizedMessage?.hashCode() ?: 0)
            return result
        }
    }

    suspend fun execute(): ProfileSwitchResult {
        // Starts at the generic switch-failure code and is changed only inside the catch block.
        var statusCode: StatusCode = StatusCode.MSL_SWITCH_PROFILE_FAILED
        try {
            val response = metrics.mutate(
                mutation = mutation,
                profileId = profileId,
                delegateProfile = true,
            )
            // An exception from dataAssertNoErrors or from this cast lands in the catch block and
            // becomes MSL_SWITCH_PROFILE_FAILED.
            val profileSwitchResponse =
                response.dataAssertNoErrors() as ProfileSwitchMutation.Data
            // The result type is told apart by its GraphQL __typename
            val profileSwitchSuccess =
                profileSwitchResponse.switchProfile?.__typename ==
                        ProfileSwitchSuccess.type.name
            // When switchProfile is null, both flags are false, because null never equals a type
            // name. Control then falls through to the unknown-error result below.
            val profileSwitchFailed =
                profileSwitchResponse.switchProfile?.__typename ==
                        ProfileSwitchError.type.name

            if (profileSwitchSuccess) {
                val switchedProfile = profileSwitchResponse.switchProfile?.onProfileSwitchSuccess
                // If the success typename arrives with a null onProfileSwitchSuccess, neither
                // return here runs, and the code falls through to the unknown-error result.
                if (switchedProfile != null) {
                    val playerId = switchedProfile.player?.playerId
                    // isNullOrEmpty rejects both a missing player and an empty id. Either one
                    // produces INTERNAL_ERROR instead of OK, even though the profile and
                    // credentials are present.
                    if (!playerId.isNullOrEmpty()) {
                        return ProfileSwitchResult(
                            status = CommonStatus.OK,
                            profileInfo = ProfileInfo(
                                switchedProfile.gamerProfile.gamerProfileId,
                                switchedProfile.credentials.accessToken,
                                playerId
                            )
                        )
                    }
                    Log.e(
                        "nf_ProfileSwitchRequest",
                        "Profile switch failed: ${CommonStatus.INTERNAL_ERROR}"
                    )
                    return toFailureResult(CommonStatus.INTERNAL_ERROR)
                }
            } else if (profileSwitchFailed) {
                val profileSwitchError = profileSwitchResponse.switchProfile?.onProfileSwitchError
                if (profileSwitchError != null) {
                    Log.e(
                        "nf_ProfileSwitchRequest",
                        "Profile switch failed: ${profileSwitchError.code}, ${ProfileSwitchError.type.name}"
                    )
                    // ProfileSwitchStatusMapper turns the server's error code and message into a
                    // Status. Any localized message that Status carries is copied into the result
                    // by toFailureResult.
                    return toFailureResult(
                        ProfileSwitchStatusMapper.toStatus(
                            profileSwitchError.code,
                            profileSwitchError.message
                        )
                    )
                }
            }

            // Reached for an unrecognised typename, a null switchProfile, or a matched typename
            // whose fragment was null.
            Log.e(
                "nf_ProfileSwitchRequest",
                "Profile switch failed: ${profileSwitchResponse.switchProfile?.__typename}"
            )
            return toFailureResult(
                ProfileSwitchStatusMapper.toStatus(
                    ProfileSwitchErrorCode.UNKNOWN__,
                    null
                )
            )
        } catch (error: Exception) {
            // Reset here because the try block never changes it. Apollo network exceptions become
            // NET_GENERAL_NETWORK_ERROR, and every other exception stays
            // MSL_SWITCH_PROFILE_FAILED.
            statusCode = StatusCode.MSL_SWITCH_PROFILE_FAILED
            error.printStackTrace()
            Log.e("nf_ProfileSwitchRequest", "$error")
            if (error is ApolloNetworkException) {
                statusCode = StatusCode.NET_GENERAL_NETWORK_ERROR
            }
            return toFailureResult(NetflixStatus(statusCode))
        }
    }

    /**
     * Each failure path in execute ends here, so each failed call logs one profile-type
     * ErrorOccurred event, tagged with the session id and SDK type.
     */
    private fun toFailureResult(status: Status): ProfileSwitchResult {
        Logger.INSTANCE.logEvent(
            ErrorOccurred(
                null,
                ErrorType.profile,
                null,
                ErrorDetails(
                    status.statusCode.value.toString(),
                    status.statusCode.name,
                    null,
                    null,
                    null
                ),
                NetflixPlatformProvider.gamePlaySessionId,
                NetflixPlatformProvider.gameSdkType,
                null
            )
        )


        // profileInfo is always null here. The message is copied only when hasLocalizedMessage is
        // true, otherwise it is null.
        return ProfileSwitchResult(
            status = status,
            profileInfo = null,
            localizedMessage = if (status.hasLocalizedMessage()) status.localizedMessage else null
        )

    }

    companion object {
    }
}
