/*
 * Acknowledges a batch of social player entries in one GraphQL mutation and turns the reply into a
 * NetflixResult. The mutation is built once when the object is created. acknowledge sends it, then
 * branches on the reply's type name. Success returns the same entries given to the constructor,
 * the two known error types return their developer message, and Apollo exceptions are caught and
 * mapped to numeric codes.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeInvitationMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialAcknowledgeNotificationError as AcknowledgeInvitationErrorType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_ErrorOutcome as AcknowledgeInvitationFailureType
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationInput as AcknowledgeInvitationInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialAcknowledgeNotificationSuccess as AcknowledgeInvitationSuccessType
import java.time.Instant

class AcknowledgeInvitation(
  private val metrics: GraphQLClient,
  private val entries: List<SocialPlayerEntry>,
) {
  /**
   * Built eagerly at construction, so every entry's timestamp is the ISO-8601 text of
   * Instant.now() at that moment, not when acknowledge runs, and repeated acknowledge calls resend
   * identical timestamps.
   */
  private val mutation =
    AcknowledgeInvitationMutation(
      entries.map { entry ->
        AcknowledgeInvitationInput(entry.ucid, Optional.Present(Instant.now().toString()))
      }
    )

  suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
    // Declared outside the try so the catch block can still read GraphQL errors from a response
    // whose dataAssertNoErrors call threw.
    var response: ApolloResponse<*>? = null
    try {
      response = metrics.mutate(mutation)
      val data = response.dataAssertNoErrors
      val result = data.ngpSocial_acknowledgeInvitation

      return when (result.__typename) {
        AcknowledgeInvitationSuccessType.type.name -> NetflixResult.withData(entries)
        AcknowledgeInvitationErrorType.type.name,
        AcknowledgeInvitationFailureType.type.name,
        -> {
          val error = result.onNGPSocial_AcknowledgeNotificationError
          // Either error fragment may carry the message; when both are null the fixed fallback
          // text is used.
          val message = error?.developerMessage ?: result.onNGPSocial_ErrorOutcome?.developerMessage
          NetflixResult.withError(-1, message ?: "Failed to acknowledge invitation")
        }
        else ->
          NetflixResult.withError(
            -1,
            "Unknown type: ${result.__typename} returned",
          )
      }
    } catch (e: ApolloException) {
      // GraphQL errors in the response take precedence over the exception message.
      return NetflixResult.withError(
        if (e is ApolloNetworkException) -7 else -1,
        response?.errors?.firstOrNull()?.message ?: e.localizedMessage,
      )
    }
  }
}
