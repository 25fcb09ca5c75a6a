package com.netflix.mediaclient.util

import android.content.Context
import androidx.compose.ui.Modifier
import com.netflix.nfgsdk.R

// The test tags, view names and resources the game menu, discovery and depp screens reach under
// these names: each tag is [withTestTag].

object TestTags {
    fun set(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}

object ModifierTags {
    fun tag(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)
}

fun Modifier.withTag(tag: String): Modifier = withTestTag(tag)

fun Modifier.testTagAsId(tag: String): Modifier = withTestTag(tag)

fun Modifier.tagged(tag: String): Modifier = withTestTag(tag)

fun tagModifier(modifier: Modifier, tag: String): Modifier = modifier.withTestTag(tag)

/** A tile's or section's view name, carried as its test tag. */
fun withViewName(modifier: Modifier, viewName: String): Modifier = modifier.withTestTag(viewName)

/** The drawables the discovery home shows from the theme: the collapsed play button's chevron. */
object ThemeValues {
    fun chevronRight(context: Context): Int = R.drawable.ic_hawkins_arrow_right_linear
}

/** The game's own launcher icon, as the profile gate shows it. */
object AppIconUtils {
    fun getAppIconRes(context: Context): Int = context.applicationInfo.icon
}

/** The game's own launcher icon, as the discovery billboard shows it. */
object GameIconUtils {
    fun getIconResId(context: Context): Int = context.applicationInfo.icon
}
