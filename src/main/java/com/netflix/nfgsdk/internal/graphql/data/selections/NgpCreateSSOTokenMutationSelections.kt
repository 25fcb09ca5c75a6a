/*
 * Defines this mutation's response shape as one non-null String field, createSSOToken, with no
 * arguments, built once and returned by selections().
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString

// Compiled selection set for the createSSOToken field.
object NgpCreateSSOTokenMutationSelections {
  private val createSsoTokenFields: List<CompiledSelection>

  init {
    // A scalar field needs no __typename or fragment beneath it.
    createSsoTokenFields = listOf(
      CompiledField.Builder(
        name = "createSSOToken",
        type = GraphQLString.type.notNull()
      ).build()
    )
  }

  @JvmStatic
  fun selections(): List<CompiledSelection> = createSsoTokenFields
}
