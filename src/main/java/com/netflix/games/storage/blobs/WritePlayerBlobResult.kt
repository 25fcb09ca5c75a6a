package com.netflix.games.storage.blobs

/**
 * A write's outcome: [conflict] is set when the cloud holds another version of the slot.
 */
public class WritePlayerBlobResult(public val conflict: SlotConflict?)
