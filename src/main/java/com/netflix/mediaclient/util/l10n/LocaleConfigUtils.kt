package com.netflix.mediaclient.util.l10n

import android.content.res.Configuration
import java.util.Locale

/** Applies the user's locale to a configuration ([LocaleUtils.applyLocale]). */
object LocaleConfigUtils {
    @JvmStatic
    fun applyLocale(config: Configuration, locale: Locale?): Configuration = LocaleUtils.applyLocale(config, locale)
}
