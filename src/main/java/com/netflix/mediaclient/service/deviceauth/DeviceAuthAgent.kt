/*
 * Initializes device authentication in the background: it loads Widevine IDs, reads a device ID
 * from shared storage when sharing is allowed, builds the ESN provider, then creates the DRM
 * crypto instance and checks ESN migration. The final status goes to initCompleted. Each stage
 * returns a Status and the chain stops at the first one that is not OK, so a later stage can rely
 * on the earlier ones; checkEsnMigration, for example, reads esnSource set by createEsn.
 * deviceIdValue is shared state: it is read by getDeviceId and onSsoTokenReceived, and replaced by
 * onDeviceIdReceived, which also writes it back to the shared store.
 */
package com.netflix.mediaclient.service.deviceauth

import android.media.MediaDrm
import android.media.UnsupportedSchemeException

import com.netflix.cl.Logger
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.cl.ClLogger
import com.netflix.games.device.DeviceInfoProvider
import com.netflix.games.internal.TimeProvider
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.android.app.CommonStatus
import com.netflix.mediaclient.service.DeviceIdBlobTracker
import com.netflix.mediaclient.service.NetflixPlatformProvider
import com.netflix.mediaclient.service.ServiceAgent
import com.netflix.mediaclient.service.config.SdkConfigAgent
import com.netflix.mediaclient.service.deviceauth.drm.CryptoInstanceFactory
import com.netflix.mediaclient.service.deviceauth.drm.DrmErrorHandler
import com.netflix.mediaclient.service.deviceauth.drm.DrmManager
import com.netflix.mediaclient.service.deviceauth.drm.WidevineIdLoader
import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider
import com.netflix.mediaclient.service.deviceauth.esn.EsnProviderFactory
import com.netflix.mediaclient.service.deviceauth.esn.WidevineNotSupportedException
import com.netflix.mediaclient.service.deviceauth.esn.WidevinePluginBadStateException
import com.netflix.mediaclient.service.error.model.ErrorCategory
import com.netflix.mediaclient.service.logging.ErrorReporter
import com.netflix.mediaclient.service.user.UserFeatures
import com.netflix.mediaclient.util.NetworkUtils
import com.netflix.mediaclient.util.EsnUtils
import com.netflix.mediaclient.util.PreferenceUtils
import com.netflix.nfgsdk.internal.PlatformClientContext
import com.netflix.nfgsdk.internal.storage.NgpStoreApi
import com.netflix.nfgsdk.internal.storage.cp.StoreEvents

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The agent is its own CoroutineScope, so work launched from doInit runs on the supplied context,
 * which is the IO dispatcher by default, and stays off the caller's thread.
 */
