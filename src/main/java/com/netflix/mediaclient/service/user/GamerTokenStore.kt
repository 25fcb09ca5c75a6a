package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.util.PreferenceUtils

/** The gamer access token each profile was last given, kept in the preferences by profile guid. */
class GamerTokenStore(private val context: Context) {
    fun save(profileGuid: String, token: String?) = PreferenceUtils.putString(context, KEY_PREFIX + profileGuid, token)

    fun getToken(profileGuid: String): String? = PreferenceUtils.getString(context, KEY_PREFIX + profileGuid, null)

    companion object {
        private const val KEY_PREFIX = "useragent_gamer_token_"
    }
}
