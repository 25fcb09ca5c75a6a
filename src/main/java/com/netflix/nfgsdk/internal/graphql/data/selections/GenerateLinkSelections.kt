/*
 * Describes the selections for the ngpLinks_generateLink mutation. The mutation takes its whole
 * input from the operation variable named input and returns a non-null outcome. The outcome is
 * resolved by __typename into one of three inline fragments: a success carrying link.url, or one
 * of two error types that each expose an optional developerMessage. The private lists are declared
 * innermost first, because object properties initialize in declaration order and each list is
 * embedded in a later one.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledNotNullType
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.NGPLinks_GenerateLinkOutcome as GenerateLinkResult
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GeneratedLinkType as Link
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType as Mutation

/** Compiled selection set of the ngpLinks_generateLink mutation. */
public object GenerateLinkSelections {
  /**
   * url is declared non-null, so a success outcome must carry one.
   */
  private val urlSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "url",
          type = CompiledNotNullType(GraphQLString.type)
      ).build()
  )

  private val linkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "link",
          type = CompiledNotNullType(Link.type)
      )
      .selections(
          selections = urlSelections
      ).build()
  )

  /**
   * Single nullable developerMessage field, read only for the payload-size error fragment.
   */
  private val payloadErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "developerMessage",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Same content as payloadErrorSelections, kept as its own list for the link error fragment.
   */
  private val linkErrorSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "developerMessage",
          type = GraphQLString.type
      ).build()
  )

  /**
   * Worked case: a response with __typename NGPLinks_LinkError matches only the third fragment, so
   * developerMessage is read and link is absent. A typename that matches none of the three yields
   * only __typename.
   */
  private val resultSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "__typename",
          type = CompiledNotNullType(GraphQLString.type)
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

  /**
   * The argument value is a CompiledVariable, so it is resolved from the operation's variables
   * rather than fixed here, and the name input must match the variable the operation declares.
   */
  @JvmStatic
  public val generateLinkSelections: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "ngpLinks_generateLink",
          type = CompiledNotNullType(GenerateLinkResult.type)
      )
      .arguments(listOf(
              CompiledArgument.Builder(
                  Mutation.inputArgument2
              )
              .value(CompiledVariable("input"))
              .build()
      ))
      .selections(
          selections = resultSelections
      ).build()
  )
}
