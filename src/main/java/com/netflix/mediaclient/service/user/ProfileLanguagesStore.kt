/*
 * Saves a set of strings as one comma-joined preference value and splits it back into a set on
 * read.
 */
package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** The primary languages of the signed-in account's profiles, kept in the preferences after a sign-in. */
class ProfileLanguagesStore private constructor(private val context: Context) {
    fun saveLanguages(languages: Set<String>) = PreferenceUtils.putString(context, KEY_LANGUAGES, languages.joinToString(","))

    /**
     * Empty pieces are dropped, so a missing key or empty value reads as an empty set.
     */
    fun getLanguages(): Set<String> =
        PreferenceUtils.getString(context, KEY_LANGUAGES, null)?.split(",")?.filter { it.isNotEmpty() }?.toSet() ?: emptySet()

    companion object {
        private const val KEY_LANGUAGES = "useragent_profile_languages"

        // Each call returns a new store on the application context.
        @JvmStatic
        fun getInstance(context: Context): ProfileLanguagesStore = ProfileLanguagesStore(context.applicationContext)
    }
}
