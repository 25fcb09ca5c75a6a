/*
 * Sends the delete-slot GraphQL mutation for one slot and turns the reply into a
 * MutateSlotResponse. A player-not-selected reply is checked first. After that, the response
 * typename picks the outcome: success, snapshot conflict, slot not found or validation failure.
 * Anything it does not recognise becomes a NETWORK error, and every result echoes the request
 * uuid.
 */
package com.netflix.nfgsdk.internal.cloudsave.slot

import com.apollographql.apollo.api.Mutation
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.cloudsave.CloudSaveStatus
import com.netflix.nfgsdk.internal.cloudsave.common.MutateSlotResponseFactory
import com.netflix.nfgsdk.internal.graphql.data.ProgressDeleteSlotMutation
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SlotConflictError as MutateSlotConflict
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_DeleteSlotSuccess as MutateSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgressValidationError as SlotBlobNameInvalid
import com.netflix.nfgsdk.internal.graphql.data.type.NGPProgress_SlotNotFoundError as SlotBlobNotFound
import com.netflix.nfgsdk.internal.graphql.impl.GraphQLResponses
import com.netflix.nfgsdk.internal.cloudsave.util.graphQLRepository
import com.netflix.mediaclient.service.network.request.model.RequestType

class SlotMutator(

    private val slotId: String,

    private val currentSnapshotId: String?,

    private val requestUuid: String,

    private val userAgent: UserAgent,

    private val traceId: String
) {
    public final suspend fun mutateSlot(): MutateSlotResponse {
        val mutateSlotMutation = ProgressDeleteSlotMutation(this.slotId, this.currentSnapshotId)
        val rawGraphQl = this.userAgent.graphQLRepository
        val mutation: Mutation<ProgressDeleteSlotMutation.Data> = mutateSlotMutation
        // The trace id is passed with the request, and the request uuid is used as the label.
        val graphQLResponse = rawGraphQl.mutate(mutation, RequestType.NORMAL, this.traceId, label = this.requestUuid)
        // This check runs before any data is read, so this status wins even if the reply also
        // holds a payload.
        if (GraphQLResponses.isPlayerNotSelected(graphQLResponse)) {
            return MutateSlotResponseFactory.errorResponse(this.slotId, this.requestUuid, CloudSaveStatus.PLAYER_NOT_SELECTED, null, null, GraphQLResponses.getTraceId(graphQLResponse))
        }
        val dataAssertNoErrors = graphQLResponse.data
        val mutationData = dataAssertNoErrors?.ngpProgress_deleteSlot
        val responseTraceId = GraphQLResponses.getTraceId(graphQLResponse)
        if (mutationData != null) {
            val typenameFromResponse = mutationData.typename
            if (typenameFromResponse == MutateSlotSuccess.type.name) {
                // On success the server's slot id is used, falling back to the requested one, and
                // its last snapshot id becomes currentSnapshotId. No payload or error is set.
                return MutateSlotResponse(CloudSaveStatus.OK, mutationData.onDeleteSlotSuccess?.slotClientId ?: this.slotId, mutationData.onDeleteSlotSuccess?.lastSnapshotId, null, null, this.requestUuid, null, null, responseTraceId)
            }
            if (typenameFromResponse == MutateSlotConflict.type.name) {
                // A conflict returns the server's current snapshot: its id, its inline base64
                // data, its creation timestamp as text and the multi-device flag, each null if
                // absent.
                return MutateSlotResponse(CloudSaveStatus.SLOT_CONFLICT, this.slotId, mutationData.onSlotConflictError?.currentSnapshot?.snapshot?.id, mutationData.onSlotConflictError?.currentSnapshot?.snapshot?.directDownload?.base64Data, null, this.requestUuid, mutationData.onSlotConflictError?.currentSnapshot?.snapshot?.createTimestamp?.toString(), mutationData.onSlotConflictError?.isMultiDevice, responseTraceId)
            }
            if (typenameFromResponse == SlotBlobNotFound.type.name) {
                return MutateSlotResponseFactory.errorResponse(this.slotId, this.requestUuid, CloudSaveStatus.BLOB_NAME_NOT_FOUND, null, null, responseTraceId)
            }
            // The validation error's description is passed on as the error text.
            if (typenameFromResponse == SlotBlobNameInvalid.type.name) {
                val invalidNameResponse = MutateSlotResponseFactory.errorResponse(this.slotId, this.requestUuid, CloudSaveStatus.BLOB_NAME_INVALID, null, mutationData.onValidationError?.description, responseTraceId)
                return invalidNameResponse
            }
        }
        // This is reached when data or the deleteSlot field is null, or when the typename matches
        // none of the four known types. All of these are reported as NETWORK.
        val status = CloudSaveStatus.NETWORK
        val currentSlotId = this.slotId
        val currentRequestUuid = this.requestUuid
        return MutateSlotResponseFactory.errorResponse(currentSlotId, currentRequestUuid, status, null, null, responseTraceId)
    }
}
