/*
 * Selects a nullable string field named value. Its locale argument is bound to the operation's
 * locale variable, so one selection set serves any language chosen at run time.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes

object LocalizedValueField {
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(LocalizedStringTypes.localeArgument())
          .value(CompiledVariable("locale"))
          .build()
      )
    ).build()
  )
}
