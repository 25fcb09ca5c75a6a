/*
 * Defines the SSO login GraphQL mutation for the Apollo client. An instance carries the SSO token,
 * the profile icon size and an optional locale, and writes them as variables through the variables
 * adapter. The response adapter parses the reply into the nested Data classes below. The reply is
 * a union: a success holding the account and its profiles, or a failure holding a cause and an
 * optional localized message. Equality, hashing and toString all cover the three constructor
 * values.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSSOLoginMutation_ResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.NgpSSOLoginMutation_VariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.selections.SsoLoginSelections
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.SsoLoginFailureCause as SSOLoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

/**
 * Only ssoToken is an argument of ngpSSOLogin itself; profileIconSize sets the icon image size
 * inside the profile fragment, and locale selects the language of the failure message.
 */
public class NgpSSOLoginMutation(
  public val ssoToken: String,
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpSSOLoginMutation.Data> {
  override fun id(): String = "301c963f-b8b4-4350-b7a3-e2f1ee98a102"

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = "NgpSSOLogin"

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    NgpSSOLoginMutation_VariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * obj() wraps the response adapter so it reads the reply as a JSON object.
   */
  override fun adapter(): Adapter<Data> = NgpSSOLoginMutation_ResponseAdapter.NgpSsoLoginAdapter.obj()

  /**
   * Describes the selection tree under the root "data" field of the mutation type, taken from
   * SsoLoginSelections.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  ).selections(SsoLoginSelections.ssoLogin).build()

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Compares the same three fields that hashCode mixes, which keeps equals and hashCode
    // consistent.
    return other is NgpSSOLoginMutation && ssoToken == other.ssoToken &&
        profileIconSize == other.profileIconSize && locale == other.locale
  }

  public override fun hashCode(): Int {
    var result = ssoToken.hashCode()
    result = 31 * result + profileIconSize.hashCode()
    // A null locale adds 0, so two instances with null locales and equal other fields hash alike,
    // as equals requires.
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String = "NgpSSOLoginMutation(ssoToken=$ssoToken, profileIconSize=$profileIconSize, locale=$locale)"

  public companion object {
    /**
     * ${'$'} emits a literal dollar sign for the GraphQL variable names. The document also defines
     * the profileFields and accountFields fragments that it spreads.
     */
    public val OPERATION_DOCUMENT: String
      get() = "mutation NgpSSOLogin(${'$'}ssoToken: String!, ${'$'}profileIconSize: ProfileIconSize!, ${'$'}locale: String) { ngpSSOLogin(ssoToken: ${'$'}ssoToken) { __typename ... on NGPSSOLoginSuccess { account { __typename ...accountFields } } ... on NGPSSOLoginFailure { cause localizedString { value(locale: ${'$'}locale) } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: ${'$'}profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
  }

  /**
   * ngpSSOLogin is nullable, so callers must handle a reply without a login result.
   */
  public data class Data(
    public val ngpSSOLogin: NgpSSOLogin?,
  ) : Mutation.Data

  /**
   * The document spreads on NGPSSOLoginSuccess and NGPSSOLoginFailure, so callers use __typename,
   * or whichever of the two nullable fields is set, to tell which branch came back.
   */
  public data class NgpSSOLogin(
    public val __typename: String,
    public val onNGPSSOLoginSuccess: OnNGPSSOLoginSuccess?,
    public val onNGPSSOLoginFailure: OnNGPSSOLoginFailure?,
  )

  public data class OnNGPSSOLoginSuccess(
    public val account: Account,
  )

  public data class OnNGPSSOLoginFailure(
    public val cause: SSOLoginFailureCause,
    public val localizedString: LocalizedString?,
  )

  public data class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  )

  /**
   * value is nullable and is requested with the optional $locale, so it can be null even when
   * localizedString is present.
   */
  public data class LocalizedString(
    public val `value`: String?,
  )
}
