/*
 * Describes the GraphQL mutation that renews an SSO token string, for use with the Apollo client.
 * ssoToken is written as the $ssoToken variable and the text() string is sent as the document. The
 * response adapter fills Data from a union on __typename, which is either a renewed case holding a
 * new ssoToken or a not-renewed case holding a reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRenewSSOTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.SsoTokenInputAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpRenewSSOTokenMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason

public data class NgpRenewSSOTokenMutation(
  public val ssoToken: String,
) : Mutation<NgpRenewSSOTokenMutation.Data> {
  public override fun document(): String = text()

  public override fun name(): String = "NgpRenewSSOToken"

  public override fun id(): String = "8a700d3e-e3c3-4841-9acd-5d5f782427da"

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Variable writing is delegated to SsoTokenInputAdapter, which gets this whole instance.
    SsoTokenInputAdapter.writeSsoToken(writer, this, customScalarAdapters)
  }

  public override fun adapter(): Adapter<Data> = NgpRenewSSOTokenMutation_ResponseAdapter.Data.obj()

  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type,
  )
    .selections(NgpRenewSSOTokenMutationSelections.root())
    .build()

  public companion object Document {
    public fun text(): String =
        "mutation NgpRenewSSOToken(${'$'}ssoToken: String!) { renewSSOToken(ssoToken: ${'$'}ssoToken) { __typename ... on SSOTokenRenewed { ssoToken } ... on SSOTokenNotRenewed { reason } } }"
  }

  /**
   * Unlike the block-removal mutation, renewSSOToken is nullable here, so callers must handle a
   * null result in addition to the two union cases.
   */
  public data class Data(
    public val renewSSOToken: RenewSSOToken?,
  ) : Mutation.Data

  public data class RenewSSOToken(
    public val __typename: String,
    public val onSSOTokenRenewed: OnSSOTokenRenewed?,
    public val onSSOTokenNotRenewed: OnSSOTokenNotRenewed?,
  )

  /**
   * ssoToken is non-null, so a renewed result always carries a token string, while reason in the
   * other case may be null.
   */
  public data class OnSSOTokenRenewed(
    public val ssoToken: String,
  )

  public data class OnSSOTokenNotRenewed(
    public val reason: SSOTokenNotRenewedReason?,
  )
}
