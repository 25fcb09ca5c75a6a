/*
 * Describes to Apollo a mutation that exchanges a master token string for a gaming WebSocket
 * access token. MslMasterTokenWriter writes the single variable, and
 * CreateGamingWebSocketAccessTokenResponseAdapter.TokenFieldAdapter reads the reply into Data.
 * GamingWebSocketAccessTokenSelections supplies the selection tree that rootField hands to Apollo.
 * The reply is either a success carrying the token and a nonce, or a failure carrying a reason.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.CreateGamingWebSocketAccessTokenResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.MslMasterTokenWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.GamingWebSocketAccessTokenSelections
import com.netflix.nfgsdk.internal.graphql.data.type.RequestResourceLocationType
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class WebsocketAccessTokenMutation(
    val mslMasterTokenCbor: String,
) : Mutation<WebsocketAccessTokenMutation.Data> {
    override fun id(): String {
        return "e5649a61-45a2-4308-80de-1ebf3bb816cf"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "WebsocketAccessToken"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        // The whole operation is passed, so the writer takes mslMasterTokenCbor from it to fill
        // the operation's variable.
        MslMasterTokenWriter.write(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> {
        return CreateGamingWebSocketAccessTokenResponseAdapter.TokenFieldAdapter.obj()
    }

    /**
     * Unlike the other mutations here, the selections come from calling getSelections() on the
     * object directly rather than through a with block.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type,
        ).selections(
            selections = GamingWebSocketAccessTokenSelections.getSelections(),
        ).build()
    }

    companion object {
        /**
         * The $mslMasterTokenCbor variable is sent as the mslMasterTokenB64 argument. The string
         * held in mslMasterTokenCbor is therefore what the server receives under that argument
         * name.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation WebsocketAccessToken(\$mslMasterTokenCbor: String!) { ngpCreateGamingWebSocketAccessToken(mslMasterTokenB64: \$mslMasterTokenCbor) { __typename ... on NGPCreateGamingWebSocketAccessTokenSuccess { gamingWebSocketAccessToken nonceB64 } ... on NGPCreateGamingWebSocketAccessTokenFailure { reason } } }"
    }

    /**
     * Equality and hashCode both depend only on the token string, so two mutations built from the
     * same string are equal.
     */
    override fun equals(other: Any?): Boolean = (this === other) || ((other is WebsocketAccessTokenMutation) &&
            ((this@WebsocketAccessTokenMutation.mslMasterTokenCbor == other.mslMasterTokenCbor))
            )


    override fun hashCode(): Int = mslMasterTokenCbor.hashCode()

    override fun toString(): String = "WebsocketAccessTokenMutation(mslMasterTokenCbor=$mslMasterTokenCbor)"


    data class Data(val ngpCreateGamingWebSocketAccessToken: NgpCreateGamingWebSocketAccessToken) :
        Mutation.Data

    /**
     * Success and failure are inline fragments on one polymorphic field. __typename tells which
     * one the reply holds, and the field for the other type has no data in the reply.
     */
    data class NgpCreateGamingWebSocketAccessToken(
        val __typename: String,
        val onNGPCreateGamingWebSocketAccessTokenSuccess: OnNGPCreateGamingWebSocketAccessTokenSuccess?,
        val onNGPCreateGamingWebSocketAccessTokenFailure: OnNGPCreateGamingWebSocketAccessTokenFailure?,
    )

    /**
     * The reason is read as the RequestResourceLocationType type rather than as a plain String.
     */
    data class OnNGPCreateGamingWebSocketAccessTokenFailure(
        val reason: RequestResourceLocationType,
    )

    /**
     * Both values are non-null, so a success reply must carry the token and the nonce together.
     */
    data class OnNGPCreateGamingWebSocketAccessTokenSuccess(
        val gamingWebSocketAccessToken: String,
        val nonceB64: String,
    )
}
