/*
 * Describes a GraphQL mutation that moves a signup flow, identified by flowKey, from a
 * non-registered guest to a registered guest using the given registration fields. Variables are
 * written by PreferredLanguageInput, and RegisteredGuestResponseAdapter parses the reply into
 * Data. The result is the signupFlowState fragment: the flow key, a mode that can be one of six
 * signup screens, and an optional error with an alert. locale is not an argument of the mutation
 * field itself. It is read only by the locValue and locFormattedValue fragments, so it affects
 * only the language of the returned strings.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PreferredLanguageInput
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisteredGuestResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Turns a non-registered guest into a registered guest within the signup flow.
 */
data class NgpSignupGuest2RegisteredGuestMutation(
  val flowKey: String,
  val fields: NGPSignupRegistrationInputFields,
  val locale: String?,
) : Mutation<NgpSignupGuest2RegisteredGuestMutation.Data> {
  /**
   * Fixed operation id for persisted queries. It must change together with the text in
   * MutationText.
   */
  override fun id(): String = "0c17f0f8-7762-4a75-8ae2-70b60319da8a"

  override fun document(): String = MutationText.text()

  override fun name(): String = "NgpSignupGuest2RegisteredGuest"

  /**
   * The text declares $flowKey and $fields as non-null and $locale as a nullable String, so a null
   * locale is a valid value to send.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    PreferredLanguageInput.write(writer, this, customScalarAdapters)
  }

  /**
   * The adapter must read the same shape that the signupFlowState fragment selects, or parsing
   * breaks.
   */
  override fun adapter(): Adapter<Data> = RegisteredGuestResponseAdapter.RegisteredGuestResultAdapter.obj()

  /**
   * Uses MutationType as the root type, not the query type, because this operation is a mutation.
   */
  override fun rootField(): CompiledField =
      com.apollographql.apollo.api.CompiledField
          .Builder("data", MutationType.type)
          .selections(com.netflix.nfgsdk.internal.graphql.data.selections.NonRegisteredGuestSelections.selections)
          .build()

  /**
   * Nullable, so a missing or null result field gives a Data with no flow state instead of
   * failing.
   */
  data class Data(
    val ngpNonRegisteredGuestToRegisteredGuest: NgpNonRegisteredGuestToRegisteredGuest?,
  ) : Mutation.Data

  /**
   * __typename is kept next to the fragment so the fragment's own type conditions can be resolved
   * when it is parsed.
   */
  data class NgpNonRegisteredGuestToRegisteredGuest(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  )

  companion object
      MutationText {
    // locFormattedValue asks for HTML, so descriptions in the returning-account and
    // account-confirm modes arrive as formatted markup, while other strings come back plain. Every
    // mode branch spreads __typename with its fragments, and the error alert includes primary and
    // secondary actions, each with its own label.
    fun text(): String =
        "mutation NgpSignupGuest2RegisteredGuest(${'$'}flowKey: String!, ${'$'}fields: NGPSignupRegistrationInputFields!, ${'$'}locale: String) { ngpNonRegisteredGuestToRegisteredGuest(flowKey: ${'$'}flowKey, fields: ${'$'}fields) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