class DeviceAuthAgent internal constructor(context: PlatformClientContext,
    list: List<String>,
    logger: ClLogger,
    private val drmHandler: DrmErrorHandler,
    coroutineContext: CoroutineContext = Dispatchers.IO) :
    ServiceAgent(context, list, logger), DeviceAuthService, CoroutineScope {
    override val coroutineContext = coroutineContext
    /**
     * Stays null until a token is read from shared storage or arrives through onDeviceIdReceived;
     * it also stays null when config disables sharing or the store has no token.
     */
    private var deviceIdValue: String? = null
    private var forceEsnMigration: Boolean = false
    /**
     * Starts equal to the force flag in doInit and may only be raised to true later, by
     * checkEsnMigration.
     */
    private var esnMigrationNeeded: Boolean = false
    /**
     * Assigned only when createEsn succeeds; calling getEsnProvider before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var esnSource: EsnProvider
    /**
     * The same loader that loadWidevineIds fills is handed to EsnProviderFactory in createEsn, so
     * the IDs must be loaded before the ESN is built.
     */
    private val idLoadTimer = WidevineIdLoader(EsnUtils.createWidevineSource())
    /**
     * Lazy, so the store is fetched from agentRepository on first use, during fetchDeviceId or a
     * later write, not at construction.
     */
    private val ngpStore: NgpStoreApi by lazy { agentRepository.getNgpStore() }
    override fun getAgentName() = "DeviceAuthAgent"

    init {
        Log.i(TAG,
            "NGP Sdk Version=%s", "1.10.1")
    }

    public override fun doInit() {
        forceEsnMigration = PreferenceUtils.getBoolean(context, NFPREF_FORCE_ESN_MIGRATION)
        Log.d(TAG, "Force ESN migration: $forceEsnMigration")
        esnMigrationNeeded = forceEsnMigration
        // The preference is removed right after it is read, so a forced migration applies to this
        // initialization only; the next start reads false unless the preference is set again.
        PreferenceUtils.remove(context, NFPREF_FORCE_ESN_MIGRATION)
        // Each step runs only if the previous one returned OK. For example, if loadWidevineIds
        // returns WIDEVINE_NOT_SUPPORTED, no ESN or crypto instance is created and that status
        // goes straight to initCompleted.
        launch {
            var status = loadWidevineIds()
            if (status == CommonStatus.OK) status = ensureEsn()
            if (status == CommonStatus.OK) status = createCryptoInstance()
            initCompleted(status)
        }
    }

    /**
     * Maps each failure type to its own StatusCode for drmHandler and its own CommonStatus for the
     * caller. The specific handlers come before the Throwable catch-all, which would otherwise
     * take every exception.
     */
    private fun loadWidevineIds(): Status {
        var status: Status = CommonStatus.OK
        try {
            val startTime = TimeProvider.clock.now()
            idLoadTimer.loadWidevineIds()
            Log.v(TAG,
                "loadWidevineIds took=%d ms", TimeProvider.clock.now() - startTime)
        } catch (e: UnsupportedSchemeException) {
            Log.e(TAG, e, "loadWidevineIds: UnsupportedSchemeException")
            drmHandler.reportError(ErrorCategory.msl,
                StatusCode.MSL_DRM_UNSUPPORTED_SCHEME, e)
            return CommonStatus.WIDEVINE_UNSUPPORTED_SCHEME
        } catch (e: WidevineNotSupportedException) {
            Log.d(TAG,
                "Widevine not supported, never used before, we will not be able to recover",
                e)
            drmHandler.reportError(ErrorCategory.msl,
                StatusCode.MSL_LEGACY_CRYPTO, null)
            return CommonStatus.WIDEVINE_NOT_SUPPORTED
        } catch (e: WidevinePluginBadStateException) {
            Log.d(TAG,
                "Widevine plugin in bad state ", e)
            drmHandler.reportError(ErrorCategory.msl,
                StatusCode.WIDEVINE_PLUGIN_IN_BAD_STATE, null)
            return CommonStatus.WIDEVINE_PLUGIN_BAD_STATE
        } catch (e: IllegalStateException) {
            Log.e(TAG,
                e, "loadWidevineIds: IllegalStateException")
            drmHandler.reportError(ErrorCategory.msl,
                StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            return CommonStatus.MEDIADRM_STATE_EXCEPTION
        } catch (t: Throwable) {
            Log.e(TAG,
                t, "loadWidevineIds: IllegalStateException")
            drmHandler.reportError(ErrorCategory.msl,
                StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, t)
            return CommonStatus.WIDEVINE_GENERIC_ERROR
        }
        return status
    }

    /**
     * The device ID is fetched only when none is known and the SdkConfigAgent is absent or does
     * not disable sharing. A missing token does not stop the ESN from being created, which happens
     * in every case.
     */
    private suspend fun ensureEsn(): Status {
        if (deviceIdValue == null) {
            val configAgent: SdkConfigAgent? = agentRepository.getAgent(SdkConfigAgent::class.java)
            if (configAgent == null || !configAgent.isDeviceIdSharingDisabled()) {
                Log.i(TAG,
                    "$pkgName buildDeviceIdTokenAndEsn getting it from shared storage")
                fetchDeviceId()
            }
        }
        return createEsn()
    }

    private suspend fun fetchDeviceId() {
        Log.d(TAG,
            "Will try to acquire deviceId mutex.")
        // withTimeoutOrNull yields null after 5000 ms, so the result is true only if the mutex was
        // seen free in time. The read below runs either way, so the timeout caps the delay to
        // initialization instead of blocking it.
        val mutexWaitingResult =
            withTimeoutOrNull(5000L) {
                waitForDeviceIdMutex()
            }
        Log.d(TAG,
            "Successfully acquired mutex for deviceId ? ${mutexWaitingResult == true}")
        var startTime = TimeProvider.clock.elapsedRealtime()
        // Bridges the callback-based readDeviceId. The coroutine resumes with the token, or with
        // null when the blob or its token is missing, and that result overwrites deviceIdValue.
        deviceIdValue = suspendCoroutine<String?> { cont ->
            DeviceIdStore.readDeviceId(ngpStore, object : DeviceIdStore.DeviceIdCallback {
                override fun onDeviceId(data: NgpStoreApi.NgpDeviceIdStoreBlob?) {
                    val dt = TimeProvider.elapsedRealtime() - startTime
                    Log.d(TAG,
                        "$pkgName ngp_store read done. Took: $dt, data: $data")
                    // The tracker receives every read result, including a null blob.
                    DeviceIdBlobTracker.track(data)
                    if (data?.deviceIdToken != null) {
                        Log.d(TAG,
                            "$pkgName onDeviceIdFromSharedStorage:: deviceIdToken found:${data.deviceIdToken}")
                        cont.resume(data.deviceIdToken)
                    } else {
                        Log.i(TAG,
                            "$pkgName onDeviceIdFromSharedStorage:: deviceIdToken is NOT found.")
                        // With no token found, this records that the device ID can be consumed
                        // only after the mutex is released.
                        logInitWaiting()
                        cont.resume(null)
                    }
                }
            })
        }
    }

    // Polls the shared store until the device ID mutex is free
    private suspend fun waitForDeviceIdMutex(): Boolean {
        // Each pass asks the store once and waits 200 ms if the mutex is not free. Because the
        // read is cancellable, the 5000 ms cap in fetchDeviceId can end a pending read as well as
        // the delay; if reads return at once, that is about 25 polls.
        while (true) {
            val mutexAcquired = suspendCancellableCoroutine<Boolean> { cont ->
                DeviceIdStore.readDeviceIdMutex(ngpStore) {
                    cont.resume(it)
                }
            }
            if (mutexAcquired) {
                return true
            }
            delay(200L)
        }
    }

    /**
     * Resumes with whichever listener callback fires: onReady gives the result of
     * checkEsnMigration, onError gives the DRM status, and onResourceReclaimed gives OK. An
     * UnsupportedSchemeException thrown synchronously by create becomes CRYPTO_UNSUPPORTED_SCHEME.
     * The agent itself is passed as the scope.
     */
    private suspend fun createCryptoInstance() = suspendCoroutine<Status> { cont ->
        try {
            Log.d(TAG,
                "::init createCryptoInstance ")
            val startTime = TimeProvider.clock.elapsedRealtime()
            CryptoInstanceFactory.create(
                clientContext.getAppContext(),
                drmHandler,
                this,
                agentRepository.getCryptoConfig(),
                object : DrmManager.Listener {
                    override fun onReady() {
                        Log.v(TAG,
                            "DRM manager is ready took=%d",
                            TimeProvider.elapsedRealtime() - startTime)
                        // The migration check runs only once DRM is ready, and it is the last
                        // stage, so its status becomes the init result.
                        cont.resume(checkEsnMigration())
                    }

                    override fun onError(status: Status) {
                        Log.e(TAG,
                            "::init: drmError:: Failed to create MSL crypto registry $status")
                        logDrmError(status, null,
                            "::init: drmError:: Failed to create MSL crypto registry")
                        cont.resume(status)
                    }

                    override fun onResourceReclaimed() {
                        Log.d(TAG,
                            "::init: drmResourceReclaimed:: NOOP")
                        cont.resume(CommonStatus.OK)
                    }
                }
            )
        } catch (e: UnsupportedSchemeException) {
            Log.e(TAG,
                e,
                "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
            val status = CommonStatus.CRYPTO_UNSUPPORTED_SCHEME
            logDrmError(status, e,
                "::init: UnsupportedScheme:: Failed to create MSL crypto registry")
            cont.resume(status)
        }
    }

    /**
     * Builds the ESN provider from the app context, device info and the Widevine IDs loaded
     * earlier. A MediaDrmStateException is reported separately; every other failure becomes
     * ESN_CREATION_FAILED.
     */
    private fun createEsn(): Status {
        try {
            val startTime = TimeProvider.clock.now()
            esnSource = EsnProviderFactory(
                clientContext.getAppContext(),
                DeviceInfoProvider.forContext(context),
                idLoadTimer
            ).create()
            Log.v(TAG,
                "createESN took=%d ms", TimeProvider.clock.now() - startTime)
            return CommonStatus.OK
        } catch (e: MediaDrm.MediaDrmStateException) {
            Log.e(TAG,
                e, "MediaDrmStateException:")
            drmHandler.reportError(ErrorCategory.msl,
                StatusCode.DRM_FAILURE_MEDIADRM_STATE_EXCEPTION, e)
            return CommonStatus.MEDIADRM_STATE_EXCEPTION
        } catch (t: Throwable) {
            drmHandler.reportError(ErrorCategory.msl,
                StatusCode.DRM_FAILURE_CDM_GENERIC_ERROR, t)
            return CommonStatus.ESN_CREATION_FAILED
        }
    }

    /**
     * Any state other than NO_ESN_MIGRATION_L3 counts as a changed ESN. Example: with state
     * NO_ESN_MIGRATION_L3 and no force, the flag keeps its doInit value and OK is returned. With a
     * changed ESN while offline, the ESN is saved and ESN_MIGRATION_NO_CONNECTIVITY fails
     * initialization.
     */
    private fun checkEsnMigration(): Status {
        val isConnected = NetworkUtils.isNetworkConnected(clientContext.getAppContext())
        val migrationState = EsnUtils.getEsnMigrationState(context, esnSource)
        Log.d(TAG, "ESN migration state: $migrationState")
        val hasEsnChanged = migrationState != EsnMigrationState.NO_ESN_MIGRATION_L3
        var status: Status = CommonStatus.OK
        if (hasEsnChanged || forceEsnMigration) {
            Log.d(TAG,
                "Has ESN changed: $hasEsnChanged or force ESN migration: $forceEsnMigration")
            esnMigrationNeeded = true
        }
        if (esnMigrationNeeded && !isConnected) {
            // The current ESN is saved through EsnUtils before the failure status is returned and
            // logged.
            EsnUtils.saveEsn(context, esnSource.getEsn())
            status = CommonStatus.ESN_MIGRATION_NO_CONNECTIVITY
            logDrmError(status, null, "Needed ESN migration but no connectivity")
        }
        // When migration is needed and the device is online, the result is still OK; the need is
        // exposed only through isEsnMigrationNeeded.
        return status
    }

    override fun getEsnProvider(): EsnProvider {
        return esnSource
    }

    override fun isEsnMigrationNeeded(): Boolean {
        return esnMigrationNeeded
    }

    /**
     * Replaces any existing value without a check, signals StoreEvents, and persists the token to
     * the shared store, from which fetchDeviceId reads it.
     */
    override fun onDeviceIdReceived(newDeviceId: String) {
        Log.i(TAG,
            "Device ID already exists: " + deviceIdValue + " and we just received it in MSL http response header: " + newDeviceId)
        deviceIdValue = newDeviceId
        StoreEvents.onDeviceIdUpdated()
        DeviceIdStore.writeDeviceIdToken(context, ngpStore, newDeviceId)
    }

    /**
     * Three guards are checked in order: SSO disabled, no device ID (also reported as an error),
     * and the logged-in preference not set. Only when all pass is the token written to shared
     * storage.
     */
    override fun onSsoTokenReceived(token: String) {
        if (UserFeatures.isSsoDisabled()) {
            Log.i(TAG,
                "$pkgName onSsoTokenReceived:: disabled")
            return
        }
        if (deviceIdValue == null) {
            Log.e(TAG,
                "setSsoToken called but deviceId is missing.")
            ErrorReporter.report("Got ssoToken but missing deviceId.")
            return
        }
        if (!PreferenceUtils.getBoolean(context, NFPREF_USER_STATUS_LOGGEDIN)) {
            Log.i(TAG,
                "setSsoToken skip - signup / login steps not done.")
            return
        }
        Log.i(TAG,
            "setSsoToken saving to shared storage")
        DeviceIdStore.writeSsoToken(ngpStore, context, token)
    }

    override fun getDeviceId(): String? {
        return deviceIdValue
    }

    /**
     * Records a status event naming this package when shared storage had no device ID token.
     */
    fun logInitWaiting() {
        StoreEvents.logStatus(
            "Pkg ${context.getPackageName()} initializing MSL - deviceId can be consumed once mutex is released")
    }

    override fun getVerifyMode(): VerifyMode {
        // Always DELAYED_VERIFY for this agent.
        return VerifyMode.DELAYED_VERIFY
    }

    companion object {
        private const val TAG = "nf_deviceAuthAgent"
        private const val NFPREF_FORCE_ESN_MIGRATION = "nf_drm_force_esn_migration"
        private const val NFPREF_USER_STATUS_LOGGEDIN = "nf_user_status_loggedin"

        /**
         * Builds a drm ErrorOccurred event from the status code's name and its numeric value as a
         * string, the exception's stack trace (the exception may be null), and the message in a
         * one-element array, then sends it through Logger.
         */
        private fun logDrmError(status: Status, exception: Throwable?, errorMessage: String) {
            val data = ErrorOccurred(
                null,
                ErrorType.drm,
                null,
                ErrorDetails(
                    status.getStatusCode().name, status.getStatusCode()
                        .getValue().toString(),
                    false,
                    Log.getStackTrace(exception),
                    arrayOf(errorMessage)),
                null,
                NetflixPlatformProvider.getGameSdkType(),
                null)
            Logger.logEvent(data)
        }
    }
}
