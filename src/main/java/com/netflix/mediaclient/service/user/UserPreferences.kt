package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils
import java.util.Locale

/**
 * The app's language setting: the primary language of the profile activated last, else the
 * device's; cleared at logout.
 */
class UserPreferences private constructor(private val context: Context) {
    fun getLanguageSettings(): LanguageSettings =
        LanguageSettings(PreferenceUtils.getString(context, KEY_LANGUAGE, null) ?: Locale.getDefault().toLanguageTag())

    fun setPrimaryLanguage(language: String?) {
        if (!language.isNullOrEmpty()) PreferenceUtils.putString(context, KEY_LANGUAGE, language)
    }

    fun clear() = PreferenceUtils.remove(context, KEY_LANGUAGE)

    class LanguageSettings(private val language: String?) {
        fun getLanguage(): String? = language
    }

    companion object {
        private const val KEY_LANGUAGE = "useragent_app_language"

        @JvmStatic
        fun getInstance(context: Context): UserPreferences = UserPreferences(context.applicationContext)
    }
}

/** The store's name for the language setting. */
typealias LanguageManager = UserPreferences
