package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag

/** [modifier] with the test tag [tag] (the id UI tests find the element by). */
fun withTag(modifier: Modifier, tag: String): Modifier = modifier.testTag(tag)

object ModifierUtils {
    fun testTag(modifier: Modifier, tag: String): Modifier = withTag(modifier, tag)
}
