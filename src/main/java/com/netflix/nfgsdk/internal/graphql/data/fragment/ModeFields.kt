/*
 * Holds the parsed result of a GraphQL fragment as immutable Kotlin data classes, exposed to
 * Apollo code as Fragment.Data. ModeFields carries a __typename string plus one nullable property
 * per signup mode. Each mode object holds its own fields. Most fields are small wrapper classes
 * that pair a __typename with a LocValue, LocFormattedValue, TextInputConfig or ConsentFields
 * value. Data nests strictly downward, from ModeFields to a mode object to its wrappers.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Fragment
import com.netflix.nfgsdk.internal.graphql.data.type.PlanFeatureIcon

@Suppress("UNCHECKED_CAST", "REDUNDANT_PROJECTION")
data class ModeFields(
  val __typename: String,
  val onNGPSignupRegistrationMode: OnNGPSignupRegistrationMode?,
  val onNGPSignupOrderConfirmMode: OnNGPSignupOrderConfirmMode?,
  val onNGPSignupMembershipActiveMode: OnNGPSignupMembershipActiveMode?,
  val onNGPSignupReturningAccountMode: OnNGPSignupReturningAccountMode?,
  val onNGPSignupAccountConfirmMode: OnNGPSignupAccountConfirmMode?,
  val onNGPSignupCopyLinkMode: OnNGPSignupCopyLinkMode?
) : Fragment.Data {
  /**
   * consents and footerLines are nullable lists whose entries may also be null, so callers must
   * handle a missing list and null elements separately.
   */
  data class OnNGPSignupRegistrationMode(
    val title: Title?,
    val description: Description?,
    val email: Email?,
    val password: Password?,
    val consents: List<Consent?>?,
    val submit: Submit?,
    val privacyStatementURL: String?,
    val footerLines: List<FooterLine?>?
  ) {
    companion object {
      @JvmStatic
      @Deprecated("Experimental")
      fun experimental() {
      }
    }
  }

  /**
   * Title, Title1 to Title4 and the other __typename-plus-LocValue wrappers share one shape but
   * are distinct types, so one cannot be passed where another is expected.
   */
  data class Title(
    val __typename: String,
    val locValue: LocValue
  )

  data class Description(
    val __typename: String,
    val locValue: LocValue
  )

  data class Email(
    val __typename: String,
    val textInputConfig: TextInputConfig
  )

  data class Password(
    val __typename: String,
    val textInputConfig: TextInputConfig
  )

  data class Consent(
    val __typename: String,
    val consentFields: ConsentFields
  )

  /**
   * Unlike the wrappers around it, Submit has no __typename and only an optional label.
   */
  data class Submit(
    val label: Label?
  )

  data class Label(
    val __typename: String,
    val locValue: LocValue
  )

  data class FooterLine(
    val __typename: String,
    val locValue: LocValue
  )

  data class OnNGPSignupOrderConfirmMode(
    val title: Title1?
  )

  data class Title1(
    val __typename: String,
    val locValue: LocValue
  )

  data class OnNGPSignupMembershipActiveMode(
    val account: Account
  )

  /**
   * ownerGuid is always set whenever an Account exists, but isNonMember may be null, which callers
   * must tell apart from false.
   */
  data class Account(
    val ownerGuid: String,
    val isNonMember: Boolean?
  )

  /**
   * continue is a Kotlin keyword, so the property is backtick-quoted; Java sees it as
   * getContinue().
   */
  data class OnNGPSignupReturningAccountMode(
    val title: Title2?,
    val description: Description1?,
    val `continue`: Continue?
  )

  data class Title2(
    val __typename: String,
    val locValue: LocValue
  )

  /**
   * Holds a LocFormattedValue rather than the LocValue used by most text wrappers here.
   */
  data class Description1(
    val __typename: String,
    val locFormattedValue: LocFormattedValue
  )

  data class Continue(
    val label: Label1?
  )

  data class Label1(
    val __typename: String,
    val locValue: LocValue
  )

  /**
   * The largest mode, with both a single primaryConsent and a nullable list of further consents.
   */
  data class OnNGPSignupAccountConfirmMode(
    val title: Title3?,
    val description: Description2?,
    val disclaimer: Disclaimer?,
    val primaryConsent: PrimaryConsent?,
    val consents: List<Consent1?>?,
    val termsOfUseURL: String?,
    val privacyStatementURL: String?,
    val footerLines: List<FooterLine1?>?,
    val accept: Accept?
  )

  data class Title3(
    val __typename: String,
    val locValue: LocValue
  )

  data class Description2(
    val __typename: String,
    val locFormattedValue: LocFormattedValue
  )

  data class Disclaimer(
    val __typename: String,
    val locValue: LocValue
  )

  data class PrimaryConsent(
    val __typename: String,
    val consentFields: ConsentFields
  )

  data class Consent1(
    val __typename: String,
    val consentFields: ConsentFields
  )

  data class FooterLine1(
    val __typename: String,
    val locValue: LocValue
  )

  data class Accept(
    val label: Label2?
  )

  data class Label2(
    val __typename: String,
    val locValue: LocValue
  )

  data class OnNGPSignupCopyLinkMode(
    val title: Title4?,
    val description: Description3?,
    val planFeatures: List<PlanFeature?>?,
    val copyLinkInstruction: CopyLinkInstruction?,
    val copyLink: CopyLink?,
    val deferCopyLink: DeferCopyLink?,
    val signOut: SignOut?
  )

  data class Title4(
    val __typename: String,
    val locValue: LocValue
  )

  data class Description3(
    val __typename: String,
    val locValue: LocValue
  )

  /**
   * Either icon or description may be null, so a feature can arrive with only one part.
   */
  data class PlanFeature(
    val icon: PlanFeatureIcon?,
    val description: Description4?
  )

  data class Description4(
    val __typename: String,
    val locValue: LocValue
  )

  data class CopyLinkInstruction(
    val __typename: String,
    val locValue: LocValue
  )

  data class CopyLink(
    val __typename: String,
    val locValue: LocValue
  )

  data class DeferCopyLink(
    val __typename: String,
    val locValue: LocValue
  )

  data class SignOut(
    val __typename: String,
    val locValue: LocValue
  )
}
