/*
 * Submits a player report. The ReportPlayerData model and the optional friendId are mapped into a
 * SubmitGameModerationInput and sent as ReportPlayerMutation, and the reply's isSuccess flag
 * decides the result. execute() and resetLatestDiff() run the same path. Any ApolloException from
 * sending or from reading the data becomes error -7 or -1 through failure.
 */
package com.netflix.games.social.network

import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.models.ReportPlayerData as PlayerStatusUpdate
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.graphql.data.ReportPlayerMutation as UpdatePlayerStatusMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SubmitGameModerationInput

class PlayerStatusUpdater(private val client: GraphQLClient, private val model: PlayerStatusUpdate, private val friendId: String?) {
  /**
   * Sends the player status from [model]; succeeds only if the server confirms the update.
   */
  suspend fun execute() = resetLatestDiff()

  /**
   * A success result carries model.id, not friendId or anything from the reply.
   */
  suspend fun resetLatestDiff(): NetflixResult<SocialOperationResult> {
    val response = try {
      // presentIfNotNull turns each null into Optional.Absent, so unset fields are left out of the
      // input rather than sent as null.
      val mutation = UpdatePlayerStatusMutation(
        PlayerStatus(
        id = Optional.presentIfNotNull(friendId),
        status = Optional.presentIfNotNull(model.status),
        statusMessage = Optional.presentIfNotNull(model.statusMessage),
        activity = Optional.presentIfNotNull(model.activity),
        activityDetail = Optional.presentIfNotNull(model.activityDetail)
      )
      )
      client.execute(mutation)
    } catch (e: ApolloException) {
      return failure(e)
    }
    try {
      val responseData = response.dataAssertNoErrors
      val reset = responseData.updatePlayerStatus ?: return NetflixResult.withError(-1, "Empty response from server")
      // Only an explicit true succeeds. A false or null isSuccess gives -6401 with no message.
      if (reset.result.success == true)
        return SocialOperationResultFactory.success(model.id)
      else
        return SocialOperationResultFactory.failure(-6401, null)
    } catch (e: ApolloException) {
      return failure(e)
    }
  }

  /**
   * -7 for ApolloNetworkException, otherwise -1, with the exception's localized message. Response
   * errors are not consulted.
   */
  private fun <T> failure(e: ApolloException): NetflixResult<T> {
    val errorCode = if (e is ApolloNetworkException) -7
    else -1

    val message = e.localizedMessage
    return NetflixResult.withError(errorCode, message)
  }
}

// The report of a player is sent as NgpFriendshipReportPlayer (SubmitGameModerationInput); the
// names above are that mutation's, its input's and the report model's under the updater's words.
private val PlayerStatusUpdate.status get() = handle
private val PlayerStatusUpdate.statusMessage get() = additionalInfo
/**
 * activity and activityDetail carry the model's optionIB and optionIGH flags, which PlayerStatus
 * sends as isInappropriateBehavior and isInappropriateGameHandle.
 */
private val PlayerStatusUpdate.activity get() = optionIB
private val PlayerStatusUpdate.activityDetail get() = optionIGH

/**
 * id becomes playerUCID, status (the model's handle) becomes gameHandle, and statusMessage
 * (additionalInfo) becomes reason.
 */
private fun PlayerStatus(
  id: Optional<String?>,
  status: Optional<String?>,
  statusMessage: Optional<String?>,
  activity: Optional<Boolean?>,
  activityDetail: Optional<Boolean?>,
) = SubmitGameModerationInput(
  playerUCID = id,
  gameHandle = status,
  reason = statusMessage,
  isInappropriateBehavior = activity,
  isInappropriateGameHandle = activityDetail,
)

/**
 * Only forwards to GraphQLClient.mutate.
 */
private suspend fun GraphQLClient.execute(mutation: UpdatePlayerStatusMutation) = mutate(mutation)

private val UpdatePlayerStatusMutation.Data.updatePlayerStatus get() = reportPlayer
private val UpdatePlayerStatusMutation.ReportPlayer.result get() = onGameModerationResponse
private val UpdatePlayerStatusMutation.OnGameModerationResponse.success get() = isSuccess

/**
 * Thin forwarders to SocialOperationResults.success and error.
 */
private object SocialOperationResultFactory {
  fun success(id: String) = SocialOperationResults.success(id)
  fun failure(code: Int, message: String?) = SocialOperationResults.error(code, message)
}
