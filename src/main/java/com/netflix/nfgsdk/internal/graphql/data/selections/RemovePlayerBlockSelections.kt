/*
 * Encodes, as Apollo compiled selections, the response shape of the remove-player-block mutation.
 * The input variable is passed in, and the non-null outcome is narrowed by __typename to either a
 * success carrying unblockedId or a not-found error carrying description. Lists are declared
 * leaf-first because object properties initialise in order. selections hands out the same shared
 * root list on every read.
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
import com.netflix.nfgsdk.internal.graphql.data.type.RemovePlayerBlockOutcomeType as RemovePlayerBlockResult

/**
 * Compiled selections for the `ngpPlayerPrivacy_removePlayerBlock` mutation field.
 *
 * The result is resolved through the `NGPPlayerPrivacy_RemovePlayerBlockSuccess`
 * and `NGPPlayerPrivacy_PlayerBlockNotFoundError` inline fragments.
 */
object RemovePlayerBlockSelections {

  /**
   * unblockedId is nullable, so even a success result may lack the id.
   */
  private val __removeSuccess = listOf(
      CompiledField.Builder(
          name = "unblockedId",
          type = GraphQLID.type
      ).build()
  )

  /**
   * Only the not-found error's description is read, and it may be null.
   */
  private val __notFound = listOf(
      CompiledField.Builder(
          name = "description",
          type = GraphQLString.type
      ).build()
  )

  /**
   * An outcome of any third type matches neither fragment and carries only __typename.
   */
  private val __root = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayerPrivacy_RemovePlayerBlockSuccess",
          possibleTypes = listOf("NGPPlayerPrivacy_RemovePlayerBlockSuccess")
      )
      .selections(__removeSuccess)
      .build(),
      CompiledFragment.Builder(
          typeCondition = "NGPPlayerPrivacy_PlayerBlockNotFoundError",
          possibleTypes = listOf("NGPPlayerPrivacy_PlayerBlockNotFoundError")
      )
      .selections(__notFound)
      .build()
  )

  /**
   * The mutation field is notNull, unlike the nullable leaves beneath it. Its single argument
   * value is the input variable supplied at execution.
   */
  private val __root1 = listOf(
      CompiledField.Builder(
          name = "ngpPlayerPrivacy_removePlayerBlock",
          type = RemovePlayerBlockResult.type.notNull()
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

  /** Top-level selections for the `ngpPlayerPrivacy_removePlayerBlock` mutation field. */
  @JvmStatic
  val selections: List<CompiledSelection>
    get() = __root1
}
