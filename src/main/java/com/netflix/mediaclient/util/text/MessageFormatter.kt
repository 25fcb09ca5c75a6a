package com.netflix.mediaclient.util.text

import android.content.Context
import androidx.annotation.StringRes

/** Fills the named `{key}` arguments of a string resource; a null value leaves an empty text. */
object MessageFormatter {
    fun format(@StringRes resId: Int, context: Context, vararg args: Pair<String, String?>): String =
        args.fold(context.getString(resId)) { text, (key, value) -> text.replace("{$key}", value.orEmpty()) }
}
