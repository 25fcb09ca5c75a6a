package com.netflix.mediaclient.ui.auth.login.phone

/** A row of the country selector: the country, and whether it is where the player is. */
data class PhoneCodeListWrapper(
    val phoneCode: PhoneCode,
    val currentLocation: Boolean
)
