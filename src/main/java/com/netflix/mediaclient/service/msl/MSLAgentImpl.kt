package com.netflix.mediaclient.service.msl

import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.logging.ExceptionReporter
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.network.NetworkAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.securestore.MslConstants
import com.netflix.mediaclient.util.HeaderBuilder
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.msl.MslException
import com.netflix.msl.client.config.ClientHost
import com.netflix.msl.client.config.CryptoProvider
import com.netflix.msl.client.config.NetworkProvider
import com.netflix.msl.client.config.StoreProvider
import com.netflix.msl.client.store.MslStore
import com.netflix.msl.io.MslEncoderFactory
import com.netflix.msl.msg.MslControl

/**
 * The MSL agent: starts once the device auth agent has the device's ESN, keeps the MSL token store
 * (master token, user ID tokens per profile) and readies the data requests: each MSL request goes
 * to the GraphQL endpoint (GraphQL requests) or the MSL API endpoint of the network agent's
 * registry, with the client's headers (HeaderBuilder). It is the MSL client's host (profile, network, persistence).
 *
 * The MSL library here is the stand-in (stubs/com/netflix/msl), which carries payloads unchanged
 * and does no entity authentication or key exchange: its MslControl issues the master token and
 * the user ID tokens itself, and the appboot exchange (HttpsAppbootClient) is not part of the start.
 */
