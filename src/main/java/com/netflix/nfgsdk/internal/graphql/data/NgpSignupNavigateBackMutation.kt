/*
 * Defines an Apollo GraphQL mutation that moves a signup flow, identified by flowKey, back one
 * step and returns the resulting flow state. Apollo takes the operation text, id and name from the
 * companion object and writes both variables through FlowRequestVariablesAdapter. It parses the
 * reply with SignupNavigateBackResponseAdapter into Data. There, the signupFlowState fragment
 * describes the current mode screen and any error alert, with text localized by the optional
 * locale.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupNavigateBackResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowRequestVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupNavigateBackSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * flowKey is required, but locale may be null. The operation never passes locale to
 * ngpSignupNavigateBack itself; only the locValue and locFormattedValue fragments use it, to pick
 * the language of returned strings.
 */
public class NgpSignupNavigateBackMutation(
  public val flowKey: String,
  public val locale: String?,
) : Mutation<NgpSignupNavigateBackMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares flowKey as String! and locale as a nullable String, and both values are
   * read from this object.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    FlowRequestVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * The response adapter builds Data, and obj() wraps it as an object-shaped JSON adapter.
   */
  override fun adapter(): Adapter<Data> = SignupNavigateBackResponseAdapter.NavigateBackResultAdapter.obj()

  /**
   * Roots the selection tree at the Mutation type under the name data, using the selections in
   * SignupNavigateBackSelections.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder(
        name = "data",
        type = MutationType.type
    ).selections(
        selections = SignupNavigateBackSelections.navigateBack
    ).build()
  }

  /**
   * Equality compares the exact runtime class, flowKey and locale. This matches hashCode, which
   * mixes in the same two fields.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other === null || other::class != this::class) return false
    other as NgpSignupNavigateBackMutation
    return flowKey == other.flowKey &&
        locale == other.locale
  }

  /**
   * Kotlin's nullable hashCode gives 0 for a null locale. For example, flowKey "a" (hash 97) with
   * locale null gives 31 * 97 + 0 = 3007.
   */
  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + locale.hashCode()
    return result
  }

  override fun toString(): String = "NgpSignupNavigateBackMutation(flowKey=" + flowKey + ", locale=" + locale + ")"

  /**
   * The field is nullable, so callers must handle null before reaching signupFlowState.
   */
  public data class Data(
    public val ngpSignupNavigateBack: NgpSignupNavigateBack?,
  ) : Mutation.Data

  /**
   * The signupFlowState fragment selects flowKey, a mode that resolves to one of six NGPSignup
   * mode types by __typename, and an optional error with a reason and an alert.
   */
  public data class NgpSignupNavigateBack(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  )

  public companion object {
    public const val OPERATION_ID: String = "68e75d73-1575-4e85-9b25-d49b87215914"

    /**
     * The text includes every fragment the selection reaches. locValue passes $locale to each
     * LocalizedString, and locFormattedValue also requests the HTML format, so one locale value
     * governs all returned text.
     */
    public val OPERATION_DOCUMENT: String
      public get() = "mutation NgpSignupNavigateBack(${'$'}flowKey: String!, ${'$'}locale: String) { ngpSignupNavigateBack(flowKey: ${'$'}flowKey) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

    public const val OPERATION_NAME: String = "NgpSignupNavigateBack"
  }
}
