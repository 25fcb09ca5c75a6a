/*
 * Runs one step of user start-up in a coroutine scope on the IO dispatcher, and subclasses decide
 * what that step is. Calling setCallback stores the callback and then calls doInitialize.
 * Subclasses reach their agents through the lookup helpers and end by calling callback.onComplete,
 * either directly or through refreshProfileList. The callback is lateinit, so setCallback must run
 * before anything reads it.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRepository as ServiceManager
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.msl.MSLAgent
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserAgentImpl
import com.netflix.mediaclient.service.user.getUserSessionStore
import com.netflix.mediaclient.util.StringUtils
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

abstract class BaseInitializationHandler(
    protected var serviceManager: ServiceManager,
    override val coroutineContext: CoroutineContext = Dispatchers.IO + CoroutineName("BaseInitializationHandler")
) : InitializationHandler, CoroutineScope {
    /**
     * Filled with the session store's profile id when the object is constructed.
     */
    private var metricsCollector: String
    protected var collectorEnabled: Boolean
    protected lateinit var callback: InitCallback
        private set

    init {
        val userAgentImpl = serviceManager.getAgent(UserAgent::class.java) as UserAgentImpl
        metricsCollector = userAgentImpl.getUserSessionStore().getProfileId()
        // True only when that profile id is non-empty.
        collectorEnabled = StringUtils.isNotEmpty(metricsCollector)
    }

    /**
     * The callback is stored before doInitialize runs because subclasses call it from inside
     * doInitialize. The method is final, so subclasses cannot change this order.
     */
    final override fun setCallback(callback: InitCallback) {
        this.callback = callback
        doInitialize()
    }

    protected abstract fun doInitialize()

    /**
     * Each call asks the repository again and casts the result. The cast throws if the registered
     * agent is not a UserAgentImpl.
     */
    protected fun userAgent(): UserAgentImpl {
        return serviceManager.getAgent(UserAgent::class.java) as UserAgentImpl
    }

    protected fun sdkConfigAgent(): SdkConfigAgent {
        return serviceManager.getAgent(SdkConfigAgent::class.java) as SdkConfigAgent
    }

    protected fun mslAgent(): MSLAgent {
        return serviceManager.getAgent(MSLAgent::class.java) as MSLAgent
    }

    /**
     * The OK callback fires only after refreshProfiles(true) has returned, so callers see
     * completion after the profile list is refreshed.
     */
    protected suspend fun refreshProfileList() {
        Log.d("nf_userAgent_init", " refreshProfileList:: initialize user agent on response");
        val userAgentImpl = userAgent()
        userAgentImpl.refreshProfiles(true)
        Log.d("nf_userAgent_init", "UserAgent initialized...");
        callback.onComplete(CommonStatus.OK);
    }

    companion object
}
