package com.netflix.mediaclient.util

/** Separators used when joining pieces of user-facing text. */
object TextSeparators {
    /** Starts the next piece on a new line. */
    const val LINE = "\n"

    /** Between a message and its error-code line. */
    const val separator = LINE

    const val SEPARATOR = LINE
}
