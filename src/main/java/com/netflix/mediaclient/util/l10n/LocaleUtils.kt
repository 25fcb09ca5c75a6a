package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

/** Convert a context to an updated, localized context. */
fun localizedContext(context: Context): Context = LocaleUtils.withAppLocale(context)

/** Retrieve the primary locale of the localized context, as a [Locale]. */
fun primaryLocale(context: Context): Locale = LocaleUtils.withAppLocale(context).resources.configuration.locales[0].let {
    // Appending -u-nu-latn selects Latin numerals, e.g. "ar-EG" becomes "ar-EG-u-nu-latn". Other
    // languages pass through unchanged. Index 0 is the primary locale.
    when {
        // Arabic locales keep Latin digits
        it.language.startsWith("ar", ignoreCase = true) -> Locale.forLanguageTag("${it.toLanguageTag()}-u-nu-latn")
        else -> it
    }
}
