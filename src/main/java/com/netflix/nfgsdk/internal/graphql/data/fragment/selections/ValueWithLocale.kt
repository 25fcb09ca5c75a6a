/*
 * Selects a nullable string value with two arguments. The format is fixed to the literal HTML, and
 * the locale is taken from the operation's locale variable.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedStringTypes
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

object ValueWithLocale {
  /**
   * The format is a literal, not a variable, so every request asks for HTML. Only the locale
   * changes between requests, and the operation must declare a locale variable for it to bind to.
   */
  val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "value",
      type = GraphQLString.type
    )
    .arguments(
      listOf(
        CompiledArgument.Builder(LocalizedFormattedStringTypes.formatArgument())
          .value("HTML")
          .build(),
        CompiledArgument.Builder(LocalizedFormattedStringTypes.localeArgument())
          .value(CompiledVariable("locale"))
          .build()
      )
    ).build()
  )
}
