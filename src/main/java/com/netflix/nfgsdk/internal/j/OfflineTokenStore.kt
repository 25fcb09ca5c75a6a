/*
 * Persists one offline token in app preferences under a fixed key, implementing the TokenStorage
 * get, save and clear operations.
 */
package com.netflix.nfgsdk.internal.j

import android.content.Context

import com.netflix.mediaclient.util.PreferenceUtils

/**
 * Stores the offline token for a game in the preferences.
 */
class OfflineTokenStore(private val context: Context): TokenStorage {

  companion object {
    private const val KEY_OFFLINE_TOKEN = "pref_ngp_offlinetoken"
  }

  override fun getToken(): String {
    // Returns an empty string when no token has been saved.
    return PreferenceUtils.getStringPref(context, KEY_OFFLINE_TOKEN, "")
  }

  override fun saveToken(token: String) {
    PreferenceUtils.putStringPref(context, KEY_OFFLINE_TOKEN,  token)
  }

  override fun clearToken() {
    PreferenceUtils.putStringPref(context, KEY_OFFLINE_TOKEN, null)
  }
}
