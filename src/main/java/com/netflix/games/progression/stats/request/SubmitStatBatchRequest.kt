/*
 * Sends a list of stored Stat rows to the server in one GraphQL mutation and turns the reply into
 * one BatchResult per stat. The constructor maps each Stat to an input that carries its unique key
 * as the idempotent key, and builds the mutation once. execute blocks the calling thread with
 * runBlocking while the user agent's GraphQL repository runs the mutation. Reply items are matched
 * to stats by position, and transport or GraphQL failures are thrown as a StatsException carrying
 * a numeric code.
 */
package com.netflix.games.progression.stats.request

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.BatchResult
import com.netflix.games.NetflixResult
import com.netflix.games.progression.stats.AggregatedStat
import com.netflix.games.progression.stats.StatRecordMapper
import com.netflix.games.progression.stats.StatsException
import com.netflix.games.progression.stats.SubmitStatRecordResult
import com.netflix.games.progression.stats.db.Stat
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.network.request.model.RequestType as RequestPriority
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.SubmitStatsBatchMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_ArchivedStatDefinitionError as StatArchivedType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntInput as StatInput
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_UnknownStatDefinitionError as StatNotFoundType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPStat_SubmitStatValueAsIntSuccess as SubmitStatRecordSuccessType
import com.netflix.nfgsdk.internal.graphql.impl.requestId
import kotlinx.coroutines.runBlocking

internal class SubmitStatBatchRequest(
  private val userAgent: UserAgent,
  private val stats: List<Stat>,
  private val profileGuid: String?
) : StatsBatchRequest {
  /**
   * Inputs keep the order of stats; buildResults depends on this order to pair each reply item
   * with its Stat.
   */
  private val statInputs: List<StatInput> = stats.map { stat ->
    StatInput(
      statDefinitionName = stat.name,
      statValue = stat.value.toInt(),
      idempotentKey = stat.uniqueKey
    )
  }

  /**
   * Built once per request, so repeated execute calls send the same inputs.
   */
  val mutation = SubmitStatsBatchMutation(statInputs)

  @Throws(StatsException::class)
  override fun execute(): List<BatchResult<SubmitStatRecordResult>> {
    Log.d(TAG, "executing SubmitStatsBatchRequest")
    stats.forEach { stat ->
      Log.d(TAG, stat.toString())
    }
    // Blocks the caller until the mutation finishes, so execute must not be called on a thread
    // that cannot wait.
    return runBlocking {
      var apolloResponse: ApolloResponse<SubmitStatsBatchMutation.Data>? = null
      try {
        // The label is taken from the first input, so stats must be non-empty: first() throws
        // NoSuchElementException on an empty list.
        apolloResponse = userAgent.getGraphQLRepository().mutate(
          mutation = mutation,
          type = RequestPriority.NORMAL,
          tag = profileGuid.orEmpty(),
          label = statInputs.first().idempotentKey
        )
        // dataAssertNoErrors throws an ApolloException when the reply carries GraphQL errors or no
        // data; that exception is caught below with apolloResponse already set.
        buildResults(
          apolloResponse.dataAssertNoErrors.items,
          apolloResponse.requestId()
        )
      } catch (e: ApolloException) {
        Log.e(TAG, "ApolloException ${e.localizedMessage}")
        // A network failure gives -7; a reply that came back with an error whose errorType
        // extension is UNAVAILABLE gives -8; any other Apollo failure gives -1. apolloResponse is
        // still null when mutate itself threw, so only the -7 or -1 paths apply then.
        val errorCode: Int = when {
          e is ApolloNetworkException -> -7
          apolloResponse?.errors?.any {
            it.extensions?.get("errorType") == "UNAVAILABLE"
          } == true -> -8
          else -> -1
        }
        throw StatsException(errorCode, "SubmitStatsBatchRequest threw an exception", e)
      }
    }
  }

  private fun buildResults(
    items: List<SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt>?,
    requestId: String
  ): List<BatchResult<SubmitStatRecordResult>> {
    // A missing list or a count mismatch, such as 2 items for 3 stats, makes positional pairing
    // impossible, so the whole batch is reported with error code -1.
    return if (items == null || items.size != stats.size) {
      Log.e(TAG, "Result list size ${items?.size} does not match input list size ${stats.size}")
      StatRecordMapper.errorResults(-1, stats, requestId)
    } else {
      val results = mutableListOf<BatchResult<SubmitStatRecordResult>>()
      repeat(stats.size) { i ->
        val result = items[i]
        // The GraphQL type name of each item selects the outcome: the success type yields the
        // stored record plus the server's aggregate, the two known error types yield -3001 or
        // -3003, and any other name yields -1.
        val statResult: NetflixResult<SubmitStatRecordResult> = when (result.typename) {
          SubmitStatRecordSuccessType.type.name -> {
            // Null unless the item is the success variant; a null aggregate leaves the result's
            // aggregate null.
            val aggregate = result.fragments.aggregate
            NetflixResult.withData(
              data = SubmitStatRecordResult(
                record = StatRecordMapper.toRecord(stats[i]),
                aggregate = aggregate?.let {
                  AggregatedStat(
                    name = it.name,
                    value = it.value
                  )
                }
              )
            )
          }

          StatNotFoundType.type.name -> {
            NetflixResult.withError(
              errorCode = -3001,
              errorMessage = "Stat name \"${stats[i].name}\" not found"
            )
          }

          StatArchivedType.type.name -> {
            NetflixResult.withError(
              errorCode = -3003,
              errorMessage = "Stat name \"${stats[i].name}\" has been archived"
            )
          }

          else -> {
            Log.e(TAG, "Unknown typename: ${result.typename}")
            NetflixResult.withError(
              errorCode = -1,
              errorMessage = "Unknown typename in response when submitting stat record {\"${stats[i].name}\", ${stats[i].value}}"
            )
          }
        }
        // Every result in the batch carries the same request id taken from the reply.
        results.add(BatchResult(statResult, requestId))
      }
      results
    }
  }

  companion object {
    private const val TAG = "nf_SubmitStatBatchRequest"
  }
}

// The generated operation's fields under the names this request reads.
private val SubmitStatsBatchMutation.Data.items get() = ngpStat_submitStatValuesAsInts
private val SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt.typename get() = __typename
private val SubmitStatsBatchMutation.NgpStat_submitStatValuesAsInt.fragments get() = statOutcome
/**
 * Yields an aggregate only for the success variant of the outcome, widening its integer value to
 * Long; other variants give null.
 */
private val com.netflix.nfgsdk.internal.graphql.data.fragment.StatOutcome.aggregate
  get() = onNGPStat_SubmitStatValueAsIntSuccess?.let { AggregatedStat(it.statDefinitionName, it.aggregatedStatValue.toLong()) }
