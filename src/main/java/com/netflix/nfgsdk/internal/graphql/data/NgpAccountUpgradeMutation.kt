/*
 * Describes one GraphQL mutation for the Apollo runtime, which sends required signup options and
 * an optional locale and reads back a signup flow state. The runtime gets the operation text, name
 * and id from this class, writes the variables through serializeVariables, and parses the reply
 * through adapter() into Data. Writing and parsing are handed to separate adapter objects, and
 * rootField gives the same selection tree as a structure under the mutation root type. Because the
 * query text uses $locale inside its fragments, one locale value localizes every LocalizedString
 * in the returned flow state.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutationAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpAccountUpgradeMutationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpAccountUpgradeMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions

/**
 * options is required and locale is nullable, matching the document's declarations $options:
 * NGPSignupOptions! and $locale: String.
 */
data class NgpAccountUpgradeMutation(
  val options: NGPSignupOptions,
  val locale: String?,
) : Mutation<NgpAccountUpgradeMutation.Data> {
  /**
   * A fixed identifier for this operation that does not vary with the variables; Apollo can use an
   * operation id in place of the full document, for example with persisted queries.
   */
  override fun id(): String = "da76b9dc-12d0-4e8f-be27-bf5aad0410b7"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpAccountUpgrade"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // Hands the writer and this instance to the variables adapter, which writes options and locale
    // as JSON.
    NgpAccountUpgradeMutationVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the field adapter so that it reads and writes the reply's data as a JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpAccountUpgradeMutationAdapter.DataAdapter.obj()

  /**
   * Builds a root field named data of the mutation type whose children come from the selections
   * object; its structure has to match OPERATION_DOCUMENT.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type).selections(NgpAccountUpgradeMutationSelections.selections()).build()

  /**
   * The top-level reply. ngpAccountUpgrade is null when the server returns null for that field,
   * and equals and hashCode compare only that field, with a hash of 0 when it is null.
   */
  data class Data(
    val ngpAccountUpgrade: NgpAccountUpgrade?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false

      if (ngpAccountUpgrade != other.ngpAccountUpgrade) return false

      return true
    }

    override fun hashCode(): Int = ngpAccountUpgrade?.hashCode() ?: 0

    override fun toString(): String = "Data(ngpAccountUpgrade=$ngpAccountUpgrade)"

    companion object {
      @Deprecated("Experimental")
      const val VERSION = 8
    }
  }

  /**
   * The payload of the mutation field; both properties are non-null. hashCode folds in the
   * typename and then the fragment with multiplier 31, so the result is 31 * typename hash +
   * signupFlowState hash, with Int overflow wrapping.
   */
  data class NgpAccountUpgrade(
    val __typename: String,
    val signupFlowState: SignupFlowState,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpAccountUpgrade) return false

      if (__typename != other.__typename) return false
      if (signupFlowState != other.signupFlowState) return false

      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    override fun toString(): String = "NgpAccountUpgrade(__typename=$__typename, signupFlowState=$signupFlowState)"

    companion object {
      const val VERSION = 8
    }
  }

  companion object {
    /**
     * A getter, so each read returns the same literal. The signupFlowState fragment selects
     * flowKey, a mode that can be one of several NGPSignup mode types, and an error with an alert.
     * locValue passes $locale to value, and locFormattedValue also asks for the HTML format.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation NgpAccountUpgrade(\$options: NGPSignupOptions!, \$locale: String) { ngpAccountUpgrade(options: \$options) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
