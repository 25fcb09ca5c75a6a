/*
 * Describes the CreateTransferToken mutation to Apollo. The variables adapter writes sessionToken,
 * and the response adapter parses the reply into Data, read against rootField's selections. The
 * result field is a union whose __typename picks the member. A TransferStatus member carries the
 * token. Each of the four exception members carries a message. Callers compare typeName() or check
 * which onX accessor is non-null.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateTransferTokenMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateTransferTokenMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.CreateTransferTokenMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SessionTokenImpl

/**
 * Creates the token that transfers a guest's progress to the signed-in member: the guest's session
 * token in, the transfer token out, or the reason the transfer cannot be made.
 */
public data class CreateTransferTokenMutation(
  public val sessionToken: SessionTokenImpl,
) : Mutation<CreateTransferTokenMutation.Data> {
  /**
   * The document text is sent as the operation, so name() and the selections must match what it
   * declares.
   */
  public override fun document(): String = OPERATION_DOCUMENT

  public override fun name(): String = OPERATION_NAME

  /**
   * The id is a fixed constant, so it stays the same even if the document text changes.
   */
  public override fun id(): String = OPERATION_ID

  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // The adapter is handed this mutation so it can read sessionToken, and it receives
    // withDefaultValues.
    CreateTransferTokenMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withDefaultValues)
  }

  public override fun adapter(): Adapter<Data> = CreateTransferTokenMutation_ResponseAdapter.Data.obj()

  /**
   * These selections must mirror the document's fields, because the response is parsed against
   * them.
   */
  public override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type,
  )
    .selections(CreateTransferTokenMutationSelections.root())
    .build()

  public data class Data(
    public val createTransferToken: CreateTransferToken?,
  ) : Mutation.Data {
    // This is null when the server returns no value for createTransferToken.
    public fun createTransferToken(): CreateTransferToken? = createTransferToken
  }

  /** One member of the result union, told apart by __typename: at most one fragment is set. */
  public data class CreateTransferToken(
    public val __typename: String,
    public val onTransferStatus: OnTransferStatus?,
    public val onGuestInfoMissingException: OnException?,
    public val onTransferForbiddenException: OnException?,
    public val onMemberInfoNotFoundException: OnException?,
    public val onClaimInfoInvalidException: OnException?,
  ) {
    public fun typeName(): String = __typename

    public fun onTransferStatus(): OnTransferStatus? = onTransferStatus

    /**
     * The four exception accessors drop the Exception suffix that their fields carry.
     */
    public fun onGuestInfoMissing(): OnException? = onGuestInfoMissingException

    public fun onTransferForbidden(): OnException? = onTransferForbiddenException

    public fun onMemberInfoNotFound(): OnException? = onMemberInfoNotFoundException

    public fun onClaimInfoInvalid(): OnException? = onClaimInfoInvalidException
  }

  public data class OnTransferStatus(
    public val token: String?,
  ) {
    public fun token(): String? = token
  }

  /** The error members all carry a message. */
  public data class OnException(
    public val message: String?,
  ) {
    public fun message(): String? = message
  }

  public companion object {
    public const val OPERATION_ID: String = "3f0c2b6e-8a41-4d7b-9c55-1e6a2f9d7b08"

    public const val OPERATION_NAME: String = "CreateTransferToken"

    /**
     * The ${'$'} escapes keep Kotlin from reading the GraphQL variable as a string template, so
     * the text sent contains $sessionToken.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation CreateTransferToken(${'$'}sessionToken: SessionToken!) { createTransferToken(sessionToken: ${'$'}sessionToken) { __typename ... on TransferStatus { token } ... on GuestInfoMissingException { message } ... on TransferForbiddenException { message } ... on MemberInfoNotFoundException { message } ... on ClaimInfoInvalidException { message } } }"
  }
}
