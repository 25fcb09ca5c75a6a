package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/** A test tag readable as the resource id in automated tests ([withTestTag]). */
fun Modifier.testTag(tag: String): Modifier = withTestTag(tag)
