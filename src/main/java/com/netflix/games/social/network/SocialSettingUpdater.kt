/*
 * Runs one privacy-setting update mutation through the GraphQL client and turns the reply into a
 * NetflixResult. update sends settingId and input inside the input object, requires a response
 * without GraphQL errors, then branches on the payload's type name. Outcomes reported by the
 * server become SocialOperationResults successes or errors. Apollo exceptions thrown during the
 * call are caught and returned as NetflixResult errors, with one code for network failures and
 * another for everything else. The constructor values never change, so repeated calls send the
 * same mutation.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NpgPrivacySettingUpdateMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingInput as SettingInput
import com.netflix.nfgsdk.internal.graphql.data.type.SettingScope as SettingValue
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayerPrivacy_UpdatePrivacySettingError as UpdateSettingError
import com.netflix.nfgsdk.internal.graphql.data.type.UpdatePrivacySettingSuccess as UpdateSettingSuccess

/**
 * Sends one NpgPrivacySettingUpdateMutation for settingId with input and turns the server payload into a
 * NetflixResult; a new instance is needed for each setting and value.
 */
class SocialSettingUpdater(
    private val client: GraphQLClient,
    private val settingId: String,
    private val input: SettingValue,
) {
    /**
     * A response that carries GraphQL errors makes dataAssertNoErrors throw instead of returning
     * data, so that case never reaches the branch on the type name.
     */
    suspend fun update(): NetflixResult<SocialOperationResult> {
        return try {
            val result = client.mutate(
                NpgPrivacySettingUpdateMutation(
                    SettingInput(
                        settingId,
                        input
                    )
                )
            )
                .dataAssertNoErrors
                .let { data ->
                    data.ngpPlayerPrivacy_updatePrivacySetting
                }

            // The payload's type name tells a success apart from an error reported by the server.
            when (result.__typename) {
                // A success only counts when the server echoes back the same setting id that was
                // sent. A different id or a missing one gives error -1, even though the server
                // reported success.
                UpdateSettingSuccess.type.name -> {
                    result.onNGPPlayerPrivacy_UpdatePrivacySettingSuccess
                        ?.setting
                        ?.let { returnedSetting ->
                            if (returnedSetting == settingId) {
                                SocialOperationResults.success(returnedSetting)
                            } else {
                                SocialOperationResults.error(
                                    -1,
                                    "Success but setting id response from server is different than expected"
                                )
                            }
                        }
                        ?: SocialOperationResults.error(
                            -1,
                            "Success but setting id response from server is null"
                        )
                }
                // A server-reported failure always uses code -6301. Its message is the server's
                // description, which stays null when the error fragment is absent.
                UpdateSettingError.type.name -> {
                    result.onNGPPlayerPrivacy_UpdatePrivacySettingError
                        .let { clientError ->
                            SocialOperationResults.error(
                                -6301,
                                clientError?.description
                            )
                        }
                }
                else -> {
                    // Any other payload type name falls back to the same -6301 code with a fixed
                    // message.
                    SocialOperationResults.error(-6301, "unknown error response from server")
                }
            }
        } catch (exception: ApolloException) {
            // Network failures get their own error code.
            val errorCode = if (exception is ApolloNetworkException) {
                -7
            } else {
                -1
            }
            // Exceptions are returned through NetflixResult.withError rather than
            // SocialOperationResults. An ApolloNetworkException gives -7, and any other
            // ApolloException gives -1.
            NetflixResult.withError(
                errorCode,
                exception.localizedMessage,
            )
        }
    }
}
