/*
 * Describes one GraphQL mutation that sends a list of notification acknowledgements and reads back
 * a result whose shape depends on its concrete type. The Apollo runtime identifies the operation
 * through id, document and name, writes the `input` list through serializeVariables, and parses
 * the reply into Data with the adapter from adapter(). The reply field carries __typename plus one
 * nullable holder per inline fragment in the document: a success with notifications and the
 * current player, or one of two error shapes with a developer message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.AcknowledgeNotificationInput as NGPSocial_AcknowledgeNotificationInput

data class AcknowledgeFriendMutation(
    val input: List<NGPSocial_AcknowledgeNotificationInput>,
) : Mutation<AcknowledgeFriendMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
      // Writing `input` is left to the variables adapter; withDefaultValues is not passed on, so
      // it has no effect here.
      com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters)
    }

    /**
     * obj() wraps the Data response adapter as an object adapter for the runtime.
     */
    override fun adapter(): Adapter<Data> = com.netflix.nfgsdk.internal.graphql.data.adapter.AcknowledgeFriendMutation_ResponseAdapter.Data.obj()

    /**
     * Builds the response shape as a field named "data" of the mutation root type, with its
     * children taken from AcknowledgeFriendSelections.
     */
    override fun rootField(): CompiledField {
      val rootSelections = com.netflix.nfgsdk.internal.graphql.data.selections.AcknowledgeFriendSelections

      return CompiledField.Builder(
        name = "data",
        type = MutationType.type
      ).selections(
        selections = rootSelections.selections
      ).build()
    }

    data class Data(
      val ngpSocial_acknowledgeFriend: NgpSocial_acknowledgeFriend,
    ) : Mutation.Data

    /**
     * Each nullable on-property corresponds to one inline fragment of OPERATION_DOCUMENT and is
     * chosen by __typename, so callers should check these for null rather than assume success.
     */
    data class NgpSocial_acknowledgeFriend(
      val __typename: String,
      val onNGPSocial_AcknowledgeNotificationSuccess: OnNGPSocial_AcknowledgeNotificationSuccess?,
      val onNGPSocial_AcknowledgeNotificationError: OnNGPSocial_AcknowledgeNotificationError?,
      val onNGPSocial_ErrorOutcome: OnNGPSocial_ErrorOutcome?,
    )

    data class NgpCurrentPlayer(
      val id: String,
    )

    /**
     * readAt is typed Any?, so callers must cast it themselves.
     */
    data class Notification(
      val readAt: Any?,
    )

    data class OnNGPSocial_AcknowledgeNotificationSuccess(
      val notifications: List<Notification?>?,
      val ngpCurrentPlayer: NgpCurrentPlayer?,
    )

    data class OnNGPSocial_AcknowledgeNotificationError(
      val developerMessage: String?,
    )

    data class OnNGPSocial_ErrorOutcome(
      val developerMessage: String?,
    )

    companion object {
      const val OPERATION_ID: String = "a95e3de8-4fd6-40e9-85e9-2ed370f5677c"

      /**
       * The ${'$'} escapes yield a literal $, so $input reaches the server as a GraphQL variable
       * instead of being Kotlin string interpolation.
       */
      val OPERATION_DOCUMENT: String
        get() = "mutation acknowledgeFriend(${'$'}input: [NGPSocial_AcknowledgeNotificationInput!]!) { ngpSocial_acknowledgeFriend(input: ${'$'}input) { __typename ... on NGPSocial_AcknowledgeNotificationSuccess { notifications { readAt } ngpCurrentPlayer { id } } ... on NGPSocial_AcknowledgeNotificationError { developerMessage } ... on NGPSocial_ErrorOutcome { developerMessage } } }"

      const val OPERATION_NAME: String = "acknowledgeFriend"
    }
}
