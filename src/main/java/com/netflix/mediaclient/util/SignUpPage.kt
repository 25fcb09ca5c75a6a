package com.netflix.mediaclient.util

import android.content.Context

/**
 * The sign-up page's address. It is named nowhere in the code (no constant, no configuration
 * field), so asking for it throws saying so. [WebViewHelper.buildUrl] adds the auto-login token.
 */
object SignUpPage {
    fun getUrl(context: Context): String =
        throw UnsupportedOperationException("the sign-up page's address is named nowhere in the code")
}
