/*
 * Describes a GraphQL mutation that confirms the account step of a signup flow identified by
 * flowKey, optionally with input fields. It returns the resulting flow state and, when present,
 * the account. The four constructor values are the operation's variables. serializeVariables hands
 * the whole object to FlowOperationVariablesAdapter, SignupAccountConfirmResponseAdapter's
 * DataAdapter parses the response, and rootField() exposes the matching selection tree. locale is
 * passed to every localized string field in the response, and profileIconSize selects the image
 * size for each profile icon. Because the variables shape the request, the mutation and its result
 * classes all compare and hash by value.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.SignupAccountConfirmResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.FlowOperationVariablesAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.AccountFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState
import com.netflix.nfgsdk.internal.graphql.data.selections.SignupAccountConfirmSelections
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupAccountConfirmInputFields
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize

/**
 * ```
 * mutation NgpSignupAccountConfirm($flowKey: String!, $fields: NGPSignupAccountConfirmInputFields, $profileIconSize: ProfileIconSize!, $locale: String) {
 *   ngpSignupAccountConfirm(flowKey: $flowKey, fields: $fields) {
 *     __typename
 *     ...signupFlowState
 *     account {
 *       __typename
 *       ...accountFields
 *     }
 *   }
 * }
 *
 * fragment locValue on LocalizedString {
 *   value(locale: $locale)
 * }
 *
 * fragment textInputConfig on AcquisitionTextInputConfiguration {
 *   label {
 *     value
 *   }
 *   validationPattern
 *   masked
 *   minLength
 *   maxLength
 *   value
 * }
 *
 * fragment consentFields on AcquisitionConsent {
 *   consentKey
 *   required
 *   label {
 *     __typename
 *     ...locValue
 *   }
 *   isPreChecked
 * }
 *
 * fragment locFormattedValue on LocalizedFormattedString {
 *   value(locale: $locale, format: HTML)
 * }
 *
 * fragment modeFields on NGPSignupMode {
 *   __typename
 *   ... on NGPSignupRegistrationMode {
 *     title {
 *       __typename
 *       ...locValue
 *     }
 *     description {
 *       __typename
 *       ...locValue
 *     }
 *     email {
 *       __typename
 *       ...textInputConfig
 *     }
 *     password {
 *       __typename
 *       ...textInputConfig
 *     }
 *     consents {
 *       __typename
 *       ...consentFields
 *     }
 *     submit {
 *       label {
 *         __typename
 *         ...locValue
 *       }
 *     }
 *     privacyStatementURL
 *     footerLines {
 *       __typename
 *       ...locValue
 *     }
 *   }
 *   ... on NGPSignupOrderConfirmMode {
 *     title {
 *       __typename
 *       ...locValue
 *     }
 *   }
 *   ... on NGPSignupMembershipActiveMode {
 *     account {
 *       ownerGuid
 *       isNonMember
 *     }
 *   }
 *   ... on NGPSignupReturningAccountMode {
 *     title {
 *       __typename
 *       ...locValue
 *     }
 *     description {
 *       __typename
 *       ...locFormattedValue
 *     }
 *     continue {
 *       label {
 *         __typename
 *         ...locValue
 *       }
 *     }
 *   }
 *   ... on NGPSignupAccountConfirmMode {
 *     title {
 *       __typename
 *       ...locValue
 *     }
 *     description {
 *       __typename
 *       ...locFormattedValue
 *     }
 *     disclaimer {
 *       __typename
 *       ...locValue
 *     }
 *     primaryConsent {
 *       __typename
 *       ...consentFields
 *     }
 *     consents {
 *       __typename
 *       ...consentFields
 *     }
 *     termsOfUseURL
 *     privacyStatementURL
 *     footerLines {
 *       __typename
 *       ...locValue
 *     }
 *     accept {
 *       label {
 *         __typename
 *         ...locValue
 *       }
 *     }
 *   }
 *   ... on NGPSignupCopyLinkMode {
 *     title {
 *       __typename
 *       ...locValue
 *     }
 *     description {
 *       __typename
 *       ...locValue
 *     }
 *     planFeatures {
 *       icon
 *       description {
 *         __typename
 *         ...locValue
 *       }
 *     }
 *     copyLinkInstruction {
 *       __typename
 *       ...locValue
 *     }
 *     copyLink {
 *       __typename
 *       ...locValue
 *     }
 *     deferCopyLink {
 *       __typename
 *       ...locValue
 *     }
 *     signOut {
 *       __typename
 *       ...locValue
 *     }
 *   }
 * }
 *
 * fragment signupFlowState on NGPSignupFlowState {
 *   flowKey
 *   mode {
 *     __typename
 *     ...modeFields
 *   }
 *   error {
 *     reason
 *     alert {
 *       title {
 *         __typename
 *         ...locValue
 *       }
 *       message {
 *         __typename
 *         ...locValue
 *       }
 *       errorCode
 *       dismissAction {
 *         label {
 *           __typename
 *           ...locValue
 *         }
 *       }
 *       secondaryAction {
 *         label {
 *           __typename
 *           ...locValue
 *         }
 *       }
 *     }
 *   }
 * }
 *
 * fragment profileFields on Profile {
 *   guid
 *   userId
 *   name
 *   isAccountOwner
 *   isKids
 *   isPinLocked
 *   primaryLanguage
 *   icon {
 *     image(size: $profileIconSize) {
 *       url
 *     }
 *   }
 *   publicIdentity {
 *     handle {
 *       fullHandle
 *     }
 *   }
 *   publicIdentityConfiguration {
 *     __typename
 *     ... on UPIConfiguration {
 *       handleConfiguration {
 *         __typename
 *         ... on UPIHandleConfiguration {
 *           handleMinLength
 *           handleMaxLength
 *           handlePattern
 *           isHandleRequired
 *         }
 *         ... on FeatureConfigurationUnavailable {
 *           reason
 *         }
 *       }
 *     }
 *     ... on FeatureUnavailable {
 *       reason
 *     }
 *   }
 *   ngpPlayer {
 *     preferredLanguageForGame
 *     defaultLanguageForGame
 *   }
 * }
 *
 * fragment accountFields on Account {
 *   ownerGuid
 *   isNonMember
 *   profiles {
 *     __typename
 *     ...profileFields
 *   }
 *   membershipStatus
 * }
 * ```
 */
