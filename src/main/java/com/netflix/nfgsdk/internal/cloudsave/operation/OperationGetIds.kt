/*
 * Builds the list of save-slot ids for one game from the remote service, falling back to the local
 * slot store. When connected, fetchIds asks RemoteFetcher for ids, deletes REMOTE rows in slotDb
 * that the service no longer lists, and merges the fetched ids with stored remote ids. When
 * offline, on a remote error other than -3, or on a non-cancellation exception, it answers with
 * the locally stored ids minus those waiting for upload whose shouldSync is set. Most answers go
 * through reportResult, which logs to metricsReporter and wraps the ids in a NetflixResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.operation

import com.netflix.games.NetflixResult
import com.netflix.games.connectivity.ConnectionState
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.SyncStatus
import com.netflix.nfgsdk.internal.cloudsave.db.SlotLocation
import com.netflix.nfgsdk.internal.cloudsave.db.SlotStore
import com.netflix.nfgsdk.internal.cloudsave.metrics.MetricsReporter
import com.netflix.nfgsdk.internal.cloudsave.remote.RemoteFetcher
import kotlin.coroutines.cancellation.CancellationException

/**
 * Carries what one id lookup needs; operationId tags its log lines and its metric reports.
 */
internal class OperationGetIds(
    private val gameId: String,
    private val userAgent: UserAgent,
    private val slotDb: SlotStore,
    private val metricsReporter: MetricsReporter,
    private val operationId: String,
    private val connectionState: ConnectionState,
) {
    companion object {
        private const val TAG = "nf_cloudsave_OperationGetIds"
    }

    suspend fun fetchIds(): NetflixResult<List<String>> {
        Log.debug(TAG, "$gameId, $operationId")
        SlotSyncer.Metrics.sync(gameId, slotDb)
        try {
            if (!connectionState.isConnected()) {
                // offline: answer from the locally stored ids
                return syncUnsyncedIds()
            }
            val remoteResponse = RemoteFetcher(
                userAgent,
                operationId,
            ).fetch()
            // The returns inside this let leave fetchIds, because let is inline. The error is
            // reported first. Code -3 then yields an error result, and the empty id list is
            // dropped. Any other code is answered with local ids as OK.
            remoteResponse.result().error?.let {
                metricsReporter.reportError(SyncStatus.fromCode(it.code), null, operationId)
                return when (it.code) {
                    -3 -> {
                        reportResult(
                            ids = emptyList(),
                            status = SyncStatus.fromCode(it.code),
                            opId = remoteResponse.operationId(),
                        )
                    }
                    // any other error: fall back to the ids stored locally in db
                    else -> {
                        val ids = fetchUnsyncedIds()

                        reportResult(ids = ids, status = SyncStatus.OK, opId = remoteResponse.operationId())
                    }
                }
            }

            // Runs only after the error branch above has not returned, so stale rows are pruned
            // only against a successful fetch.
            pruneStaleRemoteEntries(remoteResponse.result())

            // remote ids stored in db, minus those still waiting for upload
            val remoteIds = slotDb.fetchRemoteIds(gameId)
            val waitingUploadIds = fetchWaitingUploadIds()
            // Drops ids with a pending upload so they are not reported as agreed remote state;
            // e.g. remote [x, y] with y waiting gives [x].
            val remoteAgreed = remoteIds - waitingUploadIds.toSet()

            // merge the ids received from network with the locally known remote ids, without duplicates
            val ids = remoteResponse.result().data?.plus(remoteAgreed)?.distinct() ?: remoteAgreed
            val r = reportResult(
                ids = ids,
                status = SyncStatus.OK,
                opId = remoteResponse.operationId(),
            )
            SlotSyncer.Metrics.sync(gameId, slotDb)
            return r
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            val status = SlotSyncer.Metrics.toSyncStatus(e)
            metricsReporter.reportError(status, e, operationId)
        }

        // Reached only after a non-cancellation exception, once it has been reported.
        return syncUnsyncedIds()
    }

    private suspend fun syncUnsyncedIds(): NetflixResult<List<String>> {
        return try {
            val unsynced = fetchUnsyncedIds()
            val result = reportResult(
                ids = unsynced,
                status = SyncStatus.OK,
                opId = null,
            )
            SlotSyncer.Metrics.sync(gameId, slotDb)
            result
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failure while reading the store is always reported as DISK_ACCESS, whatever the
            // exception.
            metricsReporter.reportError(SyncStatus.DISK_ACCESS, e, operationId)
            return NetflixResult.withError(SyncStatus.DISK_ACCESS.errorMessage())
        }
    }

    private fun reportResult(
        ids: List<String>,
        status: SyncStatus,
        opId: String?,
    ): NetflixResult<List<String>> {
        metricsReporter.logResult(
            operationId,
            status,
            opId,
        )
        Log.debug(TAG, "response: $operationId errorCode: ${status.name}, data: $ids")
        // Only OK carries the ids; any other status returns just its error message.
        return when (status) {
            SyncStatus.OK -> {
                NetflixResult.withData(ids)
            }
            else -> NetflixResult.withError(status.errorMessage())
        }
    }

    private suspend fun fetchLocalIds() = slotDb
        .getAllIds(gameId)
        .distinct()

    private suspend fun pruneStaleRemoteEntries(fetchResult: NetflixResult<List<String>>) {
        if (fetchResult.error == null) {
            // check if we have any stale ids locally that no longer exist remotely
            val dbSlots = slotDb.getIds(gameId, SlotLocation.REMOTE.ordinal).toMutableList()
            // Whatever remains after removing the fetched ids is stale; e.g. stored [a, b, c] and
            // fetched [a, c] leave b to delete. remove drops one occurrence per fetched id.
            fetchResult.data?.forEach {
                dbSlots.remove(it)
            }

            Log.debug(TAG, "pruneStaleRemoteEntries $operationId pruned remote dbSlots: $dbSlots")
            dbSlots.forEach {
                slotDb.removeSlot(
                    gameId,
                    it,
                    SlotLocation.REMOTE.ordinal,
                )
            }
        }
    }

    private suspend fun fetchUnsyncedIds(): List<String> {
        // Covers ids from every slot location, with duplicates removed.
        val localIds = fetchLocalIds()
        if (localIds.isEmpty()) {
            return localIds
        }

        // exclude ids still waiting for upload
        val waitingUpload = fetchWaitingUploadIds()
        return localIds - waitingUpload.toSet()
    }

    private suspend fun fetchWaitingUploadIds(): List<String> {
        // Keeps an id only if its waiting-upload slot exists and has shouldSync set. A missing
        // slot or a false flag falls through to false.
        return slotDb.getIds(gameId, SlotLocation.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal).filter {
            slotDb.getSlot(gameId, it, SlotLocation.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal)?.apply {
                if (shouldSync) {
                    return@filter true
                }
            }

            false
        }
    }
}
