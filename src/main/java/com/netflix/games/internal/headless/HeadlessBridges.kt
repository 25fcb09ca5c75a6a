package com.netflix.games.internal.headless

import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.service.NetflixPlatform
import com.netflix.nfgsdk.internal.cloudsave.BlobStoreClientImpl

/** A headless command waits for the platform's start to end, and runs only if it succeeded. */
internal suspend fun NetflixPlatform.initialize(): Status = fetchStatus()

/** Clears the blob store's local cache: the slot database and the request queue. */
internal fun BlobStoreClientImpl.clearCache() = flush()
