/*
 * Describes the NgpLogin GraphQL mutation for the Apollo client. The four constructor values
 * become the operation's variables, and LoginRequestVariablesAdapter writes them out. The
 * companion's document text is sent as the query. NgpLoginMutationResponseAdapter reads the reply
 * into the nested Data classes, while rootField exposes the compiled selection tree built by
 * NgpLoginMutationSelections. The nested classes mirror the document's shape: one nullable branch
 * per possible result type, plus fragment holders for account and signup-flow data.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpLoginMutationResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.LoginRequestVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.NgpLoginMutationSelections
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionRecaptchaResult
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * Only credentials and recaptchaResult are passed to the ngpLogin field. profileIconSize and
 * locale are declared on the operation but are read only inside fragments: profileIconSize sizes
 * the profile icon image, and locale picks the language of every LocalizedString value. Setting
 * locale to null leaves that argument unset.
 */
public data class NgpLoginMutation(
  public val credentials: LoginCredentials,
  public val recaptchaResult: AcquisitionRecaptchaResult?,
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpLoginMutation.Data> {
  public override fun document(): String = document

  public override fun name(): String = "NgpLogin"

  /**
   * A fixed identifier returned with the operation, independent of the variable values.
   */
  public override fun id(): String = "d05e64e2-c4aa-439f-b5cd-a2f8cd03d3b6"

  /**
   * The withDefaultValues flag is not forwarded. The adapter receives this whole instance and
   * reads the variables from it.
   */
  public override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ): Unit = LoginRequestVariablesAdapter.serializeVariables(writer, this, customScalarAdapters)

  /**
   * obj() wraps the data adapter so that it reads and writes Data as a JSON object.
   */
  public override fun adapter(): Adapter<Data> = NgpLoginMutationResponseAdapter.DataAdapter.obj()

  /**
   * The root field is named data and typed as the schema's mutation type. Its children come from
   * the generated selections, which must match the document text for cache and parsing to agree.
   */
  public override fun rootField(): CompiledField {
    val builder = CompiledField.Builder(
      name="data", 
      type=MutationType.type
    )
    return builder
    .selections(NgpLoginMutationSelections.query())
    .build()
  }

  public data class Data(
    public val ngpLogin: NgpLogin?,
  ) : Mutation.Data

  /**
   * The document requests ngpLogin through inline fragments on LoginSuccess, LoginFailure and
   * NGPSignupRequired. Each nullable branch therefore corresponds to one of those server types,
   * and __typename tells which type was returned.
   */
  public data class NgpLogin(
    public val __typename: String,
    public val onLoginSuccess: OnLoginSuccess?,
    public val onLoginFailure: OnLoginFailure?,
    public val onNGPSignupRequired: OnNGPSignupRequired?,
  )

  /**
   * Wraps the account object that the LoginSuccess branch selects.
   */
  public data class OnLoginSuccess(
    public val account: Account,
  )

  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  /**
   * cause is requested with supportsPasswordNotSet set to true, so the server may report that
   * failure cause.
   */
  public data class OnLoginFailure(
    public val cause: LoginFailureCause,
    public val message: Message?,
    public val __typename: String,
  )

  /**
   * The message object can exist while its text value is still null.
   */
  public data class Message(
    public val `value`: String?,
  )

  /**
   * The flowState object is nullable, so a signup-required result may arrive without flow data.
   */
  public data class OnNGPSignupRequired(
    public val flowState: FlowState?,
  )

  /**
   * Holds the signupFlowState fragment, which carries the flow key, the current mode and an
   * optional error with its alert.
   */
  public data class FlowState(
    public val __typename: String,
    public val signupFlowState: SignupFlowState,
  )

  public companion object {
    /**
     * The getter rebuilds the string on each access. ${'$'} produces a literal dollar sign, so the
     * variable markers are not treated as Kotlin templates. The text contains the operation and
     * every fragment it uses, either directly or nested.
     */
    public val document: String
      get() = "mutation NgpLogin(${'$'}credentials: LoginCredentials!, ${'$'}recaptchaResult: AcquisitionRecaptchaResult, ${'$'}profileIconSize: ProfileIconSize!, ${'$'}locale: String) { ngpLogin(credentials: ${'$'}credentials, recaptchaResult: ${'$'}recaptchaResult) { __typename ... on LoginSuccess { account { __typename ...accountFields } } ... on LoginFailure { cause(supportsPasswordNotSet: true) message { value } __typename } ... on NGPSignupRequired { flowState { __typename ...signupFlowState } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: ${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }  fragment locValue on LocalizedString { value(locale: ${'$'}locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: ${'$'}locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }"
  }
}
