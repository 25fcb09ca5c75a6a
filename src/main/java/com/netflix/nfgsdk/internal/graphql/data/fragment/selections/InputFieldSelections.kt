/*
 * Builds, once when the object is initialised, a fixed Apollo selection set for an input field,
 * and root() returns that same list on each call. label carries a nested selection of its
 * localized value, and the other five fields are scalars.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes

object InputFieldSelections {
  private val label: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  /**
   * Both label's child and the last field here are named "value". They sit at different nesting
   * levels, so they do not collide.
   */
  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedStringTypes.type
    ).selections(selections = label)
      .build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "masked",
      type = GraphQLBoolean.type
    ).build(),
    CompiledField.Builder(
      name = "minLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = GraphQLInt.type
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
