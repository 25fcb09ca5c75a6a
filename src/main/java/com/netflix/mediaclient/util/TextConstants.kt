package com.netflix.mediaclient.util

/** The text pieces the sign-in screens join messages with. */
object TextConstants {
    /** Between a message and its error-code line. */
    const val MESSAGE_SEPARATOR = TextSeparators.separator
}
