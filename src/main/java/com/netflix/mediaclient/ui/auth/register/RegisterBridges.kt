/*
 * Maps the generated GraphQL types of the signup and login configuration onto the names the
 * register, confirm-trial and account-found screens read. Each member returns one generated field,
 * at most dropping null entries from a list. A list is still null when the whole field is absent.
 * Nullability follows the generated field, so a missing part of a mode reaches the caller as null.
 */
package com.netflix.mediaclient.ui.auth.register

import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation
import com.netflix.nfgsdk.internal.graphql.data.fragment.ConsentFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.ModeFields
import com.netflix.nfgsdk.internal.graphql.data.fragment.SignupFlowState

// The names the register screens read the registration configuration, its signup mode and the
// login configuration's countries by.

/** The registration configuration's signup start (its flow state). */
internal val NgpRegistrationConfigurationMutation.Data.registrationConfiguration: NgpRegistrationConfigurationMutation.NgpSignupInit?
    get() = ngpSignupInit

internal val SignupFlowState.flowId: String get() = flowKey

/**
 * Null whenever onNGPSignupRegistrationMode is null, so callers must handle a mode that is not the
 * registration mode.
 */
internal val ModeFields.registration: ModeFields.OnNGPSignupRegistrationMode? get() = onNGPSignupRegistrationMode

internal val ModeFields.OnNGPSignupRegistrationMode.submitAction: ModeFields.Submit? get() = submit

/**
 * stringFields has no declared type; it is whatever type locValue has, here and on the other
 * stringFields properties.
 */
internal val ModeFields.Label.stringFields get() = locValue

/** The footer lines shown as the form's notes. */
internal val ModeFields.OnNGPSignupRegistrationMode.notes: List<ModeFields.FooterLine>? get() = footerLines?.filterNotNull()

internal val ModeFields.FooterLine.stringFields get() = locValue

internal val ModeFields.OnNGPSignupRegistrationMode.linkUrl: String? get() = privacyStatementURL

/**
 * id and checked exist both as properties here and as the functions id() and checked() below. Both
 * spellings return consentKey and isPreChecked.
 */
internal val ConsentFields.id: String get() = consentKey

internal val ConsentFields.checked: Boolean get() = isPreChecked

/**
 * A country's id is its code. displayName and text may each be null, so a name reads as
 * country.displayName?.text.
 */
internal val NgpLoginConfigurationQuery.Country.id: String get() = code

internal val NgpLoginConfigurationQuery.Country.displayName: NgpLoginConfigurationQuery.Name? get() = name

internal val NgpLoginConfigurationQuery.Name.text: String? get() = value

// The account-confirm (trial) mode's parts, under the names the confirm-trial dialog calls them by.

internal fun ModeFields.OnNGPSignupAccountConfirmMode.metricsHolder(): ModeFields.Title3? = title

/**
 * Title3, Disclaimer, Label2 and ConsentFields.Label each expose their locValue through a
 * stringField() function.
 */
