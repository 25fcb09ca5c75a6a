/*
 * Builds the compiled selection tree for the current player's sent friendship invitations once in
 * init, and selections() returns its root. On an NGPCurrentPlayer the query reads id and a
 * non-null list of non-null sent invitations, each with createdAt and a non-null receiver. The
 * five private lists are assigned innermost first, because each outer list embeds the one before
 * it.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayerType as CurrentPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SentInvitation as SentInvitationsType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

// Compiled selection set for the current player's sent friendship invitations.
object NgpFriendshipInvitationsSentQuerySelections {
  private val playerSelections: List<CompiledSelection>

  private val messageFields: List<CompiledSelection>

  private val sentInvitationFields: List<CompiledSelection>

  private val currentPlayerFragment: List<CompiledSelection>

  private val currentPlayerField: List<CompiledSelection>

  init {
    // The receiver's body: __typename plus a single NGPPlayer inline fragment whose fields come
    // from CpuMetricsCollectorInitializer.root.
    playerSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer")
      ).selections(
        selections = CpuMetricsCollectorInitializer.root
      ).build()
    )

    // Unlike NgpFriendshipInvitationsReceivedQuerySelections, no readAt is selected here, and receiver carries only
    // PlayerFragment rather than four player fragments.
    messageFields = listOf(
      CompiledField.Builder(
        name = "createdAt",
        type = DateTimeType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "receiver",
        type = PlayerType.type.notNull()
      ).selections(
        selections = playerSelections
      ).build()
    )

    // The list typing matches the received query: the list and each element are non-null, so [] is
    // valid but a null element is not.
    sentInvitationFields = listOf(
      CompiledField.Builder(
        name = "id",
        type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "friendshipSentInvitations",
        type = SentInvitationsType.type.notNull().list().notNull()
      ).selections(
        selections = messageFields
      ).build()
    )

    // The NGPCurrentPlayer type condition makes id and the sent list apply only when __typename
    // matches.
    currentPlayerFragment = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPCurrentPlayer",
        possibleTypes = listOf("NGPCurrentPlayer")
      ).selections(
        selections = sentInvitationFields
      ).build()
    )

    // Nullable root field with no arguments or variables.
    currentPlayerField = listOf(
      CompiledField.Builder(
        name = "ngpCurrentPlayer",
        type = CurrentPlayerType.type
      ).selections(
        selections = currentPlayerFragment
      ).build()
    )
  }

  /**
   * Returns the one list instance built in init, shared by every caller.
   */
  @JvmStatic
  public fun selections(): List<CompiledSelection> = currentPlayerField
}
