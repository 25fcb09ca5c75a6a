/*
 * Describes one GraphQL mutation for the Apollo client, with the constructor's locale as its only
 * variable. serializeVariables hands that locale to RegisteredGuestToMemberVariablesAdapter, and
 * id(), document() and name() expose the companion constants that identify the request. The
 * adapter from adapter() reads the response's data object into Data, whose single nullable field
 * carries a typename plus the signupFlowState fragment. rootField() ties the top-level selection
 * tree to the mutation root type for Apollo's normalized cache. Instances compare and hash by
 * locale alone.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSignupRegisteredGuest2MemberMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.RegisteredGuestToMemberVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.RegisteredGuestSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * locale may be null, which matches the optional String type of the $locale variable in the
 * document.
 */
class NgpSignupRegisteredGuest2MemberMutation(
    public val locale: String?,
) : Mutation<NgpSignupRegisteredGuest2MemberMutation.Data> {
  /**
   * The id is fixed in the companion, so it never changes with locale; only the variables differ
   * between requests.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaults: Boolean,
  ) {
    // This instance is passed to the adapter so that it can read locale while writing the
    // variables JSON.
    RegisteredGuestToMemberVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the data adapter as an object adapter, so the JSON object under the response's
   * data key is parsed into Data.
   */
  override fun adapter(): Adapter<Data> = NgpSignupRegisteredGuest2MemberMutation_ResponseAdapter.DataAdapter.obj()

  /**
   * Builds a root field named data of the mutation root type, with
   * RegisteredGuestSelections.registeredGuest as its children, giving the cache a tree that
   * mirrors the document's selections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
      "data",
      MutationType.type
  ).selections(
      RegisteredGuestSelections.registeredGuest).build()

  /**
   * Equality depends on locale alone: two instances built with "en" are equal, and so are two
   * built with null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupRegisteredGuest2MemberMutation) return false
    if (locale != other.locale) return false

    return true
  }

  override fun hashCode(): Int {
    // A null locale hashes to 0, which keeps hashing consistent with equals treating two null
    // locales as equal.
    var result = locale?.hashCode() ?: 0
    return result
  }

  override fun toString(): String =
      "NgpSignupRegisteredGuest2MemberMutation(locale=$locale)"

  /**
   * The field is nullable, so a null value for ngpRegisteredGuestToCurrentMember in the response
   * yields Data with null here rather than a failure.
   */
  data class Data(
    val ngpRegisteredGuestToCurrentMember: NgpRegisteredGuestToCurrentMember?,
  ) : Mutation.Data

  /**
   * __typename comes from the explicit selection in the document, and signupFlowState holds the
   * fields pulled in by the spread signupFlowState fragment.
   */
  data class NgpRegisteredGuestToCurrentMember(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  )

  companion object {
    /**
     * Each backslash before a dollar sign stops Kotlin from treating $locale as string
     * interpolation, so the text keeps the GraphQL variable; that one variable feeds both the
     * options argument and every value(locale:) inside the fragments.
     */
    public fun getDocument(): String =
        "mutation NgpSignupRegisteredGuest2Member(\$locale: String) { ngpRegisteredGuestToCurrentMember(options: { locale: \$locale } ) { __typename ...signupFlowState } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"

    /**
     * Computed once when the companion is initialized, so every call to document() returns the
     * same string.
     */
    public val OPERATION_DOCUMENT: String = NgpSignupRegisteredGuest2MemberMutation.getDocument()

    public const val OPERATION_ID: String = "4ea6ba9e-88b0-41d7-8fe3-3157a520a836"

    public const val OPERATION_NAME: String = "NgpSignupRegisteredGuest2Member"
  }
}
