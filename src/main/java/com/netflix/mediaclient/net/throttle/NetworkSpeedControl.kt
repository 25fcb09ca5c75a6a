/*
 * Stores a chosen debug network speed in preferences and applies it as the throttle for
 * ControlledInputStream; setDebugSpeed writes the value under the same key that
 * applyDebugSpeedLimit reads back.
 */
package com.netflix.mediaclient.net.throttle

import android.content.Context
import com.netflix.android.volley.toolbox.ControlledInputStream
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.PreferenceUtils

object NetworkSpeedControl {
    private const val TAG = "nf_networkSpeedControl"

    @JvmStatic
    public fun applyDebugSpeedLimit(context: Context) {
        val key = "debug_network_speed_key"
        // With no stored value, this falls back to NoLimit's value.
        val currentLimit = PreferenceUtils.getIntPref(context, key, NetworkSpeedLimit.NoLimit.value)
        // Passing through fromValue turns the stored int into a known limit before its speed is
        // read.
        val seletectedLimit = NetworkSpeedLimit.fromValue(currentLimit).value
        val speedInBitsPerSecond = NetworkSpeedLimit.fromValue(seletectedLimit).speedInBitsPerSecond
        Log.d(TAG, "selected speedInBitsPerSecond = $speedInBitsPerSecond")
        ControlledInputStream.setNetworkSpeedInBitsPerSecond(speedInBitsPerSecond);
    }

    @JvmStatic
    public fun setDebugSpeed(context: Context, value: Int) {
        val key = "debug_network_speed_key"
        PreferenceUtils.putIntPref(context, key, value)
        PreferenceUtils.flush(context)
    }
}
