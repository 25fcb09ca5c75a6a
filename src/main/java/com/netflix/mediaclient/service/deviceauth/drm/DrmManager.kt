package com.netflix.mediaclient.service.deviceauth.drm

import android.content.Context
import android.media.DeniedByServerException
import android.media.NotProvisionedException
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.NetflixStatus
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.media.MediaDrmFactory
import com.netflix.mediaclient.media.drm.MediaDrmWrapper
import com.netflix.mediaclient.service.deviceauth.DeviceAuthService
import com.netflix.mediaclient.util.DrmUtils

/**
 * The crypto instance: a Widevine MediaDrm at the given security level with one session open, kept
 * for the MSL crypto. Creating it throws UnsupportedSchemeException when the device has no
 * Widevine; [start] provisions a device not provisioned yet and reports the session's outcome to
 * the listener.
 */
open class DrmManager(
    protected val context: Context,
    val securityLevel: SecurityLevel,
    protected val agent: DeviceAuthService,
    private val errorHandler: DrmErrorHandler,
    private val listener: Listener,
) {
    interface Listener {
        fun onReady()

        fun onError(status: Status)

        fun onResourceReclaimed()
    }

    /**
     * The Widevine L3 manager's construction: crypto errors go to a crypto error manager of
     * [context]; the MSL store and the app provider are not read by the DRM session.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        context: Context,
        securityLevel: SecurityLevel,
        agent: DeviceAuthService,
        listener: Listener,
        nrdpMsl: com.netflix.msl.client.store.MslStore?,
        provider: com.netflix.mediaclient.android.app.AppProvider?,
    ) : this(context, securityLevel, agent, com.netflix.mediaclient.service.deviceauth.crypto.CryptoErrorManager(context, com.netflix.games.cl.ClLoggerImpl()), listener)

    @JvmField
    protected val mediaDrm: MediaDrmWrapper = MediaDrmFactory.create(DrmUtils.WIDEVINE_UUID)

    /** The open session, or null before [start] succeeded and after [release]. */
    var sessionId: ByteArray? = null
        private set

    protected open fun configureSecurityLevel() {
        if (securityLevel == SecurityLevel.WIDEVINE_L3) {
            DrmUtils.setSecurityLevelL3(mediaDrm)
        }
    }

    fun start() {
        try {
            configureSecurityLevel()
            sessionId = mediaDrm.openSession()
            Log.d(TAG, "DRM session open at $securityLevel")
            listener.onReady()
        } catch (e: NotProvisionedException) {
            if (provisioned) listener.onError(errorHandler.statusFor(e)) else provision()
        } catch (e: Exception) {
            Log.e(TAG, e, "Failed to open DRM session")
            listener.onError(errorHandler.statusFor(e))
        }
    }

    /** Whether this manager provisioned the device already. */
    private var provisioned = false

    /**
     * A device not provisioned yet: its provisioning request goes to the provisioning server
     * ([ProvisionV3RequestTask]), the answer to the DRM, and the session is opened again.
     */
    private fun provision() {
        provisioned = true
        ProvisionV3RequestTask(mediaDrm.getProvisionRequest(), object : ProvisionListener {
            override fun onResponse(response: ByteArray) {
                try {
                    mediaDrm.provideProvisionResponse(response)
                } catch (e: DeniedByServerException) {
                    return listener.onError(errorHandler.statusFor(e))
                }
                start()
            }

            override fun onError(status: StatusCode, errorDetails: String?) =
                listener.onError(NetflixStatus(status).apply { setMessage(errorDetails) })
        }).run()
    }

    fun release() {
        sessionId?.let { mediaDrm.closeSession(it) }
        sessionId = null
        mediaDrm.release()
    }

    companion object {
        const val TAG = "nf_drmManager"
    }
}
