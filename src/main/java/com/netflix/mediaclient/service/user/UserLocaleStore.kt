package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.util.l10n.UserLocale
import java.util.Locale

/**
 * The language of the SDK's screens: the started user agent's current app language (the profile's
 * primary language when set), else the device's.
 */
class UserLocaleStore private constructor() {
    fun getUserLocale(): UserLocale {
        // only a started user agent knows the profile (a failed start leaves it unstarted)
        val userAgent = NetflixPlatformProvider.netflixPlatformProperty?.getAgentRepository()?.getAgent(UserAgent::class.java)
            ?.takeIf { it.isReady() }
        return UserLocale(userAgent?.getCurrentAppLanguage() ?: Locale.getDefault().toLanguageTag())
    }

    fun getCurrentLanguage(): UserLocale = getUserLocale()

    fun currentLanguage(): UserLocale = getUserLocale()

    fun getCurrentAppLocale(): UserLocale = getUserLocale()

    companion object {
        private val instance = UserLocaleStore()

        @JvmStatic
        fun getInstance(context: Context): UserLocaleStore = instance

        @JvmStatic
        fun get(context: Context): UserLocaleStore = instance
    }
}

typealias UserLocaleRepository = UserLocaleStore

object UserLocaleStoreFactory {
    @JvmStatic
    fun get(context: Context): UserLocaleStore = UserLocaleStore.getInstance(context)
}
