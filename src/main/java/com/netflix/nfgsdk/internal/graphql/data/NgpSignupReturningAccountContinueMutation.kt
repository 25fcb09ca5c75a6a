/*
 * Describes a GraphQL mutation that continues a signup flow for a returning account. The data
 * class carries flowKey and an optional locale, which FlowLocaleAdapter writes as variables. The
 * response adapter parses the reply into Data, whose one nullable field wraps a typename and a
 * SignupFlowState fragment. The operation text bundles every fragment that signupFlowState pulls
 * in, so the server receives one complete document.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupReturningAccountContinueMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowLocaleAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupFlowSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * flowKey is declared String! in the document and locale is declared as a nullable String,
 * matching the Kotlin nullability of these two properties.
 */
data class NgpSignupReturningAccountContinueMutation(
  val flowKey: String,
  val locale: String?,
) : Mutation<NgpSignupReturningAccountContinueMutation.Data> {
  override fun id(): String = "f823471e-9f0f-4e82-8bfc-5ca9094bd532"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpSignupReturningAccountContinue"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Inside with, plain this would refer to FlowLocaleAdapter, so the labelled
    // this@NgpSignupReturningAccountContinueMutation is needed to pass the mutation itself to the
    // adapter's write.
    with(FlowLocaleAdapter) { writer.write(this@NgpSignupReturningAccountContinueMutation, customScalarAdapters) }
  }

  /**
   * The adapter is wrapped by obj() and turns the response JSON into Data.
   */
  override fun adapter(): Adapter<Data> = NgpSignupReturningAccountContinueMutation_ResponseAdapter.SignupContinueAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(
    selections = SignupFlowSelections.getSelections()
  ).build()

  data class Data(
    val ngpSignupReturningAccountContinue: NgpSignupReturningAccountContinue?,
  ) : Mutation.Data

  /**
   * signupFlowState is non-null, so a reply that contains this object but lacks the fragment data
   * cannot produce this class.
   */
  data class NgpSignupReturningAccountContinue(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  )

  companion object {
    /**
     * isTrialOnly is fixed to true in the text rather than passed as a variable. The $locale
     * variable appears only inside the locValue and locFormattedValue fragments, so every
     * localized string in the reply uses that one locale. locFormattedValue also asks for HTML
     * format.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupReturningAccountContinue(${'$'}flowKey: String!, ${'$'}locale: String) { ngpSignupReturningAccountContinue(flowKey: ${'$'}flowKey, isTrialOnly: true) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
