package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/** Test tags on modifiers ([withTestTag]). */
object ComposeTestTags {
    fun applyTestTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}
