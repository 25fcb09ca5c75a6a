package com.netflix.games.messaging.deeplinks.errors

import com.netflix.games.Error
import com.netflix.games.messaging.deeplinks.remote.GenerateLink.Companion.isMalformedUrlError
import com.netflix.games.messaging.deeplinks.remote.GetLinkContext.Companion.isInvalidBase64Error

/** A created link whose URL the server gave malformed ([com.netflix.games.messaging.deeplinks.remote.GenerateLink]). */
internal object MalformedUrlError {
    fun isMalformedUrl(error: Error): Boolean = error.isMalformedUrlError()
}

/** A link context whose payload is not Base64 ([com.netflix.games.messaging.deeplinks.remote.GetLinkContext]). */
internal object MalformedPayloadError {
    fun isMalformedPayload(error: Error): Boolean = error.isInvalidBase64Error()
}
