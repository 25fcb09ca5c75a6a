/*
 * Describes, as Apollo compiled selections, the response shape of the
 * ngpSocial_acknowledgeInvitation mutation. Small leaf lists are built first and nested into
 * larger ones. The root field takes the input variable and holds a __typename plus three inline
 * fragments: one for the success outcome and two for error outcomes. All lists are built once when
 * the object initializes, and selections() returns that same root list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NGPCurrentPlayerType as CurrentPlayerType
import com.netflix.nfgsdk.internal.graphql.data.type.DateTime as DateTimeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialNotification
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationOutcomeType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

public object AcknowledgeInvitationSelections {
  private val readAtSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "readAt",
      type = DateTimeType.type
    ).build()
  )

  private val idSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = IdType.type.notNull()
    ).build()
  )

  /**
   * On success, notifications is a nullable list whose items may not be null, and each item yields
   * only its nullable readAt. The success outcome also yields the current player's required id.
   */
  private val notificationSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "notifications",
      type = NGPSocialNotification.type.notNull().list()
    ).selections(
      selections = readAtSelections
    ).build(),
    CompiledField.Builder(
      name = "ngpCurrentPlayer",
      type = CurrentPlayerType.type
    ).selections(
      selections = idSelections
    ).build()
  )

  private val developerMessageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "developerMessage",
      type = StringType.type
    ).build()
  )

  /**
   * This list holds the same single field as developerMessageSelections but is kept separate for
   * the NGPSocial_ErrorOutcome fragment.
   */
  private val errorDeveloperMessageSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "developerMessage",
      type = StringType.type
    ).build()
  )

  /**
   * __typename is required and comes first so that each fragment below can be matched against the
   * concrete outcome type. A NGPSocial_AcknowledgeNotificationError response matches both the
   * second and the third fragment, because it appears in both possibleTypes lists, and both of
   * those fragments ask only for developerMessage.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationSuccess",
      possibleTypes = listOf(
        "NGPSocial_AcknowledgeNotificationSuccess"
      )
    ).selections(
      selections = notificationSelections
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSocial_AcknowledgeNotificationError",
      possibleTypes = listOf(
        "NGPSocial_AcknowledgeNotificationError"
      )
    ).selections(
      selections = developerMessageSelections
    ).build(),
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
    ).selections(
      selections = errorDeveloperMessageSelections
    ).build()
  )

  /**
   * The mutation's only argument, named by MutationType.inputArgument, is bound to the operation
   * variable input, which must be supplied when the operation runs. The field itself is declared
   * non-null.
   */
  private val acknowledgeSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpSocial_acknowledgeInvitation",
      type = AcknowledgeNotificationOutcomeType.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          MutationType.inputArgument
        ).value(
          CompiledVariable("input")
        ).build()
      )
    ).selections(
      selections = resultSelections
    ).build()
  )

  @JvmStatic
  public fun selections(): List<CompiledSelection> = acknowledgeSelections
}
