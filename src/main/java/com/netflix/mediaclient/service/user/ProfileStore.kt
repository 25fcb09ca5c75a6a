package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.webclient.model.leafs.UserProfileImpl
import com.netflix.mediaclient.servicemgr.interface_.user.UserProfile
import com.netflix.mediaclient.util.PreferenceUtils
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/** The account's profiles in the preferences: a JSON list of each profile's own JSON form. */
object ProfileStore {
    private const val KEY_PROFILES = "useragent_userprofiles_data"

    fun parse(json: String?): MutableList<UserProfile>? = try {
        val array = JSONArray(json ?: return null)
        MutableList<UserProfile>(array.length()) { UserProfileImpl(array.getJSONObject(it)) }
    } catch (e: JSONException) {
        Log.e("nf_userAgent_manager", "Failed to parse the stored profiles", e)
        null
    }

    fun save(context: Context, profiles: List<UserProfile>?) {
        val json = profiles?.let { list -> JSONArray().apply { list.forEach { put(JSONObject(it.toString())) } }.toString() }
        PreferenceUtils.putString(context, KEY_PROFILES, json)
    }

    /** The profile still has to create the handle it needs. */
    fun isIncomplete(profile: UserProfile?): Boolean = ProfileHandleChecker.needsHandle(profile)
}
