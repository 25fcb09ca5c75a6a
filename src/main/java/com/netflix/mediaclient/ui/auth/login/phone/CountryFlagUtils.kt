package com.netflix.mediaclient.ui.auth.login.phone

/** Where a country's flag image is found. */
object CountryFlagUtils {
    /** No flag asset location is named anywhere in the code, so there is no image to load. */
    fun getCountryFlagAssetUrl(countryCode: String): String? = null
}
