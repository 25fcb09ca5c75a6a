/*
 * Sends one save-slot mutation for a key and turns the server's reply into a CloudSaveResult. The
 * constructor values are fixed per instance. submit builds the mutation from them, sends it
 * through the user agent's GraphQL repository, and returns early if no player is selected.
 * Otherwise it branches on the typename of the saveSlot result. Every path attaches
 * ResponseUtil.metricsPayload(response) and repeats the key and owner. Success and slot outcomes
 * build CloudSaveResult directly, while the other errors go through CloudSaveUtil.errorResult.
 */
package com.netflix.nfgsdk.internal.cloudsave.remote

import com.apollographql.apollo.api.ApolloResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtil
import com.netflix.nfgsdk.internal.cloudsave.util.graphQLRepository
import com.netflix.mediaclient.service.network.request.model.RequestType
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgressSlotLimitExceededError as BlobLimitExceeded
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgressValidationError as BlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SlotNotFoundError as BlobNameNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SizeLimitExceededError as BlobSizeLimitExceeded
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SnapshotChecksumError as InternalFailure
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SaveSlotSuccess as SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SlotConflictError as SlotConflict
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtil

/**
 * Each constructor value is passed unchanged into the mutation, the repository call or the
 * returned result; key and owner appear in every result whichever branch is taken.
 */
internal class UploadRequest(
    private val key: String,
    private val group: String?,
    private val digest: String,
    private val owner: String,
    private val userAgent: UserAgent,
    private val deviceId: String,
) {

    /**
     * Submits the save mutation to the GraphQL server and maps the response to a
     * [CloudSaveResult].
     */
    suspend fun submit(): CloudSaveResult {
        // The fourth mutation argument is CloudSaveUtil.checksum of the digest, so the request
        // carries the digest together with a value derived from it; the snapshot checksum error
        // branch below reports INTERNAL.
        val query = SaveSlotMutation(key, group, digest, CloudSaveUtil.checksum(digest))
        // The call suspends, which is why submit is a suspend function, and takes
        // RequestType.NORMAL, the device id, false and the owner as positional arguments after the
        // mutation.
        val response: ApolloResponse<SaveSlotMutation.Data> = userAgent.graphQLRepository
            .mutate(query, RequestType.NORMAL, deviceId, false, owner)
        // This check runs before any data is read, so PLAYER_NOT_SELECTED takes priority over
        // whatever typename the payload holds.
        if (ResponseUtil.isPlayerNotSelected(response)) {
            return CloudSaveUtil.errorResult(
                key,
                owner,
                CloudSaveStatus.PLAYER_NOT_SELECTED,
                null,
                null,
                ResponseUtil.metricsPayload(response),
            )
        } else {
            val default = response.data?.ngpProgress_saveSlot
            // If data or saveSlot is null, the typename is null, no branch below matches it, and
            // the result falls through to NETWORK.
            val defaultTypename = default?.__typename

            // The typename of the result tells which outcome the server reported
            return if (defaultTypename == SaveSlotSuccess.type.name) {
                // The blob in the result is the local digest that was sent, not a value echoed
                // by the server.
                CloudSaveResult(
                    CloudSaveStatus.OK,
                    key,
                    digest,
                    default?.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.createTimestamp?.toString(),
                    null,
                    owner,
                    default?.onNGPProgress_SaveSlotSuccess?.slot?.currentSnapshot?.snapshotLite?.id,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == SlotConflict.type.name) {
                // On conflict the blob, timestamp and id come from the server's current snapshot
                // rather than the local digest, and isMultiDevice is passed through; any null link
                // in these chains leaves that field null.
                CloudSaveResult(
                    CloudSaveStatus.SLOT_CONFLICT,
                    key,
                    default?.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                    default?.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
                    null,
                    owner,
                    default?.onNGPProgress_SlotConflictError?.currentSnapshot?.snapshot?.id,
                    default?.onNGPProgress_SlotConflictError?.isMultiDevice,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == BlobNameNotFound.type.name) {
                // A missing slot reuses SLOT_CONFLICT but carries no blob, timestamp, id or
                // multi-device flag, so only those nulls distinguish it from a real conflict.
                CloudSaveResult(
                    CloudSaveStatus.SLOT_CONFLICT,
                    key,
                    null,
                    null,
                    null,
                    owner,
                    null,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == InternalFailure.type.name) {
                // The snapshot checksum error is reported as INTERNAL, with no blob or
                // description.
                CloudSaveUtil.errorResult(
                    key,
                    owner,
                    CloudSaveStatus.INTERNAL,
                    null,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == BlobLimitExceeded.type.name) {
                // Exceeding the slot limit is reported as BLOB_LIMIT_EXCEEDED.
                CloudSaveUtil.errorResult(
                    key,
                    owner,
                    CloudSaveStatus.BLOB_LIMIT_EXCEEDED,
                    null,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == BlobSizeLimitExceeded.type.name) {
                // Exceeding the size limit is reported as BLOB_SIZE_LIMIT_EXCEEDED.
                CloudSaveUtil.errorResult(
                    key,
                    owner,
                    CloudSaveStatus.BLOB_SIZE_LIMIT_EXCEEDED,
                    null,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == BlobNameInvalid.type.name) {
                // Only this error branch passes a server message: the description from the
                // validation-error fragment goes in as the fifth errorResult argument.
                CloudSaveUtil.errorResult(
                    key,
                    owner,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    default?.onNGPProgress_ValidationError?.description,
                    ResponseUtil.metricsPayload(response),
                )
            } else {
                // Any typename not matched above, including a null one, maps to NETWORK.
                CloudSaveUtil.errorResult(
                    key,
                    owner,
                    CloudSaveStatus.NETWORK,
                    null,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            }
        }
    }
}
