/*
 * Handles start-up when MSL knows the last user. It runs an SSO check unless the SDK config
 * disables SSO, then refreshes the profiles, which reports OK.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.AgentRepository as ServiceManager
import com.netflix.mediaclient.service.user.getSsoManager
import com.netflix.mediaclient.service.user.isSsoDisabled
import kotlinx.coroutines.launch

class LastKnownUserIsValidHandler(
    serviceManager: ServiceManager
) : BaseInitializationHandler(serviceManager) {
    init {
        Log.d("nf_userAgent_init_LastKnownUserIsValid", "LastKnownUserIsValidHandler::");
    }

    override fun doInitialize() {
        Log.d("nf_userAgent_init_LastKnownUserIsValid", "User is known to MSL...");
        // The flag is read before the coroutine starts, so the coroutine uses the value from the
        // moment of this call.
        val disableSso = sdkConfigAgent().isSsoDisabled();
        Log.v("nf_userAgent_init_LastKnownUserIsValid", "doInitialize disableSso=%b", disableSso);
        // Runs on the base scope's IO dispatcher, not the main thread.
        launch {
             if (!disableSso) {
                val ssoManager = userAgent().getSsoManager()
                ssoManager.checkSso();
            }
            refreshProfileList();
        }
    }

    companion object
}
