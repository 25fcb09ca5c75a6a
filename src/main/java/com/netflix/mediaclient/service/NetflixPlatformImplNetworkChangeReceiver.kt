/*
 * Whenever this receiver gets a broadcast, it reschedules the platform's agent timeout check to
 * run one second later.
 */
package com.netflix.mediaclient.service

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.netflix.mediaclient.Log

internal class NetflixPlatformImplNetworkChangeReceiver(private val platform: NetflixPlatformImpl) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        Log.i("nf_NetflixPlatformImpl", "mNetworkChangeReceiver onReceive")
        // Removing the pending run first merges a burst of broadcasts into a single check, one
        // second after the last one.
        platform.mHandler.removeCallbacks(platform.agentTimeoutChecker)
        platform.mHandler.postDelayed(platform.agentTimeoutChecker, 1000)
    }
}
