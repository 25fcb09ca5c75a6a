package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GameModerationResponseType as GameModerationResultType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Selection tree for the moderation-request mutation, which is exposed under the alias
 * reportPlayer.
 */
object ReportPlayerSelections {
  private val isSuccessFields: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "isSuccess",
      type = GraphQLBoolean.type as CompiledType
  ).build())

  /**
   * __typename tells the parser whether the GameModerationResponse fragment applies. isSuccess is
   * nullable, so an absent value parses as null.
   */
  private val moderationSelections: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "__typename",
      type = (GraphQLString.type as CompiledType).notNull()
  ).build(), CompiledFragment.Builder(

      typeCondition = "GameModerationResponse",
      possibleTypes = listOf(
          "GameModerationResponse"
      )
  ).selections(
      isSuccessFields
  ).build())

  /**
   * Because of the alias, the response key is "reportPlayer", so the parsed data is read under
   * that name rather than submitGameModerationRequest. The field is non-null and takes its input
   * from the variable named "input".
   */
  private val reportPlayerQuery: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "submitGameModerationRequest",
      type = (GameModerationResultType.type as CompiledType).notNull()
  )
      .alias("reportPlayer")
      .arguments(listOf(
          CompiledArgument.Builder(
              MutationType.requestArgument
          ).value(
              CompiledVariable("input")
          ).build()
      )).selections(
          moderationSelections
      ).build())

  @JvmStatic
  public fun selections(): List<CompiledSelection> = reportPlayerQuery
}
