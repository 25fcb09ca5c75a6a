package com.netflix.mediaclient.net.throttle

/**
 * A debug cap on network speed, in kilobits per second ([value]); [NoLimit] (0) reads at full speed.
 */
class NetworkSpeedLimit private constructor(val value: Int) {
    /** The cap in bits per second, as [com.netflix.android.volley.toolbox.ControlledInputStream] takes it. */
    val speedInBitsPerSecond: Long
        get() = value * 1000L

    companion object {
        @JvmField
        val NoLimit = NetworkSpeedLimit(0)

        /** Zero or a negative value means no limit. */
        @JvmStatic
        fun fromValue(value: Int): NetworkSpeedLimit = if (value <= 0) NoLimit else NetworkSpeedLimit(value)
    }
}
