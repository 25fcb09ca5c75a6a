/*
 * Provides companion helpers for a cloud-save layer: it maps failures to CloudSaveStatus values,
 * checksums and Base64-encodes save data, builds Slot rows in specific SlotState values, and reads
 * those rows back through a SlotDao. loadSlots and resolveValue query one key across states in a
 * fixed order, with a CONFLICT row winning. toConflict then turns a loaded SlotPair into a
 * Conflict. Missing timestamps become the current time.
 */
package com.netflix.nfgsdk.internal.cloudsave.util

import android.database.sqlite.SQLiteException
import android.database.sqlite.SQLiteFullException
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.netflix.games.Error
import com.netflix.games.errors.ErrorCodes
import com.netflix.games.internal.TimeUtils
import com.netflix.games.storage.blobs.Base64BlobContainer
import com.netflix.games.storage.blobs.Conflict
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.db.DatabaseException
import com.netflix.nfgsdk.internal.cloudsave.db.Slot
import com.netflix.nfgsdk.internal.cloudsave.db.SlotDao
import com.netflix.nfgsdk.internal.cloudsave.db.SlotPair
import com.netflix.nfgsdk.internal.cloudsave.db.SlotState
import com.netflix.nfgsdk.internal.cloudsave.model.SlotResult
import java.time.Instant
import java.time.format.DateTimeParseException
import java.util.Base64
import java.util.UUID
import java.util.zip.CRC32
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

