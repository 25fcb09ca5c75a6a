package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

/**
 * Adds a testTag to the modifier so that it can be read as the "resource id" in automated tests.
 */
fun Modifier.withTestTag(tag: String): Modifier {
    // testTagsAsResourceId exposes the tag as a resource id; mergeDescendants = false keeps
    // children's semantics separate.
    return this
        .testTag(tag)
        .semantics(
            mergeDescendants = false,
            properties = {
                testTagsAsResourceId = true
            }
        )
}
