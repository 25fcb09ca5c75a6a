/*
 * Looks up public player profiles for a list of handles in one GraphQL query and returns a map of
 * profile results, keyed by user id and wrapped in a NetflixResult. fetchProfiles sends the query
 * through the user agent's GraphQL repository and uses each returned entry's type name to turn it
 * into either a Profile or a numeric error code. An Apollo failure becomes an error result, and
 * its code and message come from the first server error when one exists.
 */
package com.netflix.nfgsdk.internal.playeridentity.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.netflix.games.NetflixResult
import com.netflix.games.player.profiles.Profile
import com.netflix.games.player.profiles.ProfileResult
import com.netflix.games.player.profiles.ProfileResultFactory
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.NgpPublicUsersQuery
import com.netflix.nfgsdk.internal.graphql.data.type.PublicUserType as FoundUser
import com.netflix.nfgsdk.internal.graphql.data.type.PublicUserNotFoundErrorType as MissingUser
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPublicUserLookupError as UnavailableUser

internal class PublicUsersRequest(private val userAgent: UserAgent, handles: List<String>) {
    /**
     * Duplicates are dropped before the query is built, so handles a, a, b send only a and b.
     */
    private val request: NgpPublicUsersQuery = NgpPublicUsersQuery(handles.distinct())

    @Suppress("TooGenericExceptionCaught")
    suspend fun fetchProfiles(): NetflixResult<Map<String, ProfileResult>> {
        var response: ApolloResponse<NgpPublicUsersQuery.Data>? = null
        return try {
            response =
                userAgent.getGraphQLRepository().query(request)
            // A null user list is reported as error -1 rather than as an empty map.
            val profiles = response.dataAssertNoErrors.ngpPublicUsers ?: return NetflixResult.withError(
                -1,
                "Empty response from server"
            )
            // Keyed by user id from the response; if two entries share an id, the later one
            // overwrites the earlier.
            val nfResult = mutableMapOf<String, ProfileResult>()
            profiles.forEach { profile ->
                when (profile.__typename) {
                    FoundUser.type.name -> {
                        val user = profile.onNGPPublicUser!!
                        val props = user.publicIdentity?.handle?.fullHandle
                        // A found user with no full handle gets -2003, the same code as a lookup
                        // error.
                        if (props != null) {
                            nfResult[user.id] =
                                ProfileResultFactory.create(Profile(user.id, props))
                        } else {
                            nfResult[user.id] =
                                ProfileResultFactory.create(-2003)
                        }
                    }
                    MissingUser.type.name -> {
                        val userId = profile.onNGPPublicUserNotFoundError!!
                        nfResult[userId.userId] =
                            ProfileResultFactory.create(-2002)
                    }
                    UnavailableUser.type.name -> {
                        val userId = profile.onNGPPublicUserLookupError!!
                        nfResult[userId.userId] = ProfileResultFactory.create(-2003)
                    }
                    else ->
                        Log.error(TAG, "Unknown type ${profile.__typename} returned")
                }
            }
            NetflixResult.withData(nfResult)
        } catch (ex: ApolloException) {
            // Defaults used when no response errors are available, such as when the query call
            // itself threw.
            var errorCode = -7
            var errorMsg: String? = ex.localizedMessage
            response?.errors?.let { errors ->
                if (errors.isNotEmpty()) {
                    // Only the first error is read: reason INPUT_EXCEEDED_SIZE_LIMIT switches the
                    // code to -2001, and its message replaces the exception message whatever the
                    // reason.
                    val errorReason = errors[0].extensions?.get("reason")
                    if (PLAYER_IDENTITY_FAILURE_REASON == errorReason) {
                        errorCode = -2001
                    }
                    errorMsg = errors[0].message
                }
            }
            NetflixResult.withError(errorCode, errorMsg)
        }
    }

    companion object {
        private const val TAG = "nf_PublicUsersRequest"
        private const val PLAYER_IDENTITY_FAILURE_REASON = "INPUT_EXCEEDED_SIZE_LIMIT"
    }
}
