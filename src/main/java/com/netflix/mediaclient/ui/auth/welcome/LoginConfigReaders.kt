/*
 * Exposes fields of the login configuration query under the names the welcome screen uses. Every
 * reader returns its field unchanged, nullability included, so a caller chains them with safe
 * calls, for example welcomeScreen()?.signInMessage?.message(). A null at any step then yields
 * null, not an exception. The file-wide suppression silences deprecation warnings on the generated
 * query accessors used here.
 */
@file:Suppress("DEPRECATION")

package com.netflix.mediaclient.ui.auth.welcome

import com.netflix.nfgsdk.internal.graphql.data.NgpLoginConfigurationQuery

// The welcome screen reads the login configuration (NgpLoginConfigurationQuery) under other names
// than the query's fields: these readers map each name to its field.

/** The welcome texts: the login configuration proper. */
internal fun NgpLoginConfigurationQuery.Data.welcomeScreen(): NgpLoginConfigurationQuery.NgpLoginConfiguration? =
    ngpLoginConfiguration

/**
 * Null when the configuration has no welcome description.
 */
internal val NgpLoginConfigurationQuery.NgpLoginConfiguration.signInMessage: NgpLoginConfigurationQuery.WelcomeDescription?
    get() = welcomeDescription

/**
 * The description's raw text, with no fallback applied here.
 */
internal fun NgpLoginConfigurationQuery.WelcomeDescription.message(): String? = value

/**
 * The guest-mode entry, read through label() and then text.
 */
internal fun NgpLoginConfigurationQuery.NgpLoginConfiguration.playAsGuestButton(): NgpLoginConfigurationQuery.StartGuestMode? =
    startGuestMode

internal fun NgpLoginConfigurationQuery.StartGuestMode.label(): NgpLoginConfigurationQuery.StartGuestModeLabel? = label

internal val NgpLoginConfigurationQuery.StartGuestModeLabel.text: String?
    get() = value

/**
 * The sign-in entry, read through buttonLabel and then value().
 */
internal val NgpLoginConfigurationQuery.NgpLoginConfiguration.signInButton: NgpLoginConfigurationQuery.SignIn?
    get() = signIn

internal val NgpLoginConfigurationQuery.SignIn.buttonLabel: NgpLoginConfigurationQuery.SignInLabel?
    get() = label

internal fun NgpLoginConfigurationQuery.SignInLabel.value(): String? = value

/** The billboard art. */
internal val NgpLoginConfigurationQuery.Data.billboards: List<NgpLoginConfigurationQuery.LoginArtwork?>
    get() = loginArtwork

/**
 * Each billboard entry may itself be null, so callers must skip null items in the list.
 */
internal val NgpLoginConfigurationQuery.LoginArtwork.image: NgpLoginConfigurationQuery.Artwork?
    get() = artwork

/**
 * The artwork's URL, passed through unchecked.
 */
internal fun NgpLoginConfigurationQuery.Artwork.url(): String? = url

/** The corporate information, and its call-to-action label (the welcome screen's link text). */
internal fun NgpLoginConfigurationQuery.Data.corporateInformation(): NgpLoginConfigurationQuery.CorporateInformation? =
    corporateInformation

/**
 * The call-to-action label of the corporate information.
 */
internal fun NgpLoginConfigurationQuery.CorporateInformation.infoLink(): NgpLoginConfigurationQuery.CtaButtonLabel? =
    ctaButtonLabel

/**
 * Despite its name, this returns the label's value, which is its text.
 */
internal val NgpLoginConfigurationQuery.CtaButtonLabel.href: String?
    get() = value

/**
 * A null list means there are no lines, and callers must handle that separately from an empty
 * list.
 */
internal val NgpLoginConfigurationQuery.CorporateInformation.paragraphs: List<NgpLoginConfigurationQuery.ContentLine>?
    get() = contentLines

/**
 * Like paragraphs, this may be null rather than an empty list.
 */
internal val NgpLoginConfigurationQuery.CorporateInformation.linkItems: List<NgpLoginConfigurationQuery.Link>?
    get() = links

internal val NgpLoginConfigurationQuery.Title.text: String?
    get() = value

internal val NgpLoginConfigurationQuery.LinkLabel.text: String?
    get() = value

internal val NgpLoginConfigurationQuery.ContentLine.text: String?
    get() = value
