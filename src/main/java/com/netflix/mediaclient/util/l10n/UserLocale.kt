package com.netflix.mediaclient.util.l10n

import java.util.Locale

/** The language the SDK's screens use, as a BCP 47 [languageTag] ("en-US"). */
class UserLocale(val languageTag: String) {
    fun toLocale(): Locale = Locale.forLanguageTag(languageTag)

    fun getLocale(): Locale = toLocale()

    fun locale(): Locale = toLocale()

    /** The country (region) part, or null when the tag has none. */
    val region: String?
        get() = toLocale().country.ifEmpty { null }

    val countryCode: String?
        get() = region
}
