/*
 * Implements the cloud-save blob API by checking that the platform is ready and a profile is
 * selected before passing each request to a background queue. Every public request follows the
 * same path. It creates a request id and starts a metric on the caller's thread, then launches a
 * coroutine that waits for `initPlatform`. That coroutine either reports an error or forwards the
 * work to `BlobRequestQueue`. Platform initialization is shared and lazy: it runs once
 * successfully, and later calls reuse the stored status and user agent.
 */
package com.netflix.nfgsdk.internal.cloudsave

import com.netflix.games.Callback
import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.logging.Logger
import com.netflix.games.storage.blobs.BlobContainer
import com.netflix.games.storage.blobs.BlobStoreApi
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.StatusCode
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.db.BlobDatabase
import com.netflix.nfgsdk.internal.cloudsave.db.BlobDatabaseImpl
import com.netflix.nfgsdk.internal.cloudsave.metrics.CloudSaveMetrics
import com.netflix.nfgsdk.internal.cloudsave.queue.BlobRequestQueue
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtil as CloudSaveUtils
import com.netflix.games.connectivity.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// SDK implementation of the Blob Store API client
internal class BlobStoreClientImpl(
    private val metrics: CloudSaveMetrics,
    context: GameAppContext,
    private val platform: NetflixPlatform,
    private val logger: Logger,
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) : BlobStoreApi {
    /**
     * Built eagerly, but handed to the queue only inside `initPlatform` after the platform
     * initializes successfully.
     */
    private val database: BlobDatabase = BlobDatabaseImpl(context.androidContext(), metrics)
    private val queue: BlobRequestQueue
    /**
     * Read without the lock on the fast path of `initPlatform`, so it must be volatile. It stays
     * UNKNOWN until the first attempt, and any non-OK value makes the next request try
     * initialization again.
     */
    @Volatile
    private var platformStatus = StatusCode.UNKNOWN
    /**
     * Serializes `platform.initialize` so that concurrent requests cannot initialize the platform
     * or the queue twice.
     */
    private val initMutex = Mutex()
    /**
     * Set only when initialization succeeds. Each request reads the current profile guid from it.
     */
    @Volatile
    private var userAgent: UserAgent? = null

    init {
        // The queue gets this client's coroutine context, so its work runs on the same dispatcher
        // and supervisor job.
        queue = BlobRequestQueue(
            metrics,
            context.androidContext(),
            NetworkStatus(context.androidContext()),
            scope.coroutineContext
        )
        // Warm-up attempt at construction. Requests still call `initPlatform` themselves, and they
        // wait on the mutex if this attempt is still running.
        scope.launch {
            initPlatform()
        }
    }

    /**
     * The token and start metric are created before the launch, so the measured time includes
     * waiting for initialization. The end metric is recorded here only on the error path.
     */
    override fun getPlayerBlobs(callback: Callback<List<String>>) {
        val token: String = CloudSaveUtils.newRequestId()
        metrics.startGetPlayerBlobs(token)
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                metrics.endGetPlayerBlobs(
                    token,
                    CloudSaveErrorCode.fromCode(error.code),
                    null
                )
                // The error is delivered through `CloudSaveUtils.retry` rather than by calling the
                // callback directly.
                CloudSaveUtils.retry { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // The `!!` holds because `toError` returns null only when `guid` is non-null.
                queue.getPlayerBlobs(token, guid!!, callback)
            }
        }
    }

    override fun writePlayerBlob(
        key: String,
        blob: BlobContainer,
        callback: Callback<WritePlayerBlobResult>
    ) {
        val token: String = CloudSaveUtils.newRequestId()
        metrics.startWritePlayerBlob(token, key, blob.blob)
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            var error = toError(status, guid)
            // The blob is checked only after the platform and profile checks, so those errors take
            // precedence. For example, with the platform OK, a profile present and a zero-length
            // blob, the callback receives Error(-1005).
            if (error == null && (blob.blob == null || blob.blob!!.isEmpty())) {
                error = Error(-1005)
            }
            if (error != null) {
                metrics.endWritePlayerBlob(
                    token,
                    key,
                    CloudSaveErrorCode.fromCode(error.code),
                    null,
                    null,
                    null
                )
                CloudSaveUtils.retry { callback.onResult(NetflixResult.withError(error)) }
            } else {
                // Only the key and the checksum of the blob are passed to the queue here, not the
                // blob itself.
                val checksum = CloudSaveUtils.checksum(blob.blob)
                queue.writePlayerBlob(token, guid!!, key, checksum, callback)
            }
        }
    }

    /**
     * Follows the same initialize, validate and forward sequence as `getPlayerBlobs`, with the key
     * recorded in both the start and end metrics.
     */
    override fun readPlayerBlob(key: String, callback: Callback<ReadPlayerBlobResult>) {
        val token: String = CloudSaveUtils.newRequestId()
        metrics.startReadPlayerBlob(token, key)
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                metrics.endReadPlayerBlob(
                    token,
                    key,
                    CloudSaveErrorCode.fromCode(error.code),
                    null,
                    null,
                    null,
                    null
                )
                CloudSaveUtils.retry { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.readPlayerBlob(token, guid!!, key, callback)
            }
        }
    }

    override fun deletePlayerBlob(
        key: String,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        val token: String = CloudSaveUtils.newRequestId()
        metrics.startDeletePlayerBlob(token, key)
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                metrics.endDeletePlayerBlob(
                    token,
                    key,
                    CloudSaveErrorCode.fromCode(error.code),
                    null,
                    null,
                    null
                )
                CloudSaveUtils.retry { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.deletePlayerBlob(token, guid!!, key, callback)
            }
        }
    }

    /**
     * The chosen resolution is recorded in the start metric and in the error end metric as well as
     * being forwarded.
     */
    override fun resolveConflict(
        key: String,
        resolution: ConflictResolution,
        callback: Callback<Unit>
    ) {
        val token: String = CloudSaveUtils.newRequestId()
        metrics.startResolveConflict(token, key, resolution)
        scope.launch {
            val status = initPlatform()
            val guid = userAgent?.currentProfileGuid
            val error = toError(status, guid)
            if (error != null) {
                metrics.endResolveConflict(
                    token,
                    key,
                    CloudSaveErrorCode.fromCode(error.code),
                    resolution,
                    null,
                    null,
                    null
                )
                CloudSaveUtils.retry { callback.onResult(NetflixResult.withError(error)) }
            } else {
                queue.resolveConflict(
                    token,
                    guid!!,
                    key,
                    resolution,
                    callback
                )
            }
        }
    }

    /**
     * Double-checked locking. If two requests arrive while the status is UNKNOWN, the first takes
     * the lock and initializes, and the second waits, sees OK on the recheck and skips the work.
     * After a failure, the failed code is stored and returned, and the next call retries.
     */
    private suspend fun initPlatform(): StatusCode {
        if (platformStatus != StatusCode.OK) {
            initMutex.withLock {
                if (platformStatus != StatusCode.OK) {
                    val status: Status = platform.initialize()
                    if (status.succeeded()) {
                        val agent = platform.serviceRegistry().getService(UserAgent::class.java)
                        userAgent = agent
                        // The queue receives the user agent and database only here, so it is not
                        // initialized until the platform is up.
                        queue.initialize(agent!!, database)
                        Log.i("nf_BlobStoreClientImpl", "Netflix platform init success")
                    } else {
                        Log.e("nf_BlobStoreClientImpl", "Netflix platform init failed with " + status.statusCode())
                    }
                    // Written after `userAgent` and the queue are set. Because the field is
                    // volatile, a reader that sees OK on the unlocked path also sees those earlier
                    // writes.
                    platformStatus = status.statusCode()
                }
            }
        }

        return platformStatus
    }

    /**
     * Flushes the database before the queue.
     */
    fun flush() {
        database.flush()
        queue.flush()
    }

    companion object {
        /**
         * Maps readiness to an error. A non-OK status gives Error(-2) carrying the status name. An
         * OK status with a null guid gives Error(-3). Otherwise it returns null, which lets the
         * request proceed.
         */
        private fun toError(code: StatusCode, guid: String?): Error? {
            return if (code != StatusCode.OK) {
                Error(-2, code.toString())
            } else if (guid == null) {
                Error(-3)
            } else {
                null
            }
        }
    }
}
