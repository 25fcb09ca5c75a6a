/*
 * Builds the response shape for the current player's received friendship invitations as a compiled
 * selection tree, assigned once in init and returned by selections(). The root field, narrowed to
 * NGPCurrentPlayer, selects id and a non-null list of non-null invitations. Each invitation has
 * createdAt, an optional readAt and a non-null sender. The sender's body combines four player
 * fragments, so it carries every field they select, and the lists are built leaves first because
 * each is nested in the next.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.SocialEvidenceSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.CpuMetricsCollectorInitializer
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.BlockSelections
import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PresenceFragment
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayerType as CurrentPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_ReceivedInvitation
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer as PlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

// Compiled selection set for the current player's received friendship invitations.
object NgpFriendshipInvitationsReceivedQuerySelections {
  private val playerFragments: List<CompiledSelection>

  private val messageFields: List<CompiledSelection>

  private val invitationFields: List<CompiledSelection>

  private val currentPlayerFragment: List<CompiledSelection>

  private val currentPlayerField: List<CompiledSelection>

  init {
    // All four inline fragments share the NGPPlayer type condition, so when the sender's
    // __typename is NGPPlayer all of them apply together. Each fragment's fields live in its own
    // external list, so adding another group of player fields here means adding another
    // CompiledFragment with the same condition.
    playerFragments = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer")
      ).selections(
        selections = CpuMetricsCollectorInitializer.root
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer")
      ).selections(
        selections = PresenceFragment.presence()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer")
      ).selections(
        selections = SocialEvidenceSelections.getSelections()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPPlayer",
        possibleTypes = listOf("NGPPlayer")
      ).selections(
        selections = BlockSelections.selections
      ).build()
    )

    // readAt has no notNull(), so an invitation may arrive with readAt null, while createdAt and
    // sender must be present.
    messageFields = listOf(
      CompiledField.Builder(
        name = "createdAt",
        type = DateTimeType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "readAt",
        type = DateTimeType.type
      ).build(),
      CompiledField.Builder(
        name = "sender",
        type = PlayerType.type.notNull()
      ).selections(
        selections = playerFragments
      ).build()
    )

    // The invitations type reads inside out: non-null elements, wrapped in list(), then notNull()
    // on the list itself. Example: [] is a valid value, but [null] or a null list is not.
    invitationFields = listOf(
      CompiledField.Builder(
        name = "id",
        type = IdType.type.notNull()
      ).build(),
      CompiledField.Builder(
        name = "friendshipReceivedInvitations",
        type = NGPFriendship_ReceivedInvitation.type.notNull().list().notNull()
      ).selections(
        selections = messageFields
      ).build()
    )

    // __typename plus the NGPCurrentPlayer fragment; id and the invitations list apply only when
    // the type name matches.
    currentPlayerFragment = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = StringType.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPCurrentPlayer",
        possibleTypes = listOf("NGPCurrentPlayer")
      ).selections(
        selections = invitationFields
      ).build()
    )

    // Nullable root field with no arguments, so this query needs no variables.
    currentPlayerField = listOf(
      CompiledField.Builder(
        name = "ngpCurrentPlayer",
        type = CurrentPlayerType.type
      ).selections(
        selections = currentPlayerFragment
      ).build()
    )
  }

  @JvmStatic
  public fun selections(): List<CompiledSelection> = currentPlayerField
}
