/*
 * Describes to Apollo a mutation that asks for a suggested player handle, sending one required
 * Boolean prefetch flag. PrefetchAdapters writes the variable, SuggestHandleResponseAdapter reads
 * the reply into Data, and rootField gives Apollo the selection tree from SuggestHandleSelections.
 * The response field is polymorphic. It holds either a suggested handle with its next-available
 * delay or one of two error types, each carrying a message.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.PrefetchAdapters
import com.netflix.nfgsdk.internal.graphql.data.adapter.SuggestHandleResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.selections.SuggestHandleSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType

class UpiSuggestHandleMutation(
    val prefetch: Boolean,
) : Mutation<UpiSuggestHandleMutation.Data> {
    override fun id(): String {
        return "95e700e4-73b3-489f-9bca-e18f3dc0e726"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    override fun name(): String {
        return "upiSuggestHandle"
    }

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaults: Boolean,
    ) {
        PrefetchAdapters.writePrefetch(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> {
        return SuggestHandleResponseAdapter.Data.obj()
    }

    override fun rootField(): CompiledField {
        return CompiledField.Builder(
            name = "data",
            type = MutationType.type,
        ).selections(
            selections = with(SuggestHandleSelections) {
                selections()
            },
        ).build()
    }

    companion object {
        /**
         * Each inline fragment matches one concrete type, and __typename is requested so the
         * reader can tell which of the three came back.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation upiSuggestHandle(\$prefetch: Boolean!) { ngpPlayer_suggestHandle(prefetch: \$prefetch) { __typename ... on NGPPlayer_SuggestedHandle { handle nextAvailableAfterMillis } ... on NGPPlayer_HandleSuggestionsPoolExhaustedError { message } ... on NGPPlayer_SuggestHandleThottledError { message } } }"
    }

    /**
     * Two instances are equal exactly when their prefetch flags match, consistent with hashCode
     * below.
     */
    override fun equals(other: Any?): Boolean = (this === other) || ((other is UpiSuggestHandleMutation) &&
            ((this@UpiSuggestHandleMutation.prefetch == other.prefetch))
            )


    override fun hashCode(): Int = prefetch.hashCode()

    override fun toString(): String = "UpiSuggestHandleMutation(prefetch=$prefetch)"


    data class Data(val ngpPlayer_suggestHandle: NgpPlayer_suggestHandle) : Mutation.Data

    /**
     * There is one nullable field per inline fragment in the document. Only the fragment whose
     * type condition matches __typename has fields in the reply, so the other two have nothing to
     * fill them.
     */
    data class NgpPlayer_suggestHandle(
        val __typename: String,
        val onNGPPlayer_SuggestedHandle: OnNGPPlayer_SuggestedHandle?,
        val onNGPPlayer_HandleSuggestionsPoolExhaustedError: OnNGPPlayer_HandleSuggestionsPoolExhaustedError?,
        val onNGPPlayer_SuggestHandleThottledError: OnNGPPlayer_SuggestHandleThottledError?,
    )

    data class OnNGPPlayer_HandleSuggestionsPoolExhaustedError(
        val message: String,
    )

    data class OnNGPPlayer_SuggestHandleThottledError(
        val message: String,
    )

    /**
     * nextAvailableAfterMillis is a 32-bit Int, so the largest delay it can hold is 2,147,483,647
     * ms, about 24.8 days.
     */
    data class OnNGPPlayer_SuggestedHandle(
        val handle: String,
        val nextAvailableAfterMillis: Int,
    )
}
