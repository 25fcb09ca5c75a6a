/*
 * Extension functions and one alias that give the blob store's callers names matching the API.
 * They cover the request queue, the platform, its agent repository, the user agent and Status.
 * Each one forwards to a single call with its arguments unchanged. A blob request goes through the
 * queue under the caller's request id and profile guid, and its result comes back on the callback.
 */
package com.netflix.nfgsdk.internal.cloudsave

import android.content.Context
import com.netflix.games.Callback
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.Agent
import com.netflix.mediaclient.service.AgentRepository
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.mediaclient.service.NetflixPlatformImpl
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.GameAppContext
import com.netflix.nfgsdk.internal.cloudsave.queue.BlobRequestQueue
import com.netflix.mediaclient.StatusCode

/** The request queue under the name the blob store uses, with its calls named after the API's. */

internal fun BlobRequestQueue.getPlayerBlobs(requestId: String, profileGuid: String, callback: Callback<List<String>>) = getIds(requestId, profileGuid, callback)

/**
 * The key and content go to saveBlob unchanged, with no encoding added at this point.
 */
internal fun BlobRequestQueue.writePlayerBlob(requestId: String, profileGuid: String, key: String, content: String, callback: Callback<WritePlayerBlobResult>) =
    saveBlob(requestId, profileGuid, key, content, callback)

internal fun BlobRequestQueue.readPlayerBlob(requestId: String, profileGuid: String, key: String, callback: Callback<ReadPlayerBlobResult>) =
    readBlob(requestId, profileGuid, key, callback)

internal fun BlobRequestQueue.deletePlayerBlob(requestId: String, profileGuid: String, key: String, callback: Callback<DeletePlayerBlobResult>) =
    deleteBlob(requestId, profileGuid, key, callback)

/** Drops the waiting requests. */
internal fun BlobRequestQueue.flush() = clear()

/**
 * The cloud-save error code is the status enum itself, and its errorCode values are the codes a
 * failed request hands to the game.
 */
internal typealias CloudSaveErrorCode = CloudSaveStatus

internal fun GameAppContext.androidContext(): Context = getContext()

/**
 * The result is nullable, so callers must handle a missing profile before they queue a request for
 * it.
 */
internal val UserAgent.currentProfileGuid: String? get() = getCurrentProfileGuid()

/** Waits for the platform's start to end, with its outcome. */
internal suspend fun NetflixPlatform.initialize(): Status = fetchStatus()

/**
 * The cast ties this to that one implementation class: a NetflixPlatform of any other class throws
 * ClassCastException.
 */
internal fun NetflixPlatform.serviceRegistry(): AgentRepository = (this as NetflixPlatformImpl).getAgentRepository()

/**
 * The return type is nullable, so callers must check for an absent agent themselves.
 */
internal fun <T : Agent?> AgentRepository.getService(clazz: Class<T>): T? = getAgent(clazz)

internal fun Status.succeeded(): Boolean = isSuccess()

/**
 * This is read on failure to pick the code reported to the caller.
 */
internal fun Status.statusCode(): StatusCode = getStatusCode()
