package com.netflix.mediaclient.util.network

/**
 * The visitor device id (the `nfvdid` cookie) the push WebSocket is opened with; null while the
 * server has given this device none.
 */
object DeviceIdentity {
    @Volatile
    private var visitorDeviceId: String? = null

    @JvmStatic
    fun getVisitorDeviceId(): String? = visitorDeviceId

    @JvmStatic
    fun setVisitorDeviceId(id: String?) {
        visitorDeviceId = id
    }
}
