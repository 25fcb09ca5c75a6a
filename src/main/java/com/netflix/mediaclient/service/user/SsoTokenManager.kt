package com.netflix.mediaclient.service.user

import android.content.Context
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.user.request.CreateSsoTokenRequest
import com.netflix.mediaclient.service.user.request.SsoTokenRenewer
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The SSO token this device's Netflix games share (the NGP store's SSO blob): created after a
 * sign-in, renewed when a known user starts again (checkSso), deleted on logout or when signing in
 * with it failed. Another game on the device signs in with it (UserAgent.startSsoFlow).
 */
class SsoTokenManager(private val context: Context, private val agentRepository: AgentRepository) {
    private val store: NgpStoreApi
        get() = agentRepository.getNgpStore()

    suspend fun readSsoToken(): String? = suspendCoroutine { continuation ->
        store.readSsoStore(object : NgpStoreApi.ReadCallback<NgpStoreApi.NgpSsoStoreBlob?> {
            override fun isResponseValid(result: NgpStoreApi.NgpSsoStoreBlob?): Boolean = result?.ssoToken != null
            override fun onNgpStoreReadDone(result: NgpStoreApi.NgpSsoStoreBlob?) {
                continuation.resume(result?.ssoToken)
            }
        })
    }

    /** Asks the server for a token for the signed-in account and shares it. */
    suspend fun createSsoToken(client: GraphQLClient): Status {
        val result = CreateSsoTokenRequest(client).execute()
        result.token?.let { write(it) }
        Log.d(TAG, "createSsoToken status=${result.status}")
        return result.status
    }

    /** Renews the shared token; a renewed token replaces it. */
    suspend fun renewSsoToken(client: GraphQLClient): Status {
        val token = readSsoToken() ?: return CommonStatus.NO_SSO_TOKEN
        val result = SsoTokenRenewer(client, token).renew()
        result.token?.let { write(it) }
        Log.d(TAG, "renewSsoToken $result")
        return result.statusCode
    }

    fun deleteSsoToken(reason: String) {
        Log.d(TAG, "deleteSsoToken: $reason")
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
            writer = context.packageName
            creationTimeInMs = TimeProvider.clock.now()
        })
    }

    /** Signing in with the shared token failed: it is of no use any more. */
    fun reset(reason: String) = deleteSsoToken(reason)

    /** The signed-in account's shared token: renewed when there is one, else created. */
    suspend fun checkSso(): Status {
        val client = requireNotNull(agentRepository.getAgent(UserAgent::class.java)) { "no user agent" }.getGraphQLRepository()
        return if (readSsoToken() == null) createSsoToken(client) else renewSsoToken(client)
    }

    private fun write(token: String) {
        store.writeSsoStore(NgpStoreApi.NgpSsoStoreBlob().apply {
            ssoToken = token
            writer = context.packageName
            creationTimeInMs = TimeProvider.clock.now()
        })
    }

    companion object {
        private const val TAG = "nf_sso_SsoTokenManager"
    }
}
