/*
 * Picks between opening a URL and a fallback from an auto-login token response, using the token as
 * the URL only when the status is Ok.
 */
package com.netflix.mediaclient.ui.menu

import com.netflix.nfgsdk.internal.service.StatusCode
import com.netflix.nfgsdk.internal.service.autologin.AutoLoginTokenRequest

internal class AutoLoginTokenOpenUrl(
    private val autoLoginToken: AutoLoginTokenRequest.Response,
    private val onOpenUrl: (String) -> Unit,
    private val onFallbackUrl: () -> Unit,
) {
    fun run() {
        // Any status other than Ok yields null, which the next step treats the same as a missing
        // token.
        val url = when (autoLoginToken.status()) {
            StatusCode.Ok -> autoLoginToken.token()
            else -> null
        }
        when {
            // Null, empty and whitespace-only tokens all go to onFallbackUrl; for example, an Ok
            // status with the token "  " falls back.
            url.isNullOrBlank() -> onFallbackUrl()
            else -> onOpenUrl(url)
        }
    }
}
