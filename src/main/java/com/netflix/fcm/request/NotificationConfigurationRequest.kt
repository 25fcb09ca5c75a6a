/*
 * Runs one notifications-configuration GraphQL query and turns the answer into Firebase
 * credentials or a status code. The query object is built once per request instance and reused by
 * each execute call. The response is classified by the type name of its result union. The Firebase
 * config branch builds credentials from app and project fields. The not-found branch passes the
 * server's message through, and any other name becomes an internal error.
 */
package com.netflix.fcm.request

import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.fcm.FirebaseCredentials
import com.netflix.games.internal.SdkResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.type.FirebaseConfigType as FirebaseConfig
import com.netflix.nfgsdk.internal.graphql.data.type.FirebaseConfigNotFoundError as FirebaseCredentialsNotFound
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the Firebase credentials through the GraphQL client and maps the result to an SdkResult.
 * Every failure path logs and returns a failure instead of throwing; cancellation is rethrown.
 */
internal class NotificationConfigurationRequest(
    private val client: GraphQLClient,
) {
    private val query = NotificationsConfigurationQuery()

    /**
     * Two try blocks are needed because reading dataAssertNoErrors can throw after the query
     * itself returned. Both map ApolloNetworkException to NETWORK_ERROR and anything else to
     * INTERNAL_ERROR.
     */
    suspend fun execute(): SdkResult<FirebaseCredentials> {
        val response = try {
            client.query<NotificationsConfigurationQuery.Data>(query)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val code = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.INTERNAL_ERROR
            }
            return set(code, "${e.message}", e)
        }

        return try {
            when (response.dataAssertNoErrors.notificationsConfiguration()?.result()?.typeName()) {
                // Even with a matching type name, a null firebaseConfig() falls through the elvis
                // to an INTERNAL_ERROR failure.
                FirebaseConfig.type.name -> {
                    response.dataAssertNoErrors.notificationsConfiguration()?.result()?.firebaseConfig()?.let { firebaseConfig ->
                        SdkResult.success(
                            FirebaseCredentials(
                                firebaseConfig.app().currentApiKey,
                                firebaseConfig.app().mobileSdkAppId,
                                firebaseConfig.project().projectId,
                                firebaseConfig.project().projectNumber,
                            ),
                        )
                    } ?: set(
                        code = StatusCode.INTERNAL_ERROR,
                        description = "NotificationsConfigurationQuery firebase config is null",
                    )
                }

                // The message is string-interpolated, so a null message becomes the text "null" in
                // the description.
                FirebaseCredentialsNotFound.type.name -> set(
                    code = StatusCode.NOTIFICATION_FIREBASE_CREDENTIALS_NOT_FOUND,
                    description = "${response.dataAssertNoErrors.notificationsConfiguration()?.result()?.notFoundError()?.message()}",
                )

                else -> set(
                    code = StatusCode.INTERNAL_ERROR,
                    description = "NotificationsConfigurationQuery returned unknown type:" +
                        " ${response.dataAssertNoErrors.notificationsConfiguration()?.result()?.typeName()}",
                )
            }
        } catch (e: Exception) {
            val code = if (e is ApolloNetworkException) {
                StatusCode.NETWORK_ERROR
            } else {
                StatusCode.INTERNAL_ERROR
            }
            set(code, "${e.message}", e)
        }
    }

    private companion object {
        private const val TAG = "nf_NotificationConfigurationRequest"

        private fun set(
            code: StatusCode,
            description: String,
            exception: Exception? = null,
        ): SdkResult<FirebaseCredentials> {
            // With an exception, the throwable is logged along with the description. The returned
            // failure carries only the code and description, not the exception.
            exception?.let { Log.errorWithThrowable(TAG, it, description) } ?: Log.error(TAG, description)

            return SdkResult.failure(code, description)
        }
    }
}
