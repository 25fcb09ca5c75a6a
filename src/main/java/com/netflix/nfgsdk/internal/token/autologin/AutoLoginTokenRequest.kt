/*
 * Wraps one AutoLoginTokenCreator per request; fetch suspends for its createAutoLoginToken call
 * and repacks the status and the nullable token into a Result.
 */
package com.netflix.nfgsdk.internal.token.autologin

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.request.autologin.AutoLoginTokenCreator
import com.netflix.nfgsdk.internal.token.TokenStatus
import com.netflix.nfgsdk.internal.graphql.data.type.TokenScope

/** An auto-login token for [scope], made by [AutoLoginTokenCreator] (the CreateAutoLoginToken mutation). */
class AutoLoginTokenRequest(userAgent: UserAgent, scope: TokenScope) {
    /**
     * Built once, so every fetch on this request reuses the same user agent and scope.
     */
    private val creator = AutoLoginTokenCreator(userAgent, scope)

    data class Result(val status: TokenStatus, val token: String?)

    suspend fun fetch(): Result = creator.createAutoLoginToken().let { Result(it.status, it.token) }
}
