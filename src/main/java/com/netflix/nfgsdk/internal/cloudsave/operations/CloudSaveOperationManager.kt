/*
 * Runs cloud-save slot operations (save, read, delete, conflict resolution and slot-id listing)
 * against the slot database and blob store, and reports each outcome through a callback supplied
 * by the caller. Each operation builds a one-shot operation object. If that object throws, the
 * exception becomes an error result whose sync state depends on whether the active profile has
 * changed, and a failure event is recorded; either way the result goes through
 * OperationRunner.runCallback. setupNetworkListener stores the user agent and database that the
 * operations read. It also registers a connectivity callback that syncs pending events for the
 * logged-in account's profiles, at most once per interval. It must run before any operation,
 * because userAgent is lateinit.
 */
package com.netflix.nfgsdk.internal.cloudsave.operations

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import com.netflix.games.Callback
import com.netflix.games.NetflixResult
import com.netflix.games.internal.Clock
import com.netflix.games.store.BlobStore
import com.netflix.games.storage.blobs.ConflictResolution
import com.netflix.games.storage.blobs.DeletePlayerBlobResult
import com.netflix.games.storage.blobs.ReadPlayerBlobResult
import com.netflix.games.storage.blobs.WritePlayerBlobResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.DebugUtils
import com.netflix.nfgsdk.internal.cloudsave.SyncState
import com.netflix.nfgsdk.internal.cloudsave.events.SlotEventRecorder
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

/**
 * The manager is its own CoroutineScope over the injected context, so resolveConflict and
 * getSlotIds launch in it, while the suspend methods run in the caller's coroutine.
 */
