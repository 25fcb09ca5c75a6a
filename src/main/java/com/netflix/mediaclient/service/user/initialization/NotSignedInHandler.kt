/*
 * Finishes start-up at once for a user who is not signed in, reporting OK without calling any
 * agent.
 */
package com.netflix.mediaclient.service.user.initialization

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.AgentRepository as ServiceManager

class NotSignedInHandler(
    serviceManager: ServiceManager
) : BaseInitializationHandler(serviceManager) {
    override fun doInitialize() {
        Log.d("nf_userAgent_init_not_signed_in",
            "No profile ID, user is not logged in, try to sign in using SSO token if exist");
        // This runs synchronously inside setCallback, so the caller gets completion before
        // setCallback returns.
        callback.onComplete(CommonStatus.OK);
        return;
    }

    init {
        Log.d("nf_userAgent_init_not_signed_in", "UserNotSignedInHandler::");
    }

    companion object
}
