package com.netflix.mediaclient.util

import android.text.Html
import android.text.Spanned

/** Parses the HTML of a string resource into styled text. */
object HtmlUtils {
    @JvmStatic
    fun fromHtml(html: String): Spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
}
