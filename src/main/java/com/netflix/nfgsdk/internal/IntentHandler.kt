package com.netflix.nfgsdk.internal

import android.content.Intent
import com.netflix.mediaclient.Log

/** The intent the game's activity was started with, handled when access is requested. TEMP: DeepLinkHandler once it is in the build. */
object IntentHandler {
    fun handle(intent: Intent?) {
        Log.d("nf_IntentHandler", "handle ${intent?.data}")
    }
}
