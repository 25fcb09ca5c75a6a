/*
 * Holds the compiled selections for reading a localized string: a non-null __typename and a
 * nullable value.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.fragment.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.`data`.type.GraphQLString

/**
 * The list is built once when the object initializes and is exposed as the public __root val.
 */
public object LocalizedStringFieldsSelections {
  // fragment localizedStringFields on LocalizedString { __typename value }
  public val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
          name = "__typename",
          type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
          name = "value",
          type = GraphQLString.type
        ).build()
      )
}
