/*
 * Describes, as Apollo compiled selections, the fields read from the ngpSocial_acknowledgeFriend
 * mutation field and its outcome. The init block builds the lists from the leaves upward: readAt
 * and id first, then the success fields that nest them, then the error fields, then the typed
 * fragments, and last the public root. Each assignment must follow every list it reads, because
 * Kotlin rejects reading a val before it is assigned. The lists are built once, when the object is
 * first used.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.api.ObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NgpPlayer

public object AcknowledgeFriendSelections {
  /**
   * Holds one entry, the mutation field with its argument and nested outcome selections, and is
   * the only list reachable from outside the object.
   */
  public val selections: List<CompiledSelection>

  private val readAtSelections: List<CompiledSelection>

  private val idSelections: List<CompiledSelection>

  private val notificationFields: List<CompiledSelection>

  private val acknowledgeErrorSelections: List<CompiledSelection>

  private val errorOutcomeSelections: List<CompiledSelection>

  private val acknowledgeOutcomeSelections: List<CompiledSelection>

  init {
    readAtSelections = listOf(
      CompiledField.Builder(
        name = "readAt",
        type = DateTime.type
      ).build()
    )
    idSelections = listOf(
      CompiledField.Builder(
        name = "id",
        type = GraphQLID.type.notNull()
      ).build()
    )
    // notifications is a nullable list of non-null NGPSocial_Notification items, since notNull()
    // wraps the item type before list() wraps the result, and each item asks only for readAt.
    // ngpCurrentPlayer may be null and asks only for its non-null id.
    notificationFields = listOf(
      CompiledField.Builder(
        name = "notifications",
        type = ObjectType.Builder("NGPSocial_Notification").build().notNull().list()
      ).selections(selections = readAtSelections).build(),
      CompiledField.Builder(
        name = "ngpCurrentPlayer",
        type = NgpPlayer.type
      ).selections(selections = idSelections).build()
    )
    acknowledgeErrorSelections = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = GraphQLString.type
      ).build()
    )
    // Holds the same single developerMessage field as acknowledgeErrorSelections but is a separate
    // list, so editing one leaves the other unchanged.
    errorOutcomeSelections = listOf(
      CompiledField.Builder(
        name = "developerMessage",
        type = GraphQLString.type
      ).build()
    )
    // __typename is requested beside the fragments so the concrete type can be matched against
    // each possibleTypes list. A NGPSocial_AcknowledgeNotificationSuccess object matches only the
    // first fragment. A NGPSocial_AcknowledgeNotificationError object matches both the second
    // fragment and the NGPSocial_ErrorOutcome fragment, and both of those ask for developerMessage
    // under the same name.
    acknowledgeOutcomeSelections = listOf(
      CompiledField.Builder(
        name = "__typename",
        type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
        possibleTypes = listOf(
          "NGPSocial_AcknowledgeNotificationSuccess"
        )
      ).selections(selections = notificationFields).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSocial_AcknowledgeNotificationError",
        possibleTypes = listOf(
          "NGPSocial_AcknowledgeNotificationError"
        )
      ).selections(selections = acknowledgeErrorSelections).build(),
      CompiledFragment.Builder(
        typeCondition = "NGPSocial_ErrorOutcome",
        possibleTypes = listOf(
          "NGPSocial_AcceptInvitationError",
          "NGPSocial_AcknowledgeNotificationError",
          "NGPSocial_AddPlayerBlockError",
          "NGPSocial_AssociatedPlayerFriendshipLimitError",
          "NGPSocial_CurrentPlayerFriendshipLimitError",
          "NGPSocial_RejectInvitationError",
          "NGPSocial_RemoveFriendError",
          "NGPSocial_RemovePlayerBlockError",
          "NGPSocial_SendInvitationError",
          "NGPSocial_UpdatePrivacySettingsError",
          "NGPSocial_WithdrawInvitationError"
        )
      ).selections(selections = errorOutcomeSelections).build()
    )
    // The single argument takes its descriptor from MutationType.inputArgument and its value from
    // the operation variable named input. The outcome type is marked non-null.
    selections = listOf(
      CompiledField.Builder(
        name = "ngpSocial_acknowledgeFriend",
        type = AcknowledgeNotificationOutcomeType.type.notNull()
      ).arguments(listOf(
          CompiledArgument.Builder(
            MutationType.inputArgument
          ).value(CompiledVariable("input")).build()
        )
      ).selections(selections = acknowledgeOutcomeSelections).build()
    )
  }
}
