/*
 * Builds the compiled selection tree for the SSO token renewal mutation once, when the object
 * initializes, and returns it from root(). Inner lists feed outer ones, so they must stay declared
 * above their users because object properties initialize in source order.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.CompiledVariable
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenRenewalOutcome
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason

/**
 * Selections of NgpRenewSSOToken: renewSSOToken(ssoToken: $ssoToken) with one inline fragment per
 * member of the SSOTokenRenewalOutcome union.
 */
object NgpRenewSSOTokenMutationSelections {
  /**
   * ssoToken is non-null, so a renewed outcome without a token fails to parse.
   */
  private val onSSOTokenRenewed: List<CompiledSelection> = listOf(
    CompiledField.Builder("ssoToken", GraphQLString.type.notNull()).build()
  )

  /**
   * reason is nullable, so a not-renewed outcome may arrive without one.
   */
  private val onSSOTokenNotRenewed: List<CompiledSelection> = listOf(
    CompiledField.Builder("reason", SSOTokenNotRenewedReason.type).build()
  )

  /**
   * __typename comes first so the parser can tell which of the two fragments applies to the
   * arriving outcome.
   */
  private val renewSSOToken: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("SSOTokenRenewed", listOf("SSOTokenRenewed"))
      .selections(onSSOTokenRenewed)
      .build(),
    CompiledFragment.Builder("SSOTokenNotRenewed", listOf("SSOTokenNotRenewed"))
      .selections(onSSOTokenNotRenewed)
      .build()
  )

  /**
   * renewSSOToken is nullable, so a null outcome is accepted; its argument reads the operation
   * variable named ssoToken, which must match the declared name.
   */
  private val ROOT: List<CompiledSelection> = listOf(
    CompiledField.Builder("renewSSOToken", SSOTokenRenewalOutcome.type)
      .arguments(listOf(
        CompiledArgument.Builder(MutationType.ssoTokenArgument2)
          .value(CompiledVariable("ssoToken")).build()
      ))
      .selections(renewSSOToken)
      .build()
  )

  /**
   * Every call returns the same list instance.
   */
  @JvmStatic
  fun root(): List<CompiledSelection> = ROOT
}
