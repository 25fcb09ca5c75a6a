/*
 * Turns a GraphQL leaderboard response into a LeaderboardEntriesResponse holding a StatusCode and,
 * on success, a page of entries. Resolution runs in two levels. dispatch checks the outer type
 * name, and only when that name is the found-leaderboard type does the inner step run. The inner
 * step is either resolveByType, which matches the inner type name, or buildResult directly.
 * safeResolve wraps both levels so an ApolloException becomes ERROR_INTERNAL. toStatus and
 * firstLong are separate helpers for mapping throwables and reading numeric fields.
 */
package com.netflix.nfgsdk.internal.leaderboard.request

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.service.leaderboards.StatusCode
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.data.fragment.LeaderboardEntries as LeaderboardEntriesFragment
import com.netflix.nfgsdk.internal.graphql.data.type.EntryNotFoundError as EntryNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardEntriesConnectionType as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardArguments as LeaderboardFound
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_NonRecurringError as LeaderboardNonRecurring
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_Entry as Score
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboardNotFoundError as UnknownLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLeaderboard_VersionNotFoundError as VersionNotFound
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntry
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntry as LeaderboardEntryData
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardPage as LeaderboardInfoData
import com.netflix.nfgsdk.internal.leaderboard.model.LeaderboardEntriesResponse as LeaderboardResolution

internal class LeaderboardUtils {

