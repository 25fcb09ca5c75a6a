/*
 * Describes one GraphQL mutation that sends a SyntheticAllocationPayload as the $appData variable
 * and reads back a list of test and cell pairs. The Apollo runtime calls the overrides: document()
 * supplies the text from queryText(), serializeVariables hands variable writing to AppDataWriter,
 * and adapter() with rootField() drive parsing of the reply into Data. Mutations compare and hash
 * by appData alone, so two instances with equal payloads are interchangeable.
 */
package com.netflix.nfgsdk.internal.graphql.data

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledType
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.adapter.AllocateSyntheticTestsResponseAdapter
import com.netflix.nfgsdk.internal.graphql.data.adapter.AppDataWriter
import com.netflix.nfgsdk.internal.graphql.data.selections.AllocateSyntheticTestsSelections
import com.netflix.nfgsdk.internal.graphql.data.type.MutationType
import com.netflix.nfgsdk.internal.graphql.data.type.SyntheticAllocationPayload as SyntheticAllocationPayload

/**
 * The mutation query to allocate synthetic testing cells.
 *
 * @param appData The SyntheticAllocationPayload
 */
class AllocateSyntheticTestsMutation(
    val appData: SyntheticAllocationPayload,
) : Mutation<AllocateSyntheticTestsMutation.Data> {
    /**
     * Fixed operation identifier, returned unchanged for every instance whatever appData holds.
     */
    override fun id(): String = "361bd861-63c6-41c5-8491-e2b753667534"

    override fun document(): String = queryText()

    override fun name(): String = "AllocateSyntheticTests"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean,
    ) {
        // The whole mutation is passed rather than appData, so the writer reads the payload from
        // this object.
        AppDataWriter.writeAppData(writer, this, customScalarAdapters)
    }

    override fun adapter(): Adapter<Data> = AllocateSyntheticTestsResponseAdapter.SyntheticTestsAllocation.obj()

    /**
     * The root is named "data" and typed as the mutation type, with its children taken from
     * AllocateSyntheticTestsSelections.
     */
    override fun rootField(): CompiledField =
        CompiledField.Builder("data", MutationType.type)
            .selections(AllocateSyntheticTestsSelections.allocateSyntheticTests)
            .build()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AllocateSyntheticTestsMutation) return false
        if (appData != other.appData) return false
        return true
    }

    override fun hashCode(): Int = appData.hashCode()

    override fun toString(): String = "AllocateSyntheticTestsMutation(appData=$appData)"

    class AllocateSyntheticTest(
        val testId: Int,
        val cell: Int,
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is AllocateSyntheticTest) return false
            if (testId != other.testId) return false
            if (cell != other.cell) return false
            return true
        }

        /**
         * Int hashCode is the value itself, so testId=2 and cell=5 give 31*2+5=67.
         */
        override fun hashCode(): Int {
            var result = testId.hashCode()
            result = 31 * result + cell.hashCode()
            return result
        }

        override fun toString(): String = "AllocateSyntheticTest(testId=$testId, cell=$cell)"
    }

    /**
     * The list may be null; a null list hashes to 0 and equals only another null list, while
     * non-null lists compare in order, entry by entry, with AllocateSyntheticTest.equals.
     */
    class Data(
        val allocateSyntheticTests: List<AllocateSyntheticTest>?,
    ) : Mutation.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Data) return false
            if (allocateSyntheticTests != other.allocateSyntheticTests) return false
            return true
        }

        override fun hashCode(): Int = allocateSyntheticTests?.hashCode() ?: 0

        override fun toString(): String = "Data(allocateSyntheticTests=$allocateSyntheticTests)"
    }

    companion object {
        /**
         * The single query text.
         */
        @Suppress("ktlint:standard:max-line-length")
        fun queryText(): String =
            "mutation AllocateSyntheticTests(\$appData: SyntheticAllocationPayload!) { allocateSyntheticTests(payload: \$appData) { testId cell } }"
    }
}