public class NgpSignupAccountConfirmMutation(
  public val flowKey: String,
  public val fields: NGPSignupAccountConfirmInputFields?,
  public val profileIconSize: ProfileIconSize,
  public val locale: String?,
) : Mutation<NgpSignupAccountConfirmMutation.Data> {
  /**
   * Fixed identifier string for this operation; unlike the variables, it plays no part in equals
   * or hashCode.
   */
  override fun id(): String = "faac23c6-f023-4b2c-ac74-09d06772ea3e"

  override fun document(): String = OPERATION_DOCUMENT

  /**
   * Operation name, the same as the name after the mutation keyword in OPERATION_DOCUMENT.
   */
  override fun name(): String = "NgpSignupAccountConfirm"

  /**
   * Passes this whole instance, not single values, to FlowOperationVariablesAdapter.write, which
   * takes the variables from its properties. The withDefaults flag is not forwarded.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      withDefaults: Boolean) {
    FlowOperationVariablesAdapter.write(writer, this, customScalarAdapters)
  }

  /**
   * The returned adapter turns the response JSON into Data, and obj() wraps it so it also handles
   * the JSON object around the fields.
   */
  override fun adapter(): Adapter<Data> = SignupAccountConfirmResponseAdapter.DataAdapter.obj()

  /**
   * Selection tree rooted at the schema's mutation type, taken from
   * SignupAccountConfirmSelections.accountConfirm. It has to describe the same fields as
   * OPERATION_DOCUMENT, because the response is read by this tree while the server answers the
   * text.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = MutationType.type
  )
    .selections(SignupAccountConfirmSelections.accountConfirm).build()

  /**
   * Two mutations are equal only when all four variables match, since each one changes the
   * request. For example, the same flowKey with a different locale passes a different locale
   * argument to every localized value.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is NgpSignupAccountConfirmMutation) return false
    if (flowKey != other.flowKey) return false
    if (fields != other.fields) return false
    if (profileIconSize != other.profileIconSize) return false
    if (locale != other.locale) return false
    return true
  }

  /**
   * Combines the variables in declaration order with factor 31, and the nullable ones add 0. With
   * fields and locale null, the result is
   * 31*(31*(31*flowKey.hashCode())+profileIconSize.hashCode()).
   */
  override fun hashCode(): Int {
    var result = flowKey.hashCode()
    result = 31 * result + (fields?.hashCode() ?: 0)
    result = 31 * result + profileIconSize.hashCode()
    result = 31 * result + (locale?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints all four variables, with fields rendered by its own toString and flowKey shown as is.
   */
  override fun toString(): String {
    return "NgpSignupAccountConfirmMutation(flowKey=$flowKey, fields=$fields, profileIconSize=$profileIconSize, locale=$locale)"
  }

  /**
   * Top of the parsed response. ngpSignupAccountConfirm is nullable, and a null value hashes to 0.
   */
  public class Data(
    public val ngpSignupAccountConfirm: NgpSignupAccountConfirm?,
  ) : Mutation.Data {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Data) return false
      if (ngpSignupAccountConfirm != other.ngpSignupAccountConfirm) return false
      return true
    }

    override fun hashCode(): Int {
      var result = ngpSignupAccountConfirm?.hashCode() ?: 0
      return result
    }

    override fun toString(): String {
      return "Data(ngpSignupAccountConfirm=$ngpSignupAccountConfirm)"
    }
  }

  /**
   * __typename comes with the object, and accountFields holds the owner, membership status and
   * profiles parsed for the accountFields fragment. Both must match for equality.
   */
  public class Account(
    public val __typename: String,
    public val accountFields: AccountFields,
  ) {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Account) return false
      if (__typename != other.__typename) return false
      if (accountFields != other.accountFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      result = 31 * result + accountFields.hashCode()
      return result
    }

    override fun toString(): String {
      return "Account(__typename=$__typename, accountFields=$accountFields)"
    }
  }

  /**
   * Result of the confirm step. account is nullable, while signupFlowState is non-null and is
   * parsed from the signupFlowState fragment on the same object, carrying flowKey, the current
   * mode and any error.
   */
  public class NgpSignupAccountConfirm(
    public val __typename: String,
    public val account: Account?,
    public val signupFlowState: SignupFlowState,
  ) {
    /**
     * Two results with equal flow state are unequal when only one of them carries an account.
     */
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is NgpSignupAccountConfirm) return false
      if (__typename != other.__typename) return false
      if (account != other.account) return false
      if (signupFlowState != other.signupFlowState) return false
      return true
    }

    override fun hashCode(): Int {
      var result = __typename.hashCode()
      // A null account adds 0, so with a __typename hash of 2 and a flow state hash of 3 the
      // result is 31*(31*2+0)+3 = 1925.
      result = 31 * result + (account?.hashCode() ?: 0)
      result = 31 * result + signupFlowState.hashCode()
      return result
    }

    override fun toString(): String {
      return "NgpSignupAccountConfirm(__typename=$__typename, account=$account, signupFlowState=$signupFlowState)"
    }
  }

  public companion object {
    /**
     * Read through a getter with no backing field. Each dollar sign is escaped so Kotlin does not
     * treat flowKey, fields, locale or profileIconSize as string templates, and the server
     * receives the variable references exactly as declared. The fragments follow the operation in
     * the same string, and every fragment that is spread, directly or through another fragment,
     * has to be defined there for the document to be valid.
     */
    public val OPERATION_DOCUMENT: String
      get() =
        "mutation NgpSignupAccountConfirm(\$flowKey: String!, \$fields: NGPSignupAccountConfirmInputFields, \$profileIconSize: ProfileIconSize!, \$locale: String) { ngpSignupAccountConfirm(flowKey: \$flowKey, fields: \$fields) { __typename ...signupFlowState account { __typename ...accountFields } } }  fragment locValue on LocalizedString { value(locale: \$locale) }  fragment textInputConfig on AcquisitionTextInputConfiguration { label { value } validationPattern masked minLength maxLength value }  fragment consentFields on AcquisitionConsent { consentKey required label { __typename ...locValue } isPreChecked }  fragment locFormattedValue on LocalizedFormattedString { value(locale: \$locale, format: HTML) }  fragment modeFields on NGPSignupMode { __typename ... on NGPSignupRegistrationMode { title { __typename ...locValue } description { __typename ...locValue } email { __typename ...textInputConfig } password { __typename ...textInputConfig } consents { __typename ...consentFields } submit { label { __typename ...locValue } } privacyStatementURL footerLines { __typename ...locValue } } ... on NGPSignupOrderConfirmMode { title { __typename ...locValue } } ... on NGPSignupMembershipActiveMode { account { ownerGuid isNonMember } } ... on NGPSignupReturningAccountMode { title { __typename ...locValue } description { __typename ...locFormattedValue } continue { label { __typename ...locValue } } } ... on NGPSignupAccountConfirmMode { title { __typename ...locValue } description { __typename ...locFormattedValue } disclaimer { __typename ...locValue } primaryConsent { __typename ...consentFields } consents { __typename ...consentFields } termsOfUseURL privacyStatementURL footerLines { __typename ...locValue } accept { label { __typename ...locValue } } } ... on NGPSignupCopyLinkMode { title { __typename ...locValue } description { __typename ...locValue } planFeatures { icon description { __typename ...locValue } } copyLinkInstruction { __typename ...locValue } copyLink { __typename ...locValue } deferCopyLink { __typename ...locValue } signOut { __typename ...locValue } } }  fragment signupFlowState on NGPSignupFlowState { flowKey mode { __typename ...modeFields } error { reason alert { title { __typename ...locValue } message { __typename ...locValue } errorCode dismissAction { label { __typename ...locValue } } secondaryAction { label { __typename ...locValue } } } } }  fragment profileFields on Profile { guid userId name isAccountOwner isKids isPinLocked primaryLanguage icon { image(size: \$profileIconSize) { url } } publicIdentity { handle { fullHandle } } publicIdentityConfiguration { __typename ... on UPIConfiguration { handleConfiguration { __typename ... on UPIHandleConfiguration { handleMinLength handleMaxLength handlePattern isHandleRequired } ... on FeatureConfigurationUnavailable { reason } } } ... on FeatureUnavailable { reason } } ngpPlayer { preferredLanguageForGame defaultLanguageForGame } }  fragment accountFields on Account { ownerGuid isNonMember profiles { __typename ...profileFields } membershipStatus }"
  }
}
