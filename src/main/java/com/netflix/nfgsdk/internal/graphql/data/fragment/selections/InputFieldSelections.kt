package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLInt
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedString

object InputFieldSelections {
  private val label: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.Companion.getType()
    ).build()
  )

  private val root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedString.Companion.getType()
    ).selections(selections = label)
      .build(),
    CompiledField.Builder(
      name = "validationPattern",
      type = GraphQLString.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "masked",
      type = GraphQLBoolean.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "minLength",
      type = GraphQLInt.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "maxLength",
      type = GraphQLInt.Companion.getType()
    ).build(),
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.Companion.getType()
    ).build()
  )

  @JvmStatic
  fun root(): List<CompiledSelection> = root
}
