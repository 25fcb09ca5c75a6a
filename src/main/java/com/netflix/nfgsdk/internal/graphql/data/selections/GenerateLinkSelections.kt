package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GenerateLinkResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.Link
import com.netflix.nfgsdk.internal.graphql.data.type.Mutation

/** Compiled selection set of the ngpLinks_generateLink mutation. */
public object GenerateLinkSelections {
  private val urlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
      ).build()
  )

  private val linkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "link",
          type = CompiledNotNullType(Link.Companion.getType())
      )
      .selections(
          selections = urlSelections
      ).build()
  )

  private val payloadErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "developerMessage",
          type = GraphQLString.Companion.getType()
      ).build()
  )

  private val linkErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "developerMessage",
          type = GraphQLString.Companion.getType()
      ).build()
  )

  private val resultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.Companion.getType())
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLinks_GenerateLinkSuccess",
          possibleTypes = listOf("NGPLinks_GenerateLinkSuccess"),
      )
      .selections(
          selections = linkSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLinks_PayloadSizeLimitExceededError",
          possibleTypes = listOf("NGPLinks_PayloadSizeLimitExceededError"),
      )
      .selections(
          selections = payloadErrorSelections
      ).build(),
      CompiledFragment.Builder(
          typeCondition = "NGPLinks_LinkError",
          possibleTypes = listOf("NGPLinks_LinkError"),
      )
      .selections(
          selections = linkErrorSelections
      ).build()
  )

  @JvmStatic
  public val generateLinkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLinks_generateLink",
          type = CompiledNotNullType(GenerateLinkResult.Companion.getType())
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  Mutation.Companion.generateLinkArgument()
              )
              .value(CompiledVariable("input"))
              .build()
      ))
      .selections(
          selections = resultSelections
      ).build()
  )
}
