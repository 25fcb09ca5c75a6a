/*
 * Describes, as Apollo compiled selections, the field tree the add-player-block mutation requests:
 * one root field, its result's concrete type name, and a type-conditioned branch for each of four
 * possible outcomes. The private lists are built in declaration order and nested by the public
 * addPlayerBlock, so each list must stay declared above the list that uses it; otherwise it would
 * still be null when read.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.AddPlayerBlockOutcomeTypes as AddPlayerBlockResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as IdType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringType

object AddPlayerBlockSelections {
  /**
   * Only the success branch selects blockedId, and it may come back null because the ID type is
   * not wrapped in notNull.
   */
  private val addSuccessSelections = listOf(
    CompiledField.Builder(
      name = "blockedId",
      type = IdType.type
    ).build()
  )

  /**
   * Each of the three error branches selects just description, each from its own identical list.
   */
  private val selfBlockErrorSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringType.type
    ).build()
  )

  private val duplicateBlockErrorSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringType.type
    ).build()
  )

  private val notFoundErrorSelections = listOf(
    CompiledField.Builder(
      name = "description",
      type = StringType.type
    ).build()
  )

  /**
   * __typename is non-null, so every result carries its concrete type, and that type decides which
   * single fragment applies; a type named by none of the four conditions yields __typename alone.
   */
  private val addPlayerBlockPayload = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = StringType.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_AddPlayerBlockSuccess",
      possibleTypes = listOf("NGPPlayerPrivacy_AddPlayerBlockSuccess")
    ).selections(addSuccessSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_SelfPlayerBlockError",
      possibleTypes = listOf("NGPPlayerPrivacy_SelfPlayerBlockError")
    ).selections(selfBlockErrorSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_DuplicatePlayerBlockError",
      possibleTypes = listOf("NGPPlayerPrivacy_DuplicatePlayerBlockError")
    ).selections(duplicateBlockErrorSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError",
      possibleTypes = listOf("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError")
    ).selections(notFoundErrorSelections).build()
  )

  /**
   * The root field's result is non-null, and its one argument, defined by Mutation.inputArgument,
   * takes its value from the operation variable named input.
   */
  @JvmStatic
  public val addPlayerBlock: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpPlayerPrivacy_addPlayerBlock",
      type = AddPlayerBlockResult.type.notNull()
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          Mutation.inputArgument
        ).value(CompiledVariable("input")).build()
      )
    ).selections(addPlayerBlockPayload)
      .build()
  )
}
