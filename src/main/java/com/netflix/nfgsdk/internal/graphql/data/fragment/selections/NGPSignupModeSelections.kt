/*
 * Builds an Apollo Kotlin compiled selection tree for a signup-mode object that can come back as
 * one of six concrete mode types, each with its own field set. Small lists for localized strings,
 * text inputs, consents and action labels come first. They are grouped into one field list per
 * mode, and those are joined at the end into a root list that pairs a required __typename with one
 * fragment per mode. Apollo compares the returned __typename with each fragment's possibleTypes to
 * decide which fields belong to the object. All lists are read-only vals built once, when the
 * object is first accessed, and root() returns that same list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ConsentSelections

import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledFragment
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.Account
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionConsent
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionActionConfigurationType as ActionButton
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLBoolean
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLID as Guid
import com.netflix.nfgsdk.internal.graphql.data.type.PlanFeatureIcon as Icon
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionTextInputConfigurationType
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedFormattedStringTypes
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringTypes
import com.netflix.nfgsdk.internal.graphql.data.type.AcquisitionPlanFeatureType

/**
 * Holds only private read-only lists. Kotlin initializes them in declaration order on first
 * access, so every list must appear below the lists it references. A reference to a list declared
 * further down would read null while this object initializes.
 */
object NGPSignupModeSelections {
  /**
   * Title of the registration mode. The non-null __typename is what the LocalizedString fragment
   * is matched against, and the fragment's value fields apply only when that name is one of the
   * nine listed types. Example: a title whose __typename is DlocString gets
   * LocalizedValueField.selections, while a type outside the list keeps only its __typename.
   */
  private val titleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Registration description, with the same shape as the title: a typename plus the nine-type
   * LocalizedString fragment. It is a separate list, so editing it leaves the title selection
   * unchanged.
   */
  private val descriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Email input of the registration mode. Its fragment has one possible type,
   * AcquisitionTextInputConfiguration, and takes its fields from InputFieldSelections.root(),
   * which is called here while this object initializes.
   */
  private val emailSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionTextInputConfiguration",
      possibleTypes = listOf("AcquisitionTextInputConfiguration")
    ).selections(InputFieldSelections.root()).build()
  )

  /**
   * Password input. It has the same structure as the email list and is also built from
   * InputFieldSelections.root(), so both inputs request the same field set and a change there
   * affects both.
   */
  private val passwordSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionTextInputConfiguration",
      possibleTypes = listOf("AcquisitionTextInputConfiguration")
    ).selections(InputFieldSelections.root()).build()
  )

  /**
   * Per-element selection for the registration consents list. The outer field is a nullable list
   * of non-null AcquisitionConsent. This set applies ConsentSelections.consentFields to each item
   * whose __typename is AcquisitionConsent.
   */
  private val consentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
    ).selections(ConsentSelections.consentFields).build()
  )

  /**
   * Inner selection for the submit button's label. It must stay above submitSelections, which
   * reads it during initialization.
   */
  private val labelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Sub-selection of the submit action. Only its nullable label is requested, resolved through
   * labelSelections, and no other field of the action configuration is read.
   */
  private val submitSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedStringTypes.type
    ).selections(labelSelections).build()
  )

  /**
   * Per-item selection for registration footerLines. Each non-null entry of that list is matched
   * against the nine-type LocalizedString fragment, and an entry of an unlisted type contributes
   * only its __typename.
   */
  private val footerLinesSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Field set of NGPSignupRegistrationMode. title and description are nullable LocalizedStrings,
   * and email and password are nullable text-input configurations. consents and footerLines are
   * nullable lists of non-null items, so a missing list is accepted but a null element inside one
   * is not. submit is an action configuration, and privacyStatementURL is a leaf String with no
   * sub-selection.
   */
  private val registrationModeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedStringTypes.type
    ).selections(titleSelections).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedStringTypes.type
    ).selections(descriptionSelections).build(),
    CompiledField.Builder(
      name = "email",
      type = AcquisitionTextInputConfigurationType.type
    ).selections(emailSelections).build(),
    CompiledField.Builder(
      name = "password",
      type = AcquisitionTextInputConfigurationType.type
    ).selections(passwordSelections).build(),
    CompiledField.Builder(
      name = "consents",
      type =
          AcquisitionConsent.type.notNull().list()
    ).selections(consentsSelections).build(),
    CompiledField.Builder(
      name = "submit",
      type = ActionButton.type
    ).selections(submitSelections).build(),
    CompiledField.Builder(
      name = "privacyStatementURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "footerLines",
      type =
          LocalizedStringTypes.type.notNull().list()
    ).selections(footerLinesSelections).build()
  )

  /**
   * Title of the order-confirm mode, and the only text that mode selects.
   */
  private val orderConfirmTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Field set of NGPSignupOrderConfirmMode: a single nullable title. An object of that type
   * therefore contributes at most one localized string beyond its __typename.
   */
  private val orderConfirmModeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedStringTypes.type
    ).selections(orderConfirmTitleSelections).build()
  )

  /**
   * Account fields for the membership-active mode. ownerGuid is non-null, so a returned account
   * must carry it, while isNonMember may be null.
   */
  private val accountFields: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "ownerGuid",
      type = Guid.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "isNonMember",
      type = GraphQLBoolean.type
    ).build()
  )

  /**
   * Field set of NGPSignupMembershipActiveMode. account is non-null and has no __typename or
   * fragment, so its two fields are read straight from the object and not chosen by type.
   */
  private val membershipActiveModeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "account",
      type = Account.type.notNull()
    ).selections(accountFields).build()
  )

  /**
   * Title of the returning-account mode, resolved through the nine-type LocalizedString fragment.
   */
  private val returningTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Description of the returning-account mode. Unlike most text here, it uses the
   * LocalizedFormattedString fragment, with three possible types, and ValueWithLocale.selections.
   * A __typename outside those three yields only the typename.
   */
  private val returningDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedFormattedString",
      possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString",
          "ObelixFormattedString")
    ).selections(ValueWithLocale.selections).build()
  )

  /**
   * Label of the continue action. It is declared before continueSelections, which reads it during
   * initialization.
   */
  private val continueLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Sub-selection of the continue action, requesting only its nullable label.
   */
  private val continueSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedStringTypes.type
    ).selections(continueLabelSelections).build()
  )

  /**
   * Field set of NGPSignupReturningAccountMode: a plain title, a formatted description and a
   * continue action. description is typed by LocalizedFormattedStringTypes, which matches the
   * formatted fragment in returningDescriptionSelections. Pairing it with a LocalizedString list
   * would select a fragment whose types cannot occur there.
   */
  private val returningAccountModeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedStringTypes.type
    ).selections(returningTitleSelections).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedFormattedStringTypes.type
    ).selections(returningDescriptionSelections).build(),
    CompiledField.Builder(
      name = "continue",
      type = ActionButton.type
    ).selections(continueSelections).build()
  )

  /**
   * Title of the account-confirm mode, using the nine-type LocalizedString fragment.
   */
  private val accountConfirmTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Description of the account-confirm mode. Like the returning-account description, it is a
   * LocalizedFormattedString resolved through ValueWithLocale.selections over the same three
   * possible types.
   */
  private val accountConfirmDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedFormattedString",
      possibleTypes = listOf("CLCSLegacyMessagingFormattedCopy", "GrowthLocalizedFormattedString",
          "ObelixFormattedString")
    ).selections(ValueWithLocale.selections).build()
  )

  /**
   * Disclaimer text of the account-confirm mode, a nullable LocalizedString resolved like the
   * title.
   */
  private val accountConfirmDisclaimerSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Selection for the single primaryConsent. It uses the same fragment as the consents list, but
   * the field it hangs from is one nullable AcquisitionConsent rather than a list.
   */
  private val primaryConsentSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
    ).selections(ConsentSelections.consentFields).build()
  )

  /**
   * Per-item selection for account-confirm consents. Each non-null element gets
   * ConsentSelections.consentFields when its typename is AcquisitionConsent.
   */
  private val accountConfirmConsentsSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "AcquisitionConsent",
      possibleTypes = listOf("AcquisitionConsent")
    ).selections(ConsentSelections.consentFields).build()
  )

  /**
   * Per-item selection for account-confirm footerLines. It needs a distinct name because
   * footerLinesSelections already holds the registration copy. Both are private, so renaming
   * either touches only this object.
   */
  private val footerLinesSelections2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Label of the accept action in the account-confirm mode. It must stay above acceptSelections,
   * which reads it.
   */
  private val acceptLabelSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Sub-selection of the accept action, requesting only its label.
   */
  private val acceptSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "label",
      type = LocalizedStringTypes.type
    ).selections(acceptLabelSelections).build()
  )

  /**
   * Field set of NGPSignupAccountConfirmMode, the largest here. Its text fields resolve through
   * LocalizedString or LocalizedFormattedString fragments. primaryConsent is one nullable consent,
   * while consents is a nullable list of non-null ones. termsOfUseURL and privacyStatementURL are
   * leaf Strings, and accept is the action button.
   */
  private val accountConfirmModeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedStringTypes.type
    ).selections(accountConfirmTitleSelections).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedFormattedStringTypes.type
    ).selections(accountConfirmDescriptionSelections).build(),
    CompiledField.Builder(
      name = "disclaimer",
      type = LocalizedStringTypes.type
    ).selections(accountConfirmDisclaimerSelections).build(),
    CompiledField.Builder(
      name = "primaryConsent",
      type = AcquisitionConsent.type
    ).selections(primaryConsentSelections).build(),
    CompiledField.Builder(
      name = "consents",
      type =
          AcquisitionConsent.type.notNull().list()
    ).selections(accountConfirmConsentsSelections).build(),
    CompiledField.Builder(
      name = "termsOfUseURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "privacyStatementURL",
      type = GraphQLString.type
    ).build(),
    CompiledField.Builder(
      name = "footerLines",
      type =
          LocalizedStringTypes.type.notNull().list()
    ).selections(footerLinesSelections2).build(),
    CompiledField.Builder(
      name = "accept",
      type = ActionButton.type
    ).selections(acceptSelections).build()
  )

  /**
   * Title of the copy-link mode, using the nine-type LocalizedString fragment.
   */
  private val copyLinkTitleSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Description of the copy-link mode. It is a plain LocalizedString, unlike the formatted
   * descriptions of the returning-account and account-confirm modes, so it takes
   * LocalizedValueField.selections.
   */
  private val copyLinkDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Description of a single plan feature. It is nested under planFeaturesSelections, which is
   * declared right after and reads it during initialization.
   */
  private val planFeatureDescriptionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * AcquisitionPlanFeatureType takes no __typename or fragment, so this list is CompiledField only. icon is
   * selected without sub-selections, so Icon is read as a leaf value. description is a nullable
   * LocalizedString.
   */
  private val planFeaturesSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "icon",
      type = Icon.type
    ).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedStringTypes.type
    ).selections(planFeatureDescriptionSelections).build()
  )

  /**
   * Selection for copyLinkInstruction, a nullable LocalizedString.
   */
  private val copyLinkInstructionSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Selection for the copyLink field. That field is typed as a LocalizedString, not a plain
   * String, so its content comes through LocalizedValueField.selections.
   */
  private val copyLinkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Selection for deferCopyLink, another nullable LocalizedString with the same nine-type
   * fragment.
   */
  private val deferCopyLinkSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Selection for signOut, the last copy-link field. It must stay above copyLinkModeSelections,
   * which reads it.
   */
  private val signOutSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "LocalizedString",
      possibleTypes = listOf("CLCSLegacyMessagingCopy", "DlocNGPString", "DlocString",
          "GrowthLocalizedString", "LocalizedLocaleString", "NGPLocalizedString", "ObelixString",
          "OctoberSkyCountryName", "PulseLocalString")
    ).selections(LocalizedValueField.selections).build()
  )

  /**
   * Field set for NGPSignupCopyLinkMode. Apart from planFeatures, every field is a nullable
   * LocalizedString that uses its own copy of the nine-type LocalizedString fragment. planFeatures
   * is a nullable list of non-null AcquisitionPlanFeatureType items.
   */
  private val copyLinkModeSelections: List<CompiledField> = listOf(
    CompiledField.Builder(
      name = "title",
      type = LocalizedStringTypes.type
    ).selections(copyLinkTitleSelections).build(),
    CompiledField.Builder(
      name = "description",
      type = LocalizedStringTypes.type
    ).selections(copyLinkDescriptionSelections).build(),
    CompiledField.Builder(
      name = "planFeatures",
      type =
          AcquisitionPlanFeatureType.type.notNull().list()
    ).selections(planFeaturesSelections).build(),
    CompiledField.Builder(
      name = "copyLinkInstruction",
      type = LocalizedStringTypes.type
    ).selections(copyLinkInstructionSelections).build(),
    CompiledField.Builder(
      name = "copyLink",
      type = LocalizedStringTypes.type
    ).selections(copyLinkSelections).build(),
    CompiledField.Builder(
      name = "deferCopyLink",
      type = LocalizedStringTypes.type
    ).selections(deferCopyLinkSelections).build(),
    CompiledField.Builder(
      name = "signOut",
      type = LocalizedStringTypes.type
    ).selections(signOutSelections).build()
  )

  /**
   * Root of the tree. The non-null __typename comes first, followed by six fragments whose
   * possibleTypes each hold exactly one distinct mode type, so at most one fragment matches a
   * given object. Example: a __typename of NGPSignupReturningAccountMode adds title, description
   * and continue from returningAccountModeSelections. A typename outside all six leaves only
   * __typename.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupRegistrationMode",
      possibleTypes = listOf("NGPSignupRegistrationMode")
    ).selections(registrationModeSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupOrderConfirmMode",
      possibleTypes = listOf("NGPSignupOrderConfirmMode")
    ).selections(orderConfirmModeSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupMembershipActiveMode",
      possibleTypes = listOf("NGPSignupMembershipActiveMode")
    ).selections(membershipActiveModeSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupReturningAccountMode",
      possibleTypes = listOf("NGPSignupReturningAccountMode")
    ).selections(returningAccountModeSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupAccountConfirmMode",
      possibleTypes = listOf("NGPSignupAccountConfirmMode")
    ).selections(accountConfirmModeSelections).build(),
    CompiledFragment.Builder(
      typeCondition = "NGPSignupCopyLinkMode",
      possibleTypes = listOf("NGPSignupCopyLinkMode")
    ).selections(copyLinkModeSelections).build()
  )

  /** Root selections covering every NGP signup mode. */
  @JvmStatic
  public fun root(): List<CompiledSelection> = selections
}
