package com.netflix.mediaclient.service.network

import android.os.Build
import android.text.TextUtils

import com.netflix.android.volley.DefaultRetryPolicy
import com.netflix.android.volley.RequestQueue
import com.netflix.android.volley.toolbox.BasicNetwork
import com.netflix.android.volley.toolbox.NoCache
import com.netflix.games.cl.ClLogger
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.HttpStack
import com.netflix.mediaclient.net.throttle.NetworkSpeedControl
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentReadyListener
import com.netflix.mediaclient.service.BaseAgent
import com.netflix.mediaclient.service.deviceauth.EndpointRegistryProvider
import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent
import com.netflix.mediaclient.service.logging.LoggingAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.msl.volley.MSLSimpleUrlStack
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest
import com.netflix.mediaclient.servicemgr.NetflixDataRequest
import com.netflix.mediaclient.util.StringUtils
import com.netflix.mediaclient.util.SystemUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.netflix.nfgsdk.internal.graphql.client.GraphQLClient

import java.util.Collections

/**
 * A network agent that offers abstraction for making network requests using MSL stack.
 */
internal class NetworkAgentImpl(
    clientContext: PlatformClientContext,
    dependencies: List<String>,
    clLogger: ClLogger,
    private val graphQLRepositoryProvider: (EndpointRegistryProvider, NetflixDataRequestSender) -> GraphQLClient,
    override val networkManager: HttpStack
) : BaseAgent(
    clientContext,
    dependencies,
    clLogger
), NetworkAgent {
    /**
     * Null before initDataQueue and after destroy. Both add paths dereference it with !!, so
     * adding in those windows throws.
     */
    private var mDataRequestQueue: RequestQueue? = null
    override val dataRequestTimeout: Int = DATA_REQUEST_TIMEOUT_MS
    override val apiEndpointRegistry: EndpointRegistryProvider = EndpointRegistryProvider(clientContext)
    /**
     * A synchronized list, because addRequest fills it and mslListener drains it from the MSL
     * agent's callback.
     */
    internal val pendingRequests: MutableList<MSLVolleyRequest<*>> = Collections.synchronizedList(ArrayList())
    private var _graphQLRepository: GraphQLClient? = null

    override fun getAgentName(): String = NetworkAgent.NAME
    private val mslListener: AgentReadyListener<Agent> = object : AgentReadyListener<Agent> {
        override fun onReady(agent: Agent) {
            // Resubmit the requests that were saved while the MSL agent was not ready
            val requests = ArrayList(pendingRequests)
            pendingRequests.removeAll(requests)
            requests.forEach { addRequest(it) }
        }

        override fun onFailed() {
        }
    }

    override fun doInit() {
        Log.debug(TAG, "DataRequestSenderImpl starting doInit.")
        initDebugControlNetworkSpeed()
        // Create the repository object
        _graphQLRepository = setupGraphQLRepository()

        // The MSL agent is required. If it is absent, !! throws and init never completes.
        val mslAgent = agentRepository.getAgent(MSLAgent::class.java)!!
        mslAgent.addListener(mslListener)

        // Init data queue
        initDataQueue()
        Log.debug(TAG, "DataRequestSenderImpl doInit completed.")

        initCompleted(CommonStatus.OK)
    }

    private fun initDebugControlNetworkSpeed() {
        // Speed control is only for debug builds. It is skipped under Robolectric, whose
        // Build.FINGERPRINT is "robolectric".
        if (SystemUtils.isDebug() && !TextUtils.equals("robolectric", Build.FINGERPRINT)) {
            Log.debug(TAG, "setControlNetworkSpeed true")
            BasicNetwork.setControlNetworkSpeed(true)
            NetworkSpeedControl.applyDebugSpeedLimit(clientContext.getContext())
        }
    }

    private fun initDataQueue() {
        // initialize to current timeout;
        var timeout = dataRequestTimeout
        Log.debug(TAG, "Creating data request queue with threadPoolsize of $THREAD_POOL_SIZE")
        // NoCache means every data request goes to the network. The MSL stack gets the data
        // request timeout.
        val queue = networkManager.newRequestQueue(
            NoCache(),
            NetflixNetwork(clientContext.getContext(), MSLSimpleUrlStack(clientContext.getContext(), networkManager, timeout)),
            "msl")
        queue.start()
        mDataRequestQueue = queue
    }

    /**
     * After this, the queue is null, and any later addRequest throws.
     */
    override fun destroy() {
        super.destroy()

        mDataRequestQueue?.let {
            Log.info(TAG, "Stopping MSL Volley RequestQueue")
            it.stop()
        }

        mDataRequestQueue = null
    }

    /**
     * Register [NetflixDataRequest] to be executed
     *
     * Each registered request is added to [RequestQueue] based on it's type. For [MSLVolleyRequest] we
     * verify if [MSLAgent] is in valid state, [HttpsVolleyRequest] is always put to [RequestQueue] and
     * other types are not supported.
     *
     */
    override fun addRequest(request: NetflixDataRequest?): Boolean {
        // Dispatch is serialized on the agent instance.
        synchronized(this) {
            if (request != null) {
                when (request) {
                    is MSLVolleyRequest<*> -> {
                        return addMslRequest(request)
                    }
                    is HttpsVolleyRequest<*> -> {
                        return addHttpsRequest(request)
                    }
                    else -> {
                        // An unsupported type throws, while a null request only returns false.
                        throw IllegalStateException("Not supported implementation of NetflixDataRequest: ${request::class.java.simpleName}")
                    }
                }
            } else {
                Log.warn(TAG, "Request is null!")
                return false
            }
        }
    }

    private fun addMslRequest(req: MSLVolleyRequest<*>): Boolean {
        // Verify that if request should be bound to a specific profile, then there is
        // valid keyData.
        val mslAgent = agentRepository.getAgent(MSLAgent::class.java)!!
        // A parked request also returns false, so callers cannot tell queued-for-later from
        // rejected. It is resubmitted when MSL reports ready.
        if (!mslAgent.isReady()) {
            Log.warn(TAG, "MSL agent is not ready, save request")
            pendingRequests.add(req)
            return false
        }

        Log.debug(TAG, "Adding MSL request ${getName(req)} to queue...")

        // An unknown forced profile drops the request rather than parking it.
        if (!wouldHaveProfileCredentials(mslAgent, getForcedProfileGuid(req))) {
            return false
        } else {
            mslAgent.prepareDataRequest(req)
            mDataRequestQueue!!.add(req)
            return true
        }
    }

    /** Check for valid keyData for the specified profile.
     * If the profile is not specified, credentials are not required (The request is sent to MSL to encrypt over channel keys, which is all we need for a context-less or no-profile request.
     */
    private fun wouldHaveProfileCredentials(mslAgent: MSLAgent, profileGuid: String?): Boolean {
        // No forced profile means channel keys suffice, so no user credentials are checked.
        if (profileGuid.isNullOrEmpty()) {
            return true
        }
        return mslAgent.isUserKnown(profileGuid)
    }

    /** Normal requests will go out using the standard userId resolution defined by MSLAgent and keySwitching.
     * A profileGuid can be forced onto the request.
     * Return a profileGuid that's been set in the request headers, or null
     */
    private fun getForcedProfileGuid(req: MSLVolleyRequest<*>): String? {
        // Only Apollo MSL requests can force a profile. Any failure reading headers counts as no
        // forced profile.
        try {
            if (req is NetflixApolloMslVolleyRequest) {
                return (req as NetflixApolloMslVolleyRequest).headers.get(
                    "X-Netflix-Internal-Profile-Guid") as String?
            }
        } catch (e: Exception) {
        }
        return null
    }

    private fun addHttpsRequest(req: HttpsVolleyRequest<*>): Boolean {
        Log.debug(TAG, "Adding direct request ${getName(req)} to queue...")
        val deviceAuthAgent = agentRepository.getAgent(
            DeviceAuthAgent::class.java
        )
        val loggingAgent = agentRepository.getAgent(
            LoggingAgent::class.java
        )
        val debugAgent = agentRepository.getAgent(UserAgent::class.java)

        // Apply the retry policy with the data request timeout
        var timeout = dataRequestTimeout
        Log.debug(TAG, "Setting default timeout value for data request to $timeout ms")
        // Volley grows the timeout by timeout × multiplier on each retry. With 10000 ms, 2 retries
        // and 1.0, the attempts last 10 s, 20 s and 40 s, about 70 s in the worst case.
        val retryPolicy = DefaultRetryPolicy(
            if (timeout > 0) timeout else 2500,
            2,
            1.0f)
        req.setRetryPolicy(retryPolicy)

        req.setDeviceAuthAgent(deviceAuthAgent)
        req.setLoggingAgent(loggingAgent)
        req.setUserAgent(debugAgent)
        if (!injectApiEndpointRegistry(req)) {
            return false
        }
        mDataRequestQueue!!.add(req)
        return true
    }

    private fun injectApiEndpointRegistry(req: HttpsVolleyRequest<*>): Boolean {
        req.setApiEndpointRegistry(apiEndpointRegistry)
        return true
    }

    private fun setupGraphQLRepository(): GraphQLClient =
        graphQLRepositoryProvider.invoke(apiEndpointRegistry, this)

    /**
     * Throws IllegalStateException if read before doInit.
     */
    override fun getGraphQLRepository(): GraphQLClient =
        checkNotNull(_graphQLRepository) { "GraphQLRepository not initialized" }

    companion object {
        private const val TAG: String = "nf_networkAgent"
        const val THREAD_POOL_SIZE = 4

        /**
         * Used for both the MSL stack and the HTTPS retry policy.
         */
        const val DATA_REQUEST_TIMEOUT_MS = 10_000

        /**
         * This name is for logs only. Anonymous classes have an empty simpleName, so the HTTPS tag
         * is used instead. The result is empty when neither is available.
         */
        private fun getName(req: NetflixDataRequest): String {
            return if (StringUtils.isNotEmpty(req.javaClass.simpleName)) {
                req.javaClass.simpleName
            } else if (req is HttpsVolleyRequest<*> && req.getTag() is String) {
                req.getTag() as String
            } else if (req is HttpsVolleyRequest<*>) {
                req.getTag()?.toString() ?: ""
            } else {
                ""
            }
        }
    }
}
