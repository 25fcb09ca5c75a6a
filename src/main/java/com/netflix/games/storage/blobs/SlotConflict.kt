package com.netflix.games.storage.blobs

/**
 * Both sides of a save conflict: the blob on this device and the one in the cloud.
 */
public class SlotConflict(
    @JvmField public val local: BlobContainer,
    @JvmField public val remote: BlobContainer,
)

/** Both sides of a conflict under the name the cloud-save helpers use. */
public typealias Conflict = SlotConflict
