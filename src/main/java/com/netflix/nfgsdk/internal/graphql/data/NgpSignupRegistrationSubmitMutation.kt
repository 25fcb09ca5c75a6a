/*
 * Describes the GraphQL mutation that submits a signup registration form and returns the resulting
 * signup flow state, for the Apollo runtime. Callers build it with a flow key, the form fields,
 * the isTrialOnly flag and an optional locale. The runtime writes these values through
 * MutationVariablesAdapter and sends OPERATION_DOCUMENT. It parses the reply through
 * MutationAdapters.DataAdapter into Data and NgpSignupRegistrationSubmit, whose signupFlowState is
 * a separately generated fragment class. The document text, the compiled selections, the adapters
 * and these classes all describe one shape and must change together.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.MutationAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.MutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpSignupRegistrationSubmitMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupRegistrationInputFields

/**
 * locale is the only optional variable. It is not an argument of the ngpSignupRegistrationSubmit
 * field. Instead, the locValue and locFormattedValue fragments read it to choose the language of
 * every localized string in the result.
 */
class NgpSignupRegistrationSubmitMutation(
  val flowKey: String,
  val fields: NGPSignupRegistrationInputFields,
  val isTrialOnly: Boolean,
  val locale: String?,
) : Mutation<NgpSignupRegistrationSubmitMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * All four constructor properties are written through MutationVariablesAdapter. The document
   * declares no variable defaults, and withDefaultValues is not passed on.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
    MutationVariablesAdapter.write(writer, this, customScalarAdapters, )
  }

  /**
   * obj() wraps the generated adapter so that the data member of the response is read as one JSON
   * object.
   */
  override fun adapter(): Adapter<Data> = MutationAdapters.DataAdapter.obj()

  /**
   * The root field is named "data" and is typed as the schema's Mutation type. The selections it
   * gets from selections() must list the same fields as OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField {
    return CompiledField.Builder("data",MutationType.type)
        .selections(NgpSignupRegistrationSubmitMutationSelections.selections())
        .build()
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupRegistrationSubmitMutation) return false

    if (flowKey != other.flowKey) return false
    // fields is compared with the equals of NGPSignupRegistrationInputFields, so that type decides
    // whether two form submissions match.
    if (fields != other.fields) return false
    if (isTrialOnly != other.isTrialOnly) return false
    if (locale != other.locale) return false

    return true
  }

  /**
   * Each property is folded in with the factor 31, and a null locale adds 0. For example, two
   * mutations that differ only in isTrialOnly get different hashes, because Boolean.hashCode gives
   * 1231 for true and 1237 for false.
   */
  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + fields.hashCode()
    result = 31 * result + isTrialOnly.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "NgpSignupRegistrationSubmitMutation(flowKey=${flowKey}, fields=${fields}, isTrialOnly=${isTrialOnly}, locale=${locale})"

  /**
   * ngpSignupRegistrationSubmit is nullable to match the nullable field in the response.
   */
  data class Data(
    val ngpSignupRegistrationSubmit: NgpSignupRegistrationSubmit?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpSignupRegistrationSubmit != other.ngpSignupRegistrationSubmit) return false

      return true
    }

    /**
     * Calling hashCode on a null ngpSignupRegistrationSubmit uses Kotlin's nullable extension and
     * yields 0.
     */
    override fun hashCode(): Int = ngpSignupRegistrationSubmit.hashCode()

    override fun toString(): String = "Data(ngpSignupRegistrationSubmit=${ngpSignupRegistrationSubmit})"
  }

  /**
   * __typename names the concrete server type. The flow key, the current mode and any error are
   * all read from signupFlowState, not from this class.
   */
  data class NgpSignupRegistrationSubmit(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSignupRegistrationSubmit) return false

      if (__typename != other.__typename) return false
      if (signupFlowState != other.signupFlowState) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    override fun toString(): String = "NgpSignupRegistrationSubmit(__typename=${__typename}, signupFlowState=${signupFlowState})"
  }

  companion object {
    const val OPERATION_ID: String = "72b15430-69eb-498b-9406-c8b70293537b"

    const val OPERATION_NAME: String = "NgpSignupRegistrationSubmit"

    /**
     * The modeFields fragment picks one branch for each concrete signup mode through inline
     * fragments on NGPSignupMode. Nested objects select __typename so that the fragment adapters
     * can tell the concrete type. Every localized string goes through a fragment that takes
     * \$locale, and locFormattedValue also asks for HTML format.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpSignupRegistrationSubmit(\$flowKey: String!, \$fields: NGPSignupRegistrationInputFields!, \$isTrialOnly: Boolean!, \$locale: String) { ngpSignupRegistrationSubmit(flowKey: \$flowKey, fields: \$fields, isTrialOnly: \$isTrialOnly) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
