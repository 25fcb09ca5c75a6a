package com.netflix.mediaclient.util

/** Checks on the text a player types into a form. */
object StringValidator {
    /** Empty or only whitespace. */
    @JvmStatic
    fun isInvalid(value: String?): Boolean = value.isNullOrBlank()
}