internal fun ModeFields.Title3.stringField(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue = locValue

internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue.value(): String? = value

internal fun ModeFields.OnNGPSignupAccountConfirmMode.metricItem(): ModeFields.Description2? = description

/**
 * The description is a LocFormattedValue, unlike the title and disclaimer, which are plain
 * LocValue.
 */
internal fun ModeFields.Description2.textField(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue = locFormattedValue

internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue.text(): String? = value

internal fun ModeFields.OnNGPSignupAccountConfirmMode.statusHolder(): ModeFields.Disclaimer? = disclaimer

internal fun ModeFields.Disclaimer.stringField(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue = locValue

/**
 * validHolder() is the accept action and validDetail() is its label; either may be null.
 */
internal fun ModeFields.OnNGPSignupAccountConfirmMode.validHolder(): ModeFields.Accept? = accept

internal fun ModeFields.Accept.validDetail(): ModeFields.Label2? = label

internal fun ModeFields.Label2.stringField(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue = locValue

/** The footer lines listed as the trial's items. */
internal fun ModeFields.OnNGPSignupAccountConfirmMode.itemHolders(): List<ModeFields.FooterLine1>? = footerLines?.filterNotNull()

/**
 * trialItem() is never null itself, but the value read from it through name() may be.
 */
internal fun ModeFields.FooterLine1.trialItem(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue = locValue

/**
 * name() returns the same LocValue.value as value() and the text property; only the name differs.
 */
internal fun com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue.name(): String? = value

/**
 * privacyId() and termsId() return the privacy statement and terms of use URLs; either is null
 * when the mode has none.
 */
internal fun ModeFields.OnNGPSignupAccountConfirmMode.privacyId(): String? = privacyStatementURL

internal fun ModeFields.OnNGPSignupAccountConfirmMode.termsId(): String? = termsOfUseURL

/**
 * consentItem() is the single primary consent. trialItems() is the consents list with null entries
 * dropped.
 */
internal fun ModeFields.OnNGPSignupAccountConfirmMode.consentItem(): ModeFields.PrimaryConsent? = primaryConsent

internal fun ModeFields.OnNGPSignupAccountConfirmMode.trialItems(): List<ModeFields.Consent1>? = consents?.filterNotNull()

/**
 * Both consent wrappers unwrap to ConsentFields, so one set of accessors serves the primary
 * consent and the listed ones.
 */
internal fun ModeFields.PrimaryConsent.data(): ConsentFields = consentFields

internal fun ModeFields.Consent1.data(): ConsentFields = consentFields

internal fun ConsentFields.id(): String = consentKey

/** A consent that must be accepted before the trial can be confirmed. */
internal fun ConsentFields.enabled(): Boolean = required

internal fun ConsentFields.detail(): ConsentFields.Label? = label

internal fun ConsentFields.checked(): Boolean = isPreChecked

internal fun ConsentFields.Label.stringField(): com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue = locValue

// The returning-account mode's parts, as the account-found dialog reads them.

internal val ModeFields.OnNGPSignupReturningAccountMode.header: ModeFields.Title2? get() = title

/**
 * Unlike the confirm-trial mode, the returning-account mode is read through properties, each one
 * field deeper. For example, details?.button?.field?.text reaches the continue button's text.
 */
internal val ModeFields.Title2.textField: com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue get() = locValue

internal val com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue.text: String? get() = value

internal val ModeFields.OnNGPSignupReturningAccountMode.message: ModeFields.Description1? get() = description

internal val ModeFields.Description1.content: com.netflix.nfgsdk.internal.graphql.data.fragment.LocFormattedValue get() = locFormattedValue

/**
 * continue is a Kotlin keyword, so the generated field name must be written in backticks.
 */
internal val ModeFields.OnNGPSignupReturningAccountMode.details: ModeFields.Continue? get() = `continue`

internal val ModeFields.Continue.button: ModeFields.Label1? get() = label

internal val ModeFields.Label1.field: com.netflix.nfgsdk.internal.graphql.data.fragment.LocValue get() = locValue

// The registration mode's title, subtitle and input hints.

internal val ModeFields.Title.stringFields get() = locValue

internal val ModeFields.OnNGPSignupRegistrationMode.subtitle: ModeFields.Description? get() = description

internal val ModeFields.Description.stringFields get() = locValue

internal val ModeFields.OnNGPSignupRegistrationMode.emailField: ModeFields.Email? get() = email

/**
 * Email and password share TextInputConfig, so the hint and text accessors below serve both
 * inputs.
 */
internal val ModeFields.Email.inputFields: com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig get() = textInputConfig

internal val ModeFields.OnNGPSignupRegistrationMode.passwordField: ModeFields.Password? get() = password

internal val ModeFields.Password.inputFields: com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig get() = textInputConfig

/** An input's label, shown as its hint. */
internal val com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig.hint get() = label

internal val com.netflix.nfgsdk.internal.graphql.data.fragment.TextInputConfig.Label.text: String? get() = value

/** A consent's label, shown as its description. */
internal val ConsentFields.description: ConsentFields.Label? get() = label

internal val ConsentFields.Label.stringFields get() = locValue
