/*
 * Declares cloud save slot operations (create, update, resolve conflicts, upload, save blobs,
 * delete, rename) plus callbacks for loaded slots and for errors tied to a save entry.
 */
package com.netflix.nfgsdk.internal.cloudsave.client;

import com.netflix.games.storage.blobs.ConflictResolution;
import com.netflix.nfgsdk.internal.cloudsave.SaveEntry;
import com.netflix.nfgsdk.internal.cloudsave.db.Slot;

import java.util.List;

public interface CloudSaveClient {

  void onSlotsLoaded(List<Slot> slots);

  void onError(SaveEntry entry, Throwable throwable, String message);

  void createSlot(String displayName, String dataType, SaveEntry saveEntry, Boolean force, String playerId, String playerPlatformId);

  void resolveConflict(String gcId, String gameId, ConflictResolution choice);

  /**
   * Choice and force are boxed types, so callers can pass null; how null is handled is left to the
   * implementation.
   */
  void updateSlot(String gcId, String gameId, SaveEntry saveEntry, ConflictResolution choice, Boolean force, String playerId, String platformPlayerId);

  void updateSlot(String gcId, SaveEntry saveEntry, String displayName);

  /**
   * Unlike createSlot, uploadSlot and the first overload, this one takes the platform id before
   * the player id, so callers must match this order.
   */
  void updateSlot(String gcId, String displayName, SaveEntry entry, Boolean force, String platformId, String playerId);

  void saveBlob(String gcId, String blobUploadUrl, byte[] compressedData);

  void deleteSlot(String gcId);

  void deleteSlot(String gcId, String gameId);

  void renameSlot(String gcId, String displayName);

  void uploadSlot(String gcId, String gameId, SaveEntry saveEntry, byte[] compressedData, Boolean shouldOverride, String playerId, String platformId);
}