internal class CloudSaveUtils {
    companion object {
        /**
         * The outer NonCancellable context lets block run on the main dispatcher even after the
         * caller's job is cancelled.
         */
        suspend fun runOnMain(block: suspend () -> Unit) {
            withContext(NonCancellable) {
                withContext(Dispatchers.Main) {
                    block()
                }
            }
        }

                /**
                 * SQLite and DatabaseException failures map to DISK_ACCESS and Apollo failures map
                 * to NETWORK. Any other throwable, such as an IllegalStateException, maps to
                 * INTERNAL.
                 */
                fun errorCategory(error: Throwable): CloudSaveStatus =
            when (error) {
                is SQLiteFullException,
                is SQLiteException,
                is DatabaseException -> CloudSaveStatus.DISK_ACCESS
                is ApolloNetworkException,
                is ApolloException -> CloudSaveStatus.NETWORK
                else -> CloudSaveStatus.INTERNAL
            }

                /**
                 * Only NETWORK and INTERNAL are retryable. DISK_ACCESS and every other status
                 * return false.
                 */
                fun isRetryable(status: CloudSaveStatus): Boolean =
            status == CloudSaveStatus.NETWORK || status == CloudSaveStatus.INTERNAL

                /**
                 * Hashes the UTF-8 bytes of value. CRC32.value is an unsigned 32-bit number held
                 * in a Long, so the returned decimal string is never negative.
                 */
                fun crc32(value: String): String {
            val crc = CRC32()
            crc.update(value.toByteArray())
            return crc.value.toString()
        }

                /**
                 * A null input gives an empty string. Decoding that string gives an empty array,
                 * not null.
                 */
                fun encodeBase64(bytes: ByteArray?): String =
            bytes?.let { Base64.getEncoder().encodeToString(it) } ?: ""

                /**
                 * Throws IllegalArgumentException if value is not valid Base64.
                 */
                fun decodeBase64(value: String?): ByteArray? =
            value?.let { Base64.getDecoder().decode(it) }

                fun newUuid(): String = UUID.randomUUID().toString()

                /**
                 * Stores a server result as a REMOTE row with no blobName. The state is persisted
                 * as an enum ordinal, so reordering SlotState would change what stored rows mean.
                 */
                fun remoteSlot(key: String, source: SlotResult): Slot =
            Slot(
                key = key,
                slotId = source.slotId,
                data = source.data,
                state = SlotState.REMOTE.ordinal,
                etag = source.etag,
                blobName = null,
                updatedAt = source.updatedAt ?: TimeUtils.currentTimestamp()
            )

                /**
                 * Copies an existing slot into a CONFLICT row under the given key and clears its
                 * blobName.
                 */
                fun conflictSlot(key: String, source: Slot): Slot =
            Slot(
                key = key,
                slotId = source.slotId,
                data = source.data,
                state = SlotState.CONFLICT.ordinal,
                etag = source.etag,
                blobName = null,
                updatedAt = source.updatedAt ?: TimeUtils.currentTimestamp()
            )

        /**
         * prepareStore runs only for a non-null name, but store is called even when name is null.
         */
        suspend fun storeBlob(name: String?, db: SlotDao) {
            if (name != null) {
                db.prepareStore(name)
            }
            db.store(name)
        }

                /**
                 * Both metrics.local and metrics.remote must be non-null, otherwise the !!
                 * operators throw NullPointerException.
                 */
                fun toConflict(metrics: SlotPair): Conflict =
            Conflict(
                Base64BlobContainer(metrics.local!!.updatedAt, metrics.local!!.data),
                Base64BlobContainer(metrics.remote?.updatedAt, metrics.remote!!.data)
            )

        suspend fun loadSlots(name: String?, key: String, db: SlotDao): SlotPair {
            val conflict = db.findSlot(name, key, SlotState.CONFLICT.ordinal)
            // A CONFLICT row takes the local side ahead of any row in a local state.
            val local = conflict
                ?: db.findSlotInStates(name, key, SlotState.localStateOrdinals())
            val cloud = db.findSlot(name, key, SlotState.REMOTE.ordinal)
            // Only the local slot's timestamp is normalized; the cloud slot is returned as stored.
            val normalized = local?.let { withTimestamp(it) }
            return SlotPair(normalized, cloud)
        }

        // Prefers the conflict slot, then a pending offline upload, then the remote copy.
        suspend fun resolveValue(name: String?, key: String, db: SlotDao): String? {
            val conflict = db.findSlot(name, key, SlotState.CONFLICT.ordinal)
            if (conflict != null) {
                return conflict.etag
            }
            val offline = db.findEtag(
                name,
                key,
                SlotState.LOCAL_OFFLINE_WAITING_UPLOAD.ordinal
            )
            // A blank offline etag is skipped, so lookup falls through to the REMOTE etag.
            if (!offline.isNullOrBlank()) {
                return offline
            }
            return db.findEtag(name, key, SlotState.REMOTE.ordinal)
        }

        /**
         * A player mismatch is checked before the blob name. For example, with expected "a",
         * actual null and blobName null, the result is INTERRUPTED_BY_PLAYER_SWITCH.
         */
        fun pickStatus(status: CloudSaveStatus, blobName: String?, expected: String, actual: String?): CloudSaveStatus = when {
            expected != actual -> CloudSaveStatus.INTERRUPTED_BY_PLAYER_SWITCH
            blobName == null -> CloudSaveStatus.BLOB_NAME_INVALID
            else -> status
        }

        fun buildEntry(
            key: String,
            name: String,
            status: CloudSaveStatus,
            token: String?,
            content: String?,
            hash: String?
        ): SlotResult {
            // Arguments are positional; the third, fourth and eighth SlotResult fields are always
            // null here.
            return SlotResult(status, key, null, null, content, name, token, null, hash)
        }

        fun inFlightSlot(
            key: String,
            name: String,
            owner: String,
            timestamp: Long? = null,
            data: String? = null,
            etag: String? = null
        ): Slot {
            // name is stored as slotId and owner as blobName. A given timestamp in milliseconds is
            // formatted; otherwise the current time is used.
            return Slot(
                key = key,
                slotId = name,
                data = data,
                state = SlotState.LOCAL_IN_FLIGHT.ordinal,
                etag = etag,
                blobName = owner,
                updatedAt = timestamp?.let { TimeUtils.formatTimestamp(it) } ?: TimeUtils.currentTimestamp()
            )
        }

        /**
         * With no error, returns "0" rather than null.
         */
        fun errorCode(error: Error?): String =
            error?.let { it.code.toString() } ?: "0"

        /**
         * With no error, returns "OK".
         */
        fun errorLabel(error: Error?): String =
            error?.let { ErrorCodes.getErrorString(it.code) } ?: "OK"

        /**
         * copy returns a new Slot, so the slot that was passed in keeps its raw updatedAt.
         */
        private fun withTimestamp(slot: Slot): Slot =
            slot.copy(updatedAt = toTimestamp(slot.updatedAt))

        // Keeps ISO-8601 values as they are and converts epoch milliseconds to a timestamp.
        private fun toTimestamp(value: String?): String {
            if (value == null) {
                return TimeUtils.currentTimestamp()
            }
            // Instant.parse only validates the value, and its result is discarded. For example,
            // "12345" fails to parse, is read as milliseconds and formatted, while "abc" falls
            // back to the current time.
            return try {
                Instant.parse(value)
                value
            } catch (e: DateTimeParseException) {
                val millis = value.toLongOrNull()
                if (millis != null) TimeUtils.formatTimestamp(millis) else TimeUtils.currentTimestamp()
            }
        }
    }
}
