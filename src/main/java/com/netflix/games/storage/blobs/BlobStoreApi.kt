/*
 * Cloud-save operations on a player's blobs, each reporting its outcome through a Callback instead
 * of returning it.
 */
package com.netflix.games.storage.blobs

import com.netflix.games.Callback

/**
 * Cloud save: the player's blobs, stored per key.
 */
public interface BlobStoreApi {
    public fun getPlayerBlobs(callback: Callback<List<String>>)

    public fun writePlayerBlob(key: String, blob: BlobContainer, callback: Callback<WritePlayerBlobResult>)

    public fun readPlayerBlob(key: String, callback: Callback<ReadPlayerBlobResult>)

    public fun deletePlayerBlob(key: String, callback: Callback<DeletePlayerBlobResult>)

    /**
     * Completion is reported with Unit only, so no blob comes back from this call.
     */
    public fun resolveConflict(key: String, resolution: ConflictResolution, callback: Callback<Unit>)
}
