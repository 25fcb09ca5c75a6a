/*
 * Re-sends stored cloud-save requests that have no stored callback, but only when a profile is set
 * and activated. A flush check runs once in initialize and again on each profile change the user
 * agent reports. The check counts rows in the request store and the callback store, and scans the
 * stored requests only when requests outnumber callbacks. For each request with no callback, it
 * first stores a callback that only logs, keyed by the request id, then launches a resend through
 * the shared queue. initialize must run before any flush, because the three lateinit fields are
 * read there.
 */
package com.netflix.nfgsdk.internal.cloudsave.queue

import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.SimpleUserStatusListener
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.queue.db.CallbackStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestCall
import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestCallStore
import com.netflix.nfgsdk.internal.cloudsave.queue.db.cloudStorageHub
import com.netflix.nfgsdk.internal.cloudsave.queue.db.count
import com.netflix.nfgsdk.internal.cloudsave.queue.db.find
import com.netflix.nfgsdk.internal.cloudsave.queue.db.profileId
import com.netflix.nfgsdk.internal.cloudsave.queue.db.requestId
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Listens for profile changes in order to flush the request queue.
 * Flushes only when the current profile is active AND the queue holds requests that have no callback registered.
 */
internal class RequestQueueFlusher(private val queue: RequestQueue,
                                   override val coroutineContext: CoroutineContext): CoroutineScope {
    /**
     * Set only by initialize; reading any of these three earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var userAgent: UserAgent
    lateinit var requestStore: RequestCallStore
    lateinit var callbackStore: CallbackStore

    fun initialize(userAgent: UserAgent, requestStore: RequestCallStore, callbackStore: CallbackStore) {
        this.userAgent = userAgent
        this.requestStore = requestStore
        this.callbackStore = callbackStore
        // Each profile change reported to this listener runs the flush check again.
        userAgent.addListener(object: SimpleUserStatusListener() {
            override fun onProfileChange(isColdStart: Boolean) {
                triggerFlush("onProfileChange")
            }
        })
        // Runs one check at startup, because a profile may already be active and no change event
        // would arrive for it.
        triggerFlush("onPlatformInit")
    }

    private fun triggerFlush(reason: String) {
        // A non-null profile guid and an activated profile are both required; otherwise no
        // coroutine is launched and only the skip message is logged.
        if (userAgent.getCurrentProfileGuid() != null && userAgent.isCurrentProfileActivated) {
            launch {
                val queueSize = requestStore.count()
                val callbacksSize = callbackStore.count()
                Log.d(TAG, "triggerFlush reason: $reason, db.size:$queueSize, callbacks.size:$callbacksSize")
                // The counts are compared before any scan: for example, 3 requests and 3 callbacks
                // skip the scan, while 3 requests and 2 callbacks scan all 3 and re-send only
                // those whose id has no callback.
                if (queueSize > callbacksSize) {
                    val unsetCallbacks = requestStore.getAll()
                    unsetCallbacks.forEach {
                        if (callbackStore.find(it.requestId()) == null) { // callback not found in the DB. Needs a recall
                            // handleSet runs inline, so the callback is stored for this request id
                            // before the resend coroutine is started.
                            handleSet(this@RequestQueueFlusher, it)
                            // Each resend runs in its own child coroutine, so the loop moves on
                            // without waiting for the previous request to be resent.
                            launch {
                                queue.resend(it.cloudStorageHub(), it.profileId())
                            }
                        }
                    }
                }
            }
        } else {
            Log.d(TAG, "triggerFlush " + reason + " - Skip, currentProfile not active")
        }
    }

    companion object {
        private const val TAG = "nf_cloudsave_requestQueueFlush"

        /**
         * Matches req.type against RequestType ordinals and stores the matching logging-only
         * callback under the request id. Any type that matches no branch stores nothing. GET_IDS
         * throws IllegalStateException, which fails the enclosing flush coroutine, so the
         * remaining requests in that pass are not handled.
         */
        private suspend fun handleSet(facade: RequestQueueFlusher, req: RequestCall) {
            when (req.type) {
                RequestType.SAVE.ordinal -> {
                    facade.callbackStore.put(
                            req.requestId(),
                            saveSlotResult(req.cloudStorageHub(), req.profileId(), req.requestId()))
                }
                RequestType.READ.ordinal -> {
                    facade.callbackStore.put(
                            req.requestId(),
                            readSlotResult(req.cloudStorageHub(), req.profileId(), req.requestId()))
                }
                RequestType.DELETE.ordinal -> {
                    facade.callbackStore.put(
                            req.requestId(),
                            deleteSlotResult(req.cloudStorageHub(), req.profileId(), req.requestId()))
                }
                RequestType.RESOLVE_CONFLICT_LOCAL.ordinal -> {
                    facade.callbackStore.put(
                            req.requestId(),
                            resolveConflictResult(req.cloudStorageHub(), req.profileId(), req.requestId()))
                }
                RequestType.RESOLVE_CONFLICT_REMOTE.ordinal -> {
                    facade.callbackStore.put(
                            req.requestId(),
                            resolveConflictResult(req.cloudStorageHub(), req.profileId(), req.requestId()))
                }
                RequestType.GET_IDS.ordinal -> {
                    throw IllegalStateException("GetIds should not be in the queue ${req.cloudStorageHub()}, ${req.profileId()}, ${req.requestId()}")
                }
                else -> { /* NOOP */}
            }
        }
        /**
         * Callbacks built here only log the result's error with the hub, profile and id; the
         * slotId parameter receives the request id.
         */
        private fun saveSlotResult(cloudStorageHub: String, profileId: String, slotId: String): Callback<Any?> {
            return Callback(fun(result: NetflixResult<Any?>) {
                Log.d(TAG, "pending saveSlot req result:${result.getError()}, $cloudStorageHub, $profileId, $slotId")
            })
        }

        private fun readSlotResult(cloudStorageHub: String, profileId: String, slotId: String): Callback<Any?> {
            return Callback(fun(result: NetflixResult<Any?>) {
                Log.d(TAG, "pending readSlot req result:${result.getError()}, $cloudStorageHub, $profileId, $slotId")
            })
        }

        private fun deleteSlotResult(cloudStorageHub: String, profileId: String, slotId: String): Callback<Any?> {
            return Callback(fun(result: NetflixResult<Any?>) {
                Log.d(TAG, "pending deleteSlot req result:${result.getError()}, $cloudStorageHub, $profileId, $slotId")
            })
        }


        /**
         * Used for both local and remote conflict resolution, so this log line does not say which
         * side was chosen.
         */
        private fun resolveConflictResult(cloudStorageHub: String, profileId: String, slotId: String): Callback<Any?> {
            return Callback(fun(result: NetflixResult<Any?>) {
                Log.d(TAG, "pending resolveConflict result:${result.getError()}, $cloudStorageHub, $profileId, $slotId")
            })
        }

    }
}
