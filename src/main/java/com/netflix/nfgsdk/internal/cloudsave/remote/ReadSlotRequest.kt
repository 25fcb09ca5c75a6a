package com.netflix.nfgsdk.internal.cloudsave.remote

import com.apollographql.apollo.api.ApolloResponse
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.util.CloudSaveUtil
import com.netflix.nfgsdk.internal.cloudsave.util.graphQLRepository
import com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgressValidationError as BlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SlotNotFoundError as BlobNameNotFound
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_Slot as ReadSlotSuccess
import com.netflix.nfgsdk.internal.graphql.impl.ResponseUtil

/**
 * Reads one slot by key. Name is passed to the repository as deviceInfo and copied into every
 * result.
 */
internal class ReadSlotRequest(
    private val key: String,
    private val userAgent: UserAgent,
    private val name: String,
) {

    /**
     * Runs the read query on the GraphQL server and maps the response to a [CloudSaveResult].
     */
    suspend fun execute(): CloudSaveResult {
        val query = ProgressReadSlotQuery(key)
        val response: ApolloResponse<ProgressReadSlotQuery.Data> = userAgent.graphQLRepository
            .query(query, label = name)
        // A response-level error code takes precedence. The typename is only inspected when no
        // error code is present.
        val errorCode = ResponseUtil.errorCode(response)
        if (errorCode != null) {
            return CloudSaveUtil.errorResult(
                key,
                name,
                CloudSaveStatus.fromValue(errorCode),
                null,
                null,
                ResponseUtil.metricsPayload(response),
            )
        } else {
            // When data or readSlot is null, the typename is null too, so the NETWORK branch
            // handles it.
            val default = response.data?.ngpProgress_slot
            val defaultTypename = default?.__typename

            // The typename of the result tells which outcome the server reported
            return if (defaultTypename == ReadSlotSuccess.type.name) {
                // Status stays OK even if the slot is absent. Blob, metadata and version are then
                // null, and version is turned into text.
                CloudSaveResult(
                    CloudSaveStatus.OK,
                    key,
                    default?.onSlot?.currentSnapshot?.snapshot?.directDownload?.base64Data,
                    default?.onSlot?.currentSnapshot?.snapshot?.createTimestamp?.toString(),
                    null,
                    name,
                    default?.onSlot?.currentSnapshot?.snapshot?.id,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == BlobNameNotFound.type.name) {
                CloudSaveUtil.errorResult(
                    key,
                    name,
                    CloudSaveStatus.BLOB_NAME_NOT_FOUND,
                    null,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            } else if (defaultTypename == BlobNameInvalid.type.name) {
                // Only this outcome carries the server's message into the result.
                CloudSaveUtil.errorResult(
                    key,
                    name,
                    CloudSaveStatus.BLOB_NAME_INVALID,
                    null,
                    default?.onValidationError?.description,
                    ResponseUtil.metricsPayload(response),
                )
            } else {
                // Any unrecognised or missing typename is reported as NETWORK.
                CloudSaveUtil.errorResult(
                    key,
                    name,
                    CloudSaveStatus.NETWORK,
                    null,
                    null,
                    ResponseUtil.metricsPayload(response),
                )
            }
        }
    }
}
