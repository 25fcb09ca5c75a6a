/*
 * Describes one GraphQL mutation as an Apollo operation: a `NGPSignupOptions` value and an
 * optional locale go in, and the signup flow state of the `ngpSignupInit` field comes out. Apollo
 * asks the instance for its id, text and name, then calls `serializeVariables` to write the
 * variables. It decodes the response through the adapter from `adapter()`, into `Data`, then
 * `NgpSignupInit`, then the `SignupFlowState` fragment. The query text in `DOCUMENT`, the
 * selections in `rootField()` and the response adapter describe the same shape and have to be
 * changed together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRegistrationConfigurationMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpRegistrationConfigurationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupInitSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions
import java.io.IOException

data class NgpRegistrationConfigurationMutation(
  val options: NGPSignupOptions,
  val locale: String?,
) : Mutation<NgpRegistrationConfigurationMutation.Data> {
  /**
   * A fixed operation identifier, not one derived from `DOCUMENT`, so editing the query text
   * leaves it unchanged.
   */
  override fun id(): String = "13db40ac-1ed4-4685-9a03-e77de269594e"

  override fun document(): String = DOCUMENT

  /**
   * Matches the operation name written in `DOCUMENT` ("mutation NgpRegistrationConfiguration").
   */
  override fun name(): String = "NgpRegistrationConfiguration"

  @Throws(IOException::class)
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    NgpRegistrationConfigurationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * `obj()` wraps the response adapter so it reads the JSON object that holds the `data` fields.
   */
  override fun adapter(): Adapter<Data> = NgpRegistrationConfigurationMutationResponseAdapter.DataAdapter.obj()

  /**
   * The root is named "data" and typed as the mutation root. Its selections come from
   * `SignupInitSelections`, which has to list the same fields as `DOCUMENT`.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(name = "data", type = MutationType.type)
      .selections(SignupInitSelections.selections)
      .build()
  }

  /**
   * `ngpSignupInit` is nullable, like the field it maps.
   */
  data class Data(
    val ngpSignupInit: NgpSignupInit?,
  ) : Mutation.Data

  /**
   * `__typename` is requested beside the `signupFlowState` fragment spread, and its fields are
   * decoded into the `SignupFlowState` fragment class.
   */
  data class NgpSignupInit(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  )

  companion object {
    /**
     * `${'$'}` writes a literal dollar sign into the text, giving GraphQL variable references like
     * "$options". Only `$options` is passed to `ngpSignupInit`. `$locale` is used only inside the
     * `locValue` and `locFormattedValue` fragments, and the second one also fixes `format: HTML`.
     * Declaring `$locale` as `String` with no "!" makes it optional, which matches the nullable
     * `locale` property.
     */
    val DOCUMENT: String
      get() = "mutation NgpRegistrationConfiguration(${'$'}options: NGPSignupOptions!, ${'$'}locale: String) { ngpSignupInit(options: ${'$'}options) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
