package com.netflix.games.storage.blobs

/**
 * A read's outcome: the blob, or both sides when the slot is in conflict.
 */
public class ReadPlayerBlobResult(
    public val blobContainer: BlobContainer,
    public val conflict: SlotConflict?,
)
