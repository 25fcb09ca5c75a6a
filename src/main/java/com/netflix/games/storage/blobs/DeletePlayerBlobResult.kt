package com.netflix.games.storage.blobs

/**
 * A delete's outcome: [conflict] is set when the cloud holds another version of the slot.
 */
public class DeletePlayerBlobResult(public val conflict: SlotConflict?)