class MSLAgentImpl(
    clientContext: com.netflix.nfgsdk.internal.PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
) : BaseAgent(clientContext, dependencies, clLogger), MSLAgent, ClientHost {
    private lateinit var esnProvider: EsnProvider
    private val store: MslStore by lazy { MslStore(context, this, MslEncoderFactory()) }

    /** The profile the requests go out for after a switch the server accepted; null before any switch. */
    @Volatile
    private var switchedProfileGuid: String? = null

    /** The switch prepared but not yet accepted: from user ID to profile GUID. */
    @Volatile
    private var pendingSwitch: Pair<String?, String>? = null

    override fun getAgentName(): String = NAME

    override fun doInit() {
        val deviceAuth = checkNotNull(agentRepository.getAgent(DeviceAuthAgent::class.java)) { "DeviceAuthAgent not found" }
        esnProvider = deviceAuth.getEsnProvider()
        Log.d(TAG, "MSL client for ESN ${esnProvider.getEsn()}")
        store.loadLastUserIdTokenContext()
        initCompleted(CommonStatus.mSuccess)
    }

    private fun networkAgent(): NetworkAgent =
        checkNotNull(agentRepository.getAgent(NetworkAgent::class.java)) { "NetworkAgent not found" }

    private fun userAgent(): UserAgent? = agentRepository.getAgent(UserAgent::class.java)

    override val mslMasterToken: String?
        get() = if (store.getMasterToken() == null) null else store.getEncodedMasterToken()

    override fun isUserKnown(userId: String?): Boolean = userId != null && store.getUserIdToken(userId) != null

    override fun hasUserIdToken(): Boolean = isUserKnown(getCurrentProfileGuid())

    override fun prepareDataRequest(request: NetflixDataRequest) {
        if (request !is MSLVolleyRequest<*>) return
        // the request's MSL exchange leaves the master token and the user's ID token in the store
        MslControl.receiveTokens(store, userAgent()?.getMSLUserCredentialRegistry()?.getUserId())
        val registry = networkAgent().apiEndpointRegistry
        val url = if (request is GraphQLMSLVolleyRequest) registry.getGraphQLApiUri() else getNetworkProvider().getGroovyApiUri(esnProvider.getEsn())
        request.setUrl(url.toExternalForm())
        HeaderBuilder.addHeaders(context, request.headers, MslConstants.getPrefix(), userAgent()?.getCurrentAppLanguage())
    }

    @Throws(MslException::class)
    override fun updateUserId(oldUserId: String, newUserId: String) {
        store.renameUserId(oldUserId, newUserId)
    }

    override fun sign(data: ByteArray): ByteArray {
        val masterToken = checkNotNull(store.getMasterToken()) { "No MSL master token to sign with" }
        return store.getCryptoContext(masterToken).sign(data)
    }

    override fun prepareProfileSwitch(userId: String?, profileGuid: String) {
        pendingSwitch = userId to profileGuid
    }

    override fun completeProfileSwitch(profileGuid: String, pin: String?) {
        val pending = pendingSwitch
        if (pending == null || pending.second != profileGuid) {
            Log.w(TAG, "completeProfileSwitch: no switch to $profileGuid was prepared")
            return
        }
        pendingSwitch = null
        switchedProfileGuid = profileGuid
    }

    override fun logout() {
        store.removeUserIdTokens()
        store.clearUserIdTokenContext()
        pendingSwitch = null
        switchedProfileGuid = null
    }

    // ClientHost: what the MSL client and its token store ask of their host.

    override fun getCurrentProfileGuid(): String? = switchedProfileGuid ?: userAgent()?.getCurrentProfileGuid()

    override fun performMslLogout() = logout()

    override fun getLastUserId(): String? = getMslUserCredentialRegistryUserId()

    override fun getMslUserCredentialRegistryUserId(): String? =
        runCatching { userAgent()?.getMSLUserCredentialRegistry()?.getUserId() }.getOrNull()

    override fun getNetworkProvider(): NetworkProvider = NetworkProviderImpl(networkAgent())

    override fun getDataPersistenceProvider(): StoreProvider = PreferencesStoreProvider()

    override fun clearAllAuthorizationTokens() {
        store.clear()
    }

    override fun logHandledException(message: String?, cause: Throwable?, relatedInformation: MutableMap<String, String>?, logToAllClients: Boolean) {
        Log.e(TAG, message ?: "MSL error", cause)
        ExceptionReporter.report(cause ?: IllegalStateException(message))
    }

    // Key exchange, crypto and ESN migration belong to the MSL library's key exchange, which the
    // stand-in does not do.

    override fun requestEsnMigrationWhenPossible() = throw UnsupportedOperationException(NO_KEY_EXCHANGE)

    override fun restorePreviousStateOnEsnMigrationFailure(currentEsn: String?) = throw UnsupportedOperationException(NO_KEY_EXCHANGE)

    override fun getEsnFromEsnMigrationProvider(currentEsn: String?): String = throw UnsupportedOperationException(NO_KEY_EXCHANGE)

    override fun getKeyRequestData(): com.netflix.msl.b.getMetrics = throw UnsupportedOperationException(NO_KEY_EXCHANGE)

    override fun getCryptoManagerProvider(name: String?): CryptoProvider = throw UnsupportedOperationException(NO_KEY_EXCHANGE)

    override fun getCryptoManagerProvider(): CryptoProvider = throw UnsupportedOperationException(NO_KEY_EXCHANGE)

    /** The MSL stores, kept in the app's preferences. */
    private inner class PreferencesStoreProvider : StoreProvider {
        override fun loadRsaStore(): String? = PreferenceUtils.getString(context, PREF_RSA_STORE, null)

        override fun saveRsaStore(str: String?) = PreferenceUtils.putString(context, PREF_RSA_STORE, str)

        override fun loadEccStore(): String? = PreferenceUtils.getString(context, PREF_ECC_STORE, null)

        override fun saveEccStore(str: String?) = PreferenceUtils.putString(context, PREF_ECC_STORE, str)

        override fun loadMslStore(): String? = PreferenceUtils.getString(context, PREF_MSL_STORE, null)

        override fun saveMslStore(storeString: String?) = PreferenceUtils.putString(context, PREF_MSL_STORE, storeString)
    }

    companion object {
        const val NAME = "MSLAgent"
        private const val TAG = "nf_msl_agent"
        private const val NO_KEY_EXCHANGE = "The MSL stand-in does no key exchange"
        private const val PREF_RSA_STORE = "nf_msl_rsa_store"
        private const val PREF_ECC_STORE = "nf_msl_ecc_store"
        private const val PREF_MSL_STORE = "nf_msl_store"
    }
}