  companion object {
    /**
     * Builds the page from an already fetched fragment without checking an inner type name. The
     * outer name passed as requestId is still checked by dispatch.
     */
    fun fromInitializer(
      requestId: String?,
      initializer: LeaderboardEntriesFragment?,
      optionalRequestDataForLogs: String?
    ): LeaderboardResolution {
      return safeResolve(requestId, optionalRequestDataForLogs) {
        buildResult(initializer, optionalRequestDataForLogs)
      }
    }

    /**
     * requestId is compared against type names in dispatch, so callers pass the outer type name
     * there, and typename is the inner one. For example, the top-entries fetch passes the
     * __typename of ngpLeaderboard, then that of topEntries.
     */
    fun resolve(
        requestId: String?,
        typename: String?,
        initializer: LeaderboardEntriesFragment?,
      optionalRequestDataForLogs: String?
    ): LeaderboardResolution {
      return safeResolve(requestId, optionalRequestDataForLogs) {
        resolveByType(typename, initializer, optionalRequestDataForLogs)
      }
    }

    /**
     * Each known error type maps to its own StatusCode with no page attached. A null or unmatched
     * name is logged and gives ERROR_UNKNOWN.
     */
    private fun resolveByType(
        typename: String?,
        initializer: LeaderboardEntriesFragment?,
      optionalRequestDataForLogs: String?
    ): LeaderboardResolution {
        return when (typename) {
        Leaderboard.type.name -> {
            buildResult(initializer, optionalRequestDataForLogs)
        }
        EntryNotFound.type.name -> {
            LeaderboardResolution(StatusCode.ERROR_ENTRY_NOT_FOUND, optionalRequestDataForLogs)
        }
        LeaderboardNonRecurring.type.name -> {
            LeaderboardResolution(StatusCode.ERROR_LEADERBOARD_NON_RECURRING, optionalRequestDataForLogs)
        }
        VersionNotFound.type.name -> {
            LeaderboardResolution(StatusCode.ERROR_VERSION_NOT_FOUND, optionalRequestDataForLogs)
        }
        else -> {
          Log.e("nf_leaderboard_utils", "Unknown typename: $typename")
            LeaderboardResolution(StatusCode.ERROR_UNKNOWN, optionalRequestDataForLogs)
        }
      }
    }

    /**
     * Only ApolloException is caught. Other exceptions, such as the one firstLong throws for a
     * non-numeric stat value, pass on to the caller. Every result that is returned is logged at
     * debug level.
     */
    private fun safeResolve(
      requestId: String?,
      optionalRequestDataForLogs: String?,
      resolution: () -> LeaderboardResolution
    ): LeaderboardResolution {
      return try {
        val rt = dispatch(requestId, optionalRequestDataForLogs, resolution)
        Log.d("nf_leaderboard_utils", "result $rt")
        rt
      } catch (e: ApolloException) {
        Log.e(
          "nf_leaderboard_utils", "ApolloException ${e.localizedMessage}"
        )
        LeaderboardResolution(StatusCode.ERROR_INTERNAL, optionalRequestDataForLogs)
      }
    }

    /**
     * Example: a requestId equal to the LeaderboardArguments type name runs doit. The not-found
     * error name yields ERROR_UNKNOWN_LEADERBOARD without running doit. A null requestId falls
     * through to the else branch.
     */
    private fun dispatch(
      requestId: String?,
      optionalRequestDataForLogs: String?,
      doit: () -> LeaderboardResolution
    ): LeaderboardResolution = when (requestId) {
      LeaderboardFound.type.name -> doit()
      UnknownLeaderboard.type.name -> {
        LeaderboardResolution(StatusCode.ERROR_UNKNOWN_LEADERBOARD, optionalRequestDataForLogs)
      }
      else -> {
        Log.e("nf_leaderboard_utils", "Unknown typename: $requestId")
        LeaderboardResolution(StatusCode.ERROR_UNKNOWN, optionalRequestDataForLogs)
      }
    }

    /**
     * With a null fragment both cursors are null, both page flags default to false and the entry
     * list is empty, yet the status is still OK.
     */
    private fun buildResult(
      initializer: LeaderboardEntriesFragment?,
      optionalRequestDataForLogs: String?
    ) = LeaderboardResolution(
        StatusCode.OK,
        optionalRequestDataForLogs,
        LeaderboardInfoData(
            initializer?.pageInfo?.pageInfo?.startCursor,
            initializer?.pageInfo?.pageInfo?.endCursor,
            initializer?.pageInfo?.pageInfo?.hasNextPage ?: false,
            initializer?.pageInfo?.pageInfo?.hasPreviousPage ?: false,
        toEntries(initializer?.edges)
      )
    )

    /**
     * Maps the edges whose node is a score to leaderboard entries; other nodes are skipped.
     */
    private fun toEntries(
      fragments: List<LeaderboardEntriesFragment.Edge>?
    ): List<LeaderboardEntry> {
      // A null edge list gives an empty list rather than null.
      fragments ?: return listOf()
      return fragments.mapNotNull {
        when (it.node.__typename) {
          Score.type.name -> {
            LeaderboardEntryData(
              it.node.leaderboardEntry.position,
              it.node.leaderboardEntry.rank,
              firstLong(it.node.leaderboardEntry.statValueAsInt),
              it.node.leaderboardEntry.player.publicUser.id,
              it.node.leaderboardEntry.player.publicUser.publicIdentity?.handle?.fullHandle,
            )
          }
          else -> null
        }
      }
    }

    /**
     * Only network failures get ERROR_NETWORK, and every other throwable, Apollo or not, maps to
     * ERROR_INTERNAL. The log line is written for every input.
     */
    fun toStatus(e: Throwable): StatusCode {
      Log.e("nf_leaderboard_utils", "ApolloException ${e.localizedMessage}")
      return when (e) {
          is ApolloNetworkException -> StatusCode.ERROR_NETWORK
          else -> StatusCode.ERROR_INTERNAL
      }
    }

    /**
     * Reads only the first argument. Calling it with no arguments makes first() throw
     * NoSuchElementException, and a first value that is not a Number throws too. Example: an Int
     * 42 gives 42L, and a Double 3.9 gives 3L because toLong truncates.
     */
    fun firstLong(vararg values: Any?): Long {
      val first = values.first()
      if (first !is Number) throw Exception("not a number")

      return first.toLong()
    }
  }
}
