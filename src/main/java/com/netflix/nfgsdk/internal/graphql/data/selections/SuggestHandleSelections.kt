/*
 * Builds the compiled selection tree for the handle-suggestion mutation when the object
 * initializes and returns it from selections(). The three fragment bodies nest into suggestHandle,
 * which nests into ROOT. They must stay declared above their users because object properties
 * initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPPlayer_SuggestHandleOutcome

/**
 * Selections of upiSuggestHandle: ngpPlayer_suggestHandle(prefetch: $prefetch) with one inline
 * fragment per member of its result union.
 */
object SuggestHandleSelections {
  /**
   * Both fields are non-null, so a suggested handle lacking either one fails to parse.
   */
  private val onSuggestedHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder("handle", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("nextAvailableAfterMillis", GraphQLInt.type.notNull()).build()
  )

  /**
   * Both error branches select the same non-null message field, each under its own type condition,
   * so either error carries a message.
   */
  private val onPoolExhaustedError: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", GraphQLString.type.notNull()).build()
  )

  /**
   * The type condition NGPPlayer_SuggestHandleThottledError must equal the schema's type name
   * exactly, or this fragment never applies.
   */
  private val onThrottledError: List<CompiledSelection> = listOf(
    CompiledField.Builder("message", GraphQLString.type.notNull()).build()
  )

  /**
   * __typename picks the fragment whose possible type matches; a type matching none of the three
   * leaves only __typename filled.
   */
  private val suggestHandle: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("NGPPlayer_SuggestedHandle", listOf("NGPPlayer_SuggestedHandle"))
      .selections(onSuggestedHandle)
      .build(),
    CompiledFragment.Builder("NGPPlayer_HandleSuggestionsPoolExhaustedError",
        listOf("NGPPlayer_HandleSuggestionsPoolExhaustedError"))
      .selections(onPoolExhaustedError)
      .build(),
    CompiledFragment.Builder("NGPPlayer_SuggestHandleThottledError",
        listOf("NGPPlayer_SuggestHandleThottledError"))
      .selections(onThrottledError)
      .build()
  )

  /**
   * The field is non-null, so a null outcome fails the parse. prefetch reads the operation
   * variable of that name.
   */
  private val ROOT: List<CompiledSelection> = listOf(
    CompiledField.Builder("ngpPlayer_suggestHandle", NGPPlayer_SuggestHandleOutcome.type.notNull())
      .arguments(listOf(
        CompiledArgument.Builder(MutationType.prefetchArgument)
          .value(CompiledVariable("prefetch")).build()
      ))
      .selections(suggestHandle)
      .build()
  )

  /**
   * Every call returns the same list instance.
   */
  @JvmStatic
  fun selections(): List<CompiledSelection> = ROOT
}
