package com.netflix.nfgsdk.internal.profile

/** Gives the guid of the profile currently signed in, or null. */
fun interface ProfileProvider {
    fun profileGuid(): String?
}