internal class CloudSaveOperationManager(
    private val slotEventRecorder: SlotEventRecorder,
    private val context: Context,
    override val coroutineContext: CoroutineContext,
    private val blobStore: BlobStore
) : CoroutineScope {

    /**
     * Minimum gap, in milliseconds, between two network-triggered syncs, measured as a difference
     * of Clock.now() values.
     */
    private val syncIntervalMillis = 20000
    /**
     * Reset when the listener is first set up and again each time a sync is launched, so a network
     * that appears less than 20000 ms after setup triggers no sync.
     */
    private var lastSyncTime = Clock.now()
    /**
     * Assigned by setupNetworkListener; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var slotDatabase: SlotDatabase
        private set
    /**
     * Every operation and syncStateFor read this, so it must be set through setupNetworkListener
     * first.
     */
    lateinit var userAgent: UserAgent
        private set
    /**
     * Non-null once registered; it keeps repeated setup calls from registering a second callback.
     */
    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    /** Starts listening for network connectivity, to sync events if available. */
    fun setupNetworkListener(userAgent: UserAgent, slotDatabase: SlotDatabase) {
        // Both properties are replaced on every call, even when the callback already exists. The
        // callback reads the database through the property, so it sees the newest one, but it
        // syncs with the userAgent parameter captured when it was created.
        this.userAgent = userAgent
        this.slotDatabase = slotDatabase
        if (networkCallback == null) {
            Log.d("nf_cloudsave_operationmanager",
                "setupNetworkListener loggedIn: ${userAgent.currentProfileGuid != null}")
            lastSyncTime = Clock.now()
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Returns without touching lastSyncTime when nothing waits to be synced, so
                    // the interval keeps counting from the previous sync.
                    if (!blobStore.hasPendingSync()) {
                        return
                    }
                    val currentTime = Clock.now()
                    // Example: setup at t=0 and a network available at 15000 gives delta 15000,
                    // which is not above 20000, so nothing happens; at 25000 a sync starts and
                    // lastSyncTime becomes 25000.
                    val deltaInMillis = currentTime - lastSyncTime
                    // Only sync again once the sync interval has passed since the last sync.
                    if (deltaInMillis > syncIntervalMillis) {
                        // Runs in a fresh IO scope rather than this manager's scope, so cancelling
                        // the injected context does not stop a sync already in flight.
                        CoroutineScope(Dispatchers.IO).launch {
                            val allProfileGuidsInDb =
                                this@CloudSaveOperationManager.slotDatabase.getStoredProfileGuids()
                            // currentProfileGuids is the profileguids of the currently logged in
                            // account
                            val currentProfileGuids = (userAgent.allProfiles ?: emptyArray()).map { it.profileGuid }
                            // Example: the database holds A, B and C and the account has A, B and
                            // D. A and B are synced, C is counted as skipped, and D is ignored
                            // because it has nothing stored.
                            val profileGuids = currentProfileGuids.intersect(allProfileGuidsInDb)

                            Log.d("nf_cloudsave_operationmanager",
                                "network onAvailable:  sync pending events for ${profileGuids.size} " +
                                    "profiles elapsedTime: $deltaInMillis ($syncIntervalMillis)")

                            // The ones that are ignored from sync are from a different user's
                            // account
                            val skippedProfileCount = allProfileGuidsInDb
                                .minus(profileGuids)
                                .size

                            if (skippedProfileCount > 0) {
                                Log.d("nf_cloudsave_operationmanager",
                                    "Skipping sync of $skippedProfileCount profiles since they don't" +
                                        " belong to the currently logged in account")
                            }

                            // Profiles sync one after another in this coroutine; an exception from
                            // one sync ends the loop for the rest.
                            profileGuids.forEach { profileGuid ->
                                Log.d("nf_cloudsave_operationmanager",
                                    "sync pending events for profileGuid $profileGuid")
                                ProfileEventSync(
                                    profileGuid,
                                    userAgent,
                                    this@CloudSaveOperationManager.slotDatabase,
                                    slotEventRecorder,
                                    blobStore
                                ).sync()
                            }
                        }
                        // Set right after launching, before the sync finishes, so the interval
                        // counts from the start of a sync.
                        lastSyncTime = currentTime
                    }
                }

            }
            // A network with internet capability over either Wi-Fi or cellular matches this
            // request.
            val networkRequest = NetworkRequest.Builder()
                // only networks with internet access
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .build()
            val connectivityManager =
                context.getSystemService(ConnectivityManager::class.java) as ConnectivityManager
            connectivityManager
                .registerNetworkCallback(networkRequest, networkCallback as ConnectivityManager.NetworkCallback)
        }
    }

    suspend fun saveSlot(
        slot: Slot,
        overwrite: Boolean,
        database: SlotDatabase,
        callback: Callback<WritePlayerBlobResult>
    ) {
        // Slots without an owner fall back to the default owner guid, which is used both by the
        // operation and in the failure event.
        val ownerGuid = slot.ownerGuid ?: OperationRunner.defaultOwnerGuid()
        val result = try {
            // A slot with null data makes the !! below throw inside the try, so it ends as an
            // error result instead of escaping.
            val operation = SaveSlotOperation(
                ownerGuid,
                slot.profileGuid,
                slot.slotName,
                userAgent,
                database,
                slot.data!!,
                slotEventRecorder,
                overwrite,
                blobStore
            )
            operation.save()
        } catch (e: Exception) {
            // The error code depends on whether slot.profileGuid is still the current profile; see
            // syncStateFor.
            val syncState = syncStateFor(slot.profileGuid)
            slotEventRecorder.recordSave(
                playerGuid = ownerGuid,
                slotId = slot.slotName,
                syncState = syncState,
                payloadSizeBytes = null,
                extraPayloadSizeBytes = null,
                compressionDurationMs = null
            )
            logError("saveSlot(\"${slot.slotName}\") threw an exception",
                syncState,
                e)
            NetflixResult.withError(syncState.errorCode)
        }
        // Reached on success and on failure alike, so the callback always receives exactly one
        // result.
        OperationRunner.runCallback {
            callback.onResult(result)
        }
    }

    suspend fun readSlot(
        ownerGuid: String,
        slotName: String,
        profileGuid: String,
        database: SlotDatabase,
        callback: Callback<ReadPlayerBlobResult>
    ) {
        // Same shape as saveSlot: build the operation, turn any exception into an error result
        // plus a read event with null sizes, then deliver through runCallback.
        val result = try {
            val operation = ReadSlotOperation(
                ownerGuid,
                slotName,
                userAgent,
                database,
                slotEventRecorder,
                profileGuid,
                blobStore
            )
            operation.read()
        } catch (e: Exception) {
            val syncState = syncStateFor(ownerGuid)
            logError("readSlot(\"$slotName\") threw an exception", syncState, e)
            slotEventRecorder.recordRead(
                playerGuid = profileGuid,
                slotId = slotName,
                syncState = syncState,
                payloadSizeBytes = null,
                extraPayloadSizeBytes = null,
                hasConflict = null,
                decompressionDurationMs = null
            )
            // The caller gets the sync state's error code instead of the exception itself.
            NetflixResult.withError(syncState.errorCode)
        }
        OperationRunner.runCallback {
            callback.onResult(result)
        }
    }

    suspend fun deleteSlot(
        slot: Slot,
        database: SlotDatabase,
        callback: Callback<DeletePlayerBlobResult>
    ) {
        val ownerGuid = slot.ownerGuid ?: OperationRunner.defaultOwnerGuid()
        val result = try {
            // The false flag is passed positionally into the operation.
            val operation = DeleteSlotOperation(
                slot.profileGuid,
                slot.slotName,
                userAgent,
                database,
                slotEventRecorder,
                ownerGuid,
                false,
                blobStore
            )
            // Only the result part of what delete() returns reaches the callback.
            operation.delete().result
        } catch (e: Exception) {
            val syncState = syncStateFor(slot.profileGuid)
            logError("deleteSlot(\"${slot.slotName}\") threw an exception",
                syncState,
                e)
            slotEventRecorder.recordDelete(
                playerGuid = ownerGuid,
                slotId = slot.slotName,
                syncState = syncState,
                payloadSizeBytes = null,
                extraPayloadSizeBytes = null,
                compressionDurationMs = null
            )
            NetflixResult.withError(syncState.errorCode)
        }
        OperationRunner.runCallback {
            callback.onResult(result)
        }
    }

    fun resolveConflict(
        profileGuid: String,
        ownerGuid: String,
        slotName: String,
        resolution: ConflictResolution,
        database: SlotDatabase,
        callback: Callback<Unit>
    ) {
        // Returns immediately; the operation and its callback run later in this manager's scope.
        launch {
            val result = try {
                val operation = ResolveConflictOperation(
                    profileGuid,
                    ownerGuid,
                    slotName,
                    userAgent,
                    database,
                    resolution,
                    slotEventRecorder,
                    blobStore
                )
                operation.resolve()
            } catch (e: Exception) {
                val syncState = syncStateFor(ownerGuid)
                logError("resolveConflict(\"$slotName\") threw an exception", syncState, e)
                // A conflict event is still recorded on failure, with the requested resolution and
                // null sizes.
                slotEventRecorder.recordConflict(
                    playerGuid = profileGuid,
                    slotId = slotName,
                    syncState = syncState,
                    resolution = resolution,
                    payloadSizeBytes = null,
                    extraPayloadSizeBytes = null,
                    compressionDurationMs = null
                )
                NetflixResult.withError(syncState.errorCode)
            }
            OperationRunner.runCallback {
                callback.onResult(result)
            }
        }
    }

    fun getSlotIds(
        profileGuid: String,
        ownerGuid: String,
        database: SlotDatabase,
        callback: Callback<List<String>>
    ) {
        // Like resolveConflict, this is non-suspending and hands the work to a coroutine in this
        // scope.
        launch {
            val result = try {
                val operation = GetSlotIdsOperation(
                    profileGuid,
                    userAgent,
                    database,
                    slotEventRecorder,
                    ownerGuid,
                    blobStore
                )
                operation.getSlotIds()
            } catch (e: Exception) {
                val syncState = syncStateFor(profileGuid)
                logError("getSlotIds() threw an exception", syncState, e)
                // On failure numSlots is null, so failed listings are not reported as zero slots.
                slotEventRecorder.recordSlotIds(
                    playerGuid = ownerGuid,
                    syncState = syncState,
                    numSlots = null
                )
                NetflixResult.withError(syncState.errorCode)
            }
            OperationRunner.runCallback {
                callback.onResult(result)
            }
        }
    }

    /**
     * Callers record their own operation event before or after calling this, whatever it decides
     * here.
     */
    private fun logError(message: String, syncState: SyncState, e: Throwable) {
        // Cancellation caused by a sign-out is expected and not reported
        if (e is CancellationException && e.message == signedOutMessage) {
            return
        }
        Log.e("nf_cloudsave_operationmanager", "$message: $e")
        // The full stack trace is printed only in debug builds; release builds log just the
        // message and the exception's string form.
        if (DebugUtils.isDebugBuild()) {
            e.printStackTrace()
        }
        // The third argument is always null from this method.
        slotEventRecorder.recordFailure(syncState, e, null)
    }

    private fun syncStateFor(profileGuid: String?): SyncState {
        // Example: an operation for profile A that fails while B is current is reported as
        // INTERRUPTED_BY_PLAYER_SWITCH; if A is still current it is INTERNAL. A null profileGuid
        // while a profile is current also counts as a switch.
        return if (profileGuid != userAgent.currentProfileGuid) {
            SyncState.INTERRUPTED_BY_PLAYER_SWITCH
        } else {
            SyncState.INTERNAL
        }
    }

    companion object {
        /**
         * Compared by exact string equality in logError, so a cancellation must carry exactly this
         * message to be treated as a sign-out.
         */
        private const val signedOutMessage = "user signed out"
    }

}
