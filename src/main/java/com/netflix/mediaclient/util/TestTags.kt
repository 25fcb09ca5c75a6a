package com.netflix.mediaclient.util

import androidx.compose.ui.Modifier

/** [modifier] with the test tag [tag], as [Modifier.withTestTag] adds it. */
fun withTestTag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
