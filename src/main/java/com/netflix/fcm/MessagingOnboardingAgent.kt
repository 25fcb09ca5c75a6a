/*
 * Sets up push messaging as a service agent and then feeds push token, notification permission and
 * login state to a listener. doInit switches two manifest components by the onboarding flag and
 * initializes Firebase. It then fetches and registers credentials in a background coroutine before
 * reporting completion. startListening can run once per process and merges a token state flow, a
 * permission state flow and the login flow into deduplicated, debounced triples. The foreground
 * and consent collectors write into those two state flows, and requestPushToken supplies the
 * tokens.
 */
package com.netflix.fcm

import android.content.ComponentName
import android.content.pm.PackageManager
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.PushServiceInitialized
import com.netflix.cl.model.event.discrete.PushTokenRequested
import com.netflix.games.cl.ClLogger
import com.netflix.games.messaging.push.PermissionProvider
import com.netflix.games.messaging.push.TokenChangeListener
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.userLoggedInFlow
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * The constructor is private, so outside code gets instances only through create, which always
 * uses the default FirebaseInitializerImpl.
 */
class MessagingOnboardingAgent private constructor(
    platformClientContext: PlatformClientContext,
    agentsToWaitFor: List<String>,
    clLogger: ClLogger,
    private val initializer: FirebaseInitializer = FirebaseInitializerImpl()
) : ServiceAgent(
    platformClientContext,
    agentsToWaitFor,
    clLogger,
    Dispatchers.IO + SupervisorJob() + CoroutineName("NgpMessagingInitializer")
),
    CoroutineScope {
    private val appContext = platformClientContext.getContext()
    override fun getAgentName(): String =
        "MessagingOnboardingAgent"
    /**
     * Assigned only inside the coroutine launched by doInit, so reading it before that coroutine
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var credentialsFetcher: CredentialsFetcher

    /**
     * Computed on first access and then cached, so doInit and startListening act on the same flag
     * value even if the flag source changes later.
     */
    private val firebaseOnboardingEnabled by lazy {
        FirebaseFlags.isOnboardingEnabled()
    }

    override fun doInit() {
        Log.d("nf_MessagingOnboardingAgent", "Firebase onboarding enabled? = $firebaseOnboardingEnabled")

        val pm = appContext.packageManager

        val messagingComponent = ComponentName(appContext, NgpMessagingService::class.java)
        // Both components are set on every init, enabled or disabled by the flag; DONT_KILL_APP
        // keeps the running process alive while the setting changes.
        pm.setComponentEnabledSetting(
            messagingComponent,
            if (firebaseOnboardingEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        val receiverComponent = ComponentName(appContext, NotificationDismissActionReceiver::class.java)
        pm.setComponentEnabledSetting(
            receiverComponent,
            if (firebaseOnboardingEnabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
            else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // With onboarding off, init finishes at once with OK and nothing else is set up.
        if (!firebaseOnboardingEnabled) {
            return initCompleted(CommonStatus.OK)
        }

        val initializationResult = initializer.initialize(appContext)
        if (initializationResult.status.isFailure) {
            val statusCode = initializationResult.status.statusCode
            logInitFailure(statusCode)

            // A failed initialization throws only in debug builds; otherwise it is logged and init
            // still finishes with OK.
            if (DebugUtils.isDebugBuild()) {
                throw IllegalStateException(initializationResult.status.message)
            }

            return initCompleted(CommonStatus.OK)
        }

        // Credentials are fetched and registered off the calling thread, and initCompleted waits
        // until that is done. It reports OK even when registration fails, in which case the
        // failure is only logged.
        launch {
            credentialsFetcher = CredentialsFetcher(
                appContext,
                getGraphQLRepository(),
                clLogger
            )
            val firebaseCredentials = credentialsFetcher.fetch()
            Log.d("nf_MessagingOnboardingAgent", "Got FirebaseCredentials ${firebaseCredentials != null}")
            val result = initializer.registerCredentials(appContext, firebaseCredentials)
            when (result.status.isSuccess) {
                true -> clLogger.log(PushServiceInitialized(true, null))
                false -> logInitFailure(result.status.statusCode)
            }

            initCompleted(CommonStatus.OK)
        }
    }

    /**
     * Request a new push token
     */
    suspend fun requestPushToken(): String? {
        // On failure this logs a PushTokenRequested event with the status code's name and number
        // and the cause's stack trace, and returns null instead of throwing; filterNotNull in
        // startListening drops that null.
        val result = initializer.fetchToken()
        if (result.status.isFailure) {
            val statusCode = result.status.statusCode
            val cause = result.status.cause
            Log.e("nf_MessagingOnboardingAgent", "Push token request failed $statusCode")

            clLogger.log(PushTokenRequested(
                false,
                ErrorDetails(
                    statusCode.name,
                    statusCode.statusCode.toString(),
                    false,
                    cause?.stackTraceToString(),
                    null
                )
            ))
            return null
        }

        clLogger.log(PushTokenRequested(true, null))
        return result.value
    }

    /**
     * Start listening for push token updates and send them to the provided [TokenChangeListener],
     * together with the notification permission state and the login state of [userAgent].
     * The push token is requested again each time [foregroundFlow] reports that the application
     * came to the foreground, and [consentFlow] updates the permission state.
     */
    fun startListening(
        userAgent: UserAgent,
        tokenListener: TokenChangeListener,
        permissionProvider: PermissionProvider,
        foregroundFlow: Flow<Boolean>,
        consentFlow: Flow<Boolean>
    ) {
        Log.d("nf_MessagingOnboardingAgent", "Listen for messaging token changes?")
        // These checks come before the getAndSet below, so a call turned away for the flag or for
        // initialization leaves the one-shot guard unset, and a later call can still start
        // listening.
        if (!firebaseOnboardingEnabled) {
            Log.d("nf_MessagingOnboardingAgent", "... no. Firebase auto-onboarding disabled.")
            return
        }

        if (!initializer.isInitialized()) {
            Log.d("nf_MessagingOnboardingAgent", "... no. Firebase did not successfully initialize.")
            return
        }

        if (tokenListeningStarted.getAndSet(true)) {
            // Don't allow this to run twice
            Log.d("nf_MessagingOnboardingAgent", "... no. Token listening already started.")
            return
        }
        Log.d("nf_MessagingOnboardingAgent", "... yes. Start listening to messaging token changes.")

        // Latest push token and notification permission state, updated by the collectors below
        val tokenFlow = MutableStateFlow<String?>(null)
        // Seeded with the permission state at call time, so the combine has a permission value
        // before any consent or foreground event.
        val permissionFlow = MutableStateFlow(permissionProvider.isGranted())

        // Every distinct combination of token, permission and login state is passed on
        // to the listener, debounced
        launch {
            // No triple leaves until all three sources have a value. Example: a token at 0 ms and
            // a permission change at 500 ms give two distinct triples; debounce drops the first,
            // and the listener gets only the second at about 2500 ms.
            combineTransform(
                tokenFlow
                    .onStart {
                        // The first token is requested when collection starts; the StateFlow's
                        // initial null and any null from a failed request are removed below.
                        emit(requestPushToken())
                    }
                    .filterNotNull(),
                permissionFlow,
                userAgent.userLoggedInFlow()
                    .onStart { emit(userAgent.isUserLoggedIn()) }
            ) { token,
                hasPermission,
                isUserLoggedIn ->
                emit(Triple(token, hasPermission, isUserLoggedIn))
            }
                .distinctUntilChanged()
                .debounce(2000)
                .collect(TokenChangeCollector(tokenListener))
        }

        // The foreground listener collector
        launch {
            // Each true foreground value requests a fresh token and re-reads the permission; an
            // equal value written to a StateFlow does not re-emit.
            TrueOnlyFlow(foregroundFlow).collect(ForegroundCollector(this@MessagingOnboardingAgent, tokenFlow, permissionFlow, permissionProvider))
        }

        // The notification consent listener collector
        launch {
            // Consent values overwrite the permission state directly, so the latest consent event
            // or foreground re-read wins.
            consentFlow.collect(ConsentCollector(permissionFlow))
        }
    }

    private fun logInitFailure(status: StatusCode, cause: Throwable? = null) {
        Log.e("nf_MessagingOnboardingAgent", "Push service initialization failed $status")

        clLogger.log(PushServiceInitialized(false, ErrorDetails(
            status.name,
            status.statusCode.toString(),
            false,
            cause?.stackTraceToString(),
            null
        )))
    }

    companion object {
        /**
         * Kept in the companion, so the guard in startListening covers every instance in the
         * process.
         */
        private val tokenListeningStarted = AtomicBoolean(false)

        /** The platform's agent, waiting for [agentsToWaitFor], with the SDK's Firebase service. */
        fun create(context: PlatformClientContext, agentsToWaitFor: List<String>, clLogger: ClLogger) =
            MessagingOnboardingAgent(context, agentsToWaitFor, clLogger)
    }
}
