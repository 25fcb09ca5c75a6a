/*
 * Builds the Apollo compiled selection tree for the send-invitation mutation. It passes the input
 * variable and narrows the non-null outcome by __typename to a success with receiverId or to one
 * of five error types. Every error branch reads just a nullable description, but each has its own
 * list, so a field added to one branch does not reach the others. Lists are declared before the
 * lists that embed them because object properties initialise in textual order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPFriendship_SendInvitationOutcome as SendInvitationResult

/**
 * Compiled selections for the `ngpFriendship_sendInvitation` mutation field.
 *
 * The result is resolved through one success and five error inline fragments.
 */
object SendInvitationSelections {

  /**
   * receiverId is nullable, even on success.
   */
  private val __sendSuccess = listOf(
      CompiledField.Builder(
          name = "receiverId",
          type = GraphQLID.type
      ).build()
  )

  /**
   * Each of the five error lists holds one nullable description field and differs only in which
   * fragment embeds it. This one is for the duplicate-invitation error.
   */
  private val __duplicateInvitation = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Embedded by the friendship-already-exists fragment.
   */
  private val __alreadyExists = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Embedded by the NGPFriendship_SendInvitationError fragment, which, like the others, matches
   * only its own exact type name.
   */
  private val __sendError = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Embedded by the current-player friendship-limit fragment.
   */
  private val __currentLimit = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Embedded by the associated-player friendship-limit fragment.
   */
  private val __associatedLimit = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Each fragment's possibleTypes lists only its own type, so the six fragments are alternatives,
   * not cumulative. For example, a response typed NGPFriendship_CurrentPlayerFriendshipLimitError
   * gets __typename and description alone.
   */
  private val __root = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_SendInvitationSuccess",
          possibleTypes = listOf("NGPFriendship_SendInvitationSuccess")
      )
      .selections(__sendSuccess)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_DuplicateInvitationError",
          possibleTypes = listOf("NGPFriendship_DuplicateInvitationError")
      )
      .selections(__duplicateInvitation)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_FriendshipAlreadyExistsError",
          possibleTypes = listOf("NGPFriendship_FriendshipAlreadyExistsError")
      )
      .selections(__alreadyExists)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_SendInvitationError",
          possibleTypes = listOf("NGPFriendship_SendInvitationError")
      )
      .selections(__sendError)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_CurrentPlayerFriendshipLimitError",
          possibleTypes = listOf("NGPFriendship_CurrentPlayerFriendshipLimitError")
      )
      .selections(__currentLimit)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPFriendship_AssociatedPlayerFriendshipLimitError",
          possibleTypes = listOf("NGPFriendship_AssociatedPlayerFriendshipLimitError")
      )
      .selections(__associatedLimit)
      .build()
  )

  /**
   * The argument value is the input variable bound at execution time. The field is notNull, so an
   * outcome object is expected on every response.
   */
  private val __root1 = listOf(
      CompiledField.Builder(
          name = "ngpFriendship_sendInvitation",
          type = SendInvitationResult.type.notNull()
      )
      .arguments(listOf(
        CompiledArgument.Builder(
          Mutation.inputArgument
        )
        .value(CompiledVariable("input"))
        .build()
      ))
      .selections(__root)
      .build()
  )

  /** Top-level selections for the `ngpFriendship_sendInvitation` mutation field. */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = __root1
}
