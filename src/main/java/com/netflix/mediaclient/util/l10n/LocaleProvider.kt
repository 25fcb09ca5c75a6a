package com.netflix.mediaclient.util.l10n

import android.content.Context
import java.util.Locale

object LocaleProvider {
    /** The locale texts are shown in for [context] ([primaryLocale]). */
    fun localeOf(context: Context): Locale = primaryLocale(context)
}
