package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.NGPVendPlayerAuthorizationCodeOutcome

object NgpVendPlayerAuthorizationCodeMutationSelections {
  private val onSuccess: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "code",
      type = GraphQLString.type.notNull(),
  ).build())

  private val onError: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "description",
      type = GraphQLString.type,
  ).build())

  /**
   * __typename comes first so the parser can tell which result type arrived. The success branch
   * adds a non-null code and the error branch adds a nullable description.
   */
  private val authorizationCodeResult: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull(),
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPVendPlayerAuthorizationCodeSuccess",
      possibleTypes = listOf("NGPVendPlayerAuthorizationCodeSuccess")
    ).selections(onSuccess).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPVendPlayerAuthorizationCodeError",
      possibleTypes = listOf("NGPVendPlayerAuthorizationCodeError")
    ).selections(onError).build()
  )

  /**
   * Object properties initialize top to bottom, so the lists nested here must stay declared above
   * this one, or they would still be null when it is built.
   */
  private val rootField: List<CompiledSelection> = listOf(CompiledField.Builder(
      name = "ngpVendPlayerAuthorizationCode",
      type = NGPVendPlayerAuthorizationCodeOutcome.type.notNull(),
  ).selections(authorizationCodeResult).build())

  @JvmStatic
  public fun root(): List<CompiledSelection> = rootField
}
