/*
 * Sends one GraphQL mutation that acknowledges a set of social player entries, then maps the
 * server's reply to a NetflixResult. The mutation is built once in the constructor from each
 * entry's ucid, so acknowledge() only sends it and reads the returned __typename. Client
 * exceptions and GraphQL errors both go to the private failure helper, which picks the error code
 * and the message.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.db.SocialPlayerEntry
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.AcknowledgeFriendMutation as AcknowledgeFriendsMutation
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationInput as AcknowledgeFriendInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialAcknowledgeNotificationError as AcknowledgeFriendsError
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_ErrorOutcome as AcknowledgeFriendsFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialAcknowledgeNotificationSuccess as AcknowledgeFriendsSuccess
import java.time.Instant

/**
 * Acknowledges a list of friends.
 * [client] GraphQL client that runs the mutation.
 * [entries] List of SocialPlayerEntry to acknowledge.
 */
internal class FriendAcknowledger(
  private val client: GraphQLClient,
  private val entries: List<SocialPlayerEntry>,
) {
  /**
   * Built once in init, so every acknowledge() call resends the same inputs with the timestamps
   * taken at construction.
   */
  private val mutation: AcknowledgeFriendsMutation

  init {
    // One input per entry, stamped with the current time
    val inputs = entries.map {
      // The timestamp is Instant.toString(), an ISO-8601 UTC string. An empty entries list still
      // produces a mutation with no inputs, and that mutation is still sent.
      AcknowledgeFriendInput(
        it.ucid,
        Optional.Present(Instant.now().toString())
      )
    }
    mutation = AcknowledgeFriendsMutation(inputs)
  }

  /**
   * Acknowledges the friends.
   * @return the given [SocialPlayerEntry] list if the server acknowledged them.
   */
  suspend fun acknowledge(): NetflixResult<List<SocialPlayerEntry>> {
    val response = try {
      client.mutate(mutation)
    } catch (e: ApolloException) {
      return failure(e)
    }
    try {
      // If dataAssertNoErrors throws an ApolloException because the reply has errors or no data,
      // the catch below passes the response along, so the first server error message is reported.
      val addFriends = response.dataAssertNoErrors.ngpSocial_acknowledgeFriend
      return addFriends.__typename.let {
        when (it) {
          // Success returns the constructor's entries unchanged, not anything read from the reply.
          AcknowledgeFriendsSuccess.type.name -> NetflixResult.withData(entries)
          // Both error types take the developer message from whichever fragment is non-null,
          // falling back to a fixed text.
          AcknowledgeFriendsError.type.name,
          AcknowledgeFriendsFailure.type.name ->
            NetflixResult.withError(-1, addFriends.onNGPSocial_AcknowledgeNotificationError?.developerMessage ?: addFriends.onNGPSocial_ErrorOutcome?.developerMessage ?: "Failed to acknowledge friend")
          else -> NetflixResult.withError(-1, "Unknown type: ${addFriends.__typename} returned")
        }
      }
    } catch (e: ApolloException) {
      return failure(e, response)
    }
  }

  /**
   * ApolloNetworkException maps to -7 and any other exception to -1. The message is the first
   * GraphQL error's message when the response has errors, otherwise the exception's localized
   * message.
   */
  private fun <T> failure(e: ApolloException, response: ApolloResponse<*>? = null): NetflixResult<T> {
    val errorCode = if (e is ApolloNetworkException) -7 else -1
    var message = e.localizedMessage
    if (response != null && !response.errors.isNullOrEmpty()) {
      message = response.errors?.get(0)?.message
    }
    return NetflixResult.withError(errorCode, message)

  }
}
