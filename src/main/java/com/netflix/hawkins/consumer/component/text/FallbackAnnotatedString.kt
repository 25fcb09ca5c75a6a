/*
 * Gives callers an AnnotatedString from either plain text, wrapped with no styles, or an existing
 * AnnotatedString.
 */
package com.netflix.hawkins.consumer.component.text

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString

@Composable
internal fun fallbackAnnotatedString(
    string: String
): AnnotatedString {
    @Suppress("UNUSED_VARIABLE")
    val context = LocalContext.current
    return AnnotatedString(string)
}

@Composable
internal fun fallbackAnnotatedString(
    annotatedString: AnnotatedString,
): AnnotatedString {
    @Suppress("UNUSED_VARIABLE")
    val context = LocalContext.current
    // Returns the given instance itself, unchanged.
    return annotatedString
}
