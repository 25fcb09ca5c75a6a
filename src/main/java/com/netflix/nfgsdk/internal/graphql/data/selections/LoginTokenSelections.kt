package com.netflix.nfgsdk.internal.graphql.`data`.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.`data`.type.MutationType

public object LoginTokenSelections {
  /**
   * The result is a scalar string, so it takes no sub-selections. It is declared non-null, and its
   * scope comes from the variable "tokenScope".
   */
  private val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "createAutoLoginToken",
          type = GraphQLString.type.notNull()
        ).arguments(listOf(
          CompiledArgument.Builder(MutationType.scopeArgument).value(CompiledVariable("tokenScope")).build()
        ))
        .build()
      )

  public fun selections(): List<CompiledSelection> = __root
}
