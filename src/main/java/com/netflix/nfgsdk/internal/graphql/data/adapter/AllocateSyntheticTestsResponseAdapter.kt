/*
 * Converts the allocateSyntheticTests mutation response between JSON and model objects in both
 * directions. SyntheticTestsAllocation handles the top-level data object and passes each list
 * element to SyntheticTest. The element adapter is wrapped with obj() for the element's braces,
 * list() for the array and nullable() for a JSON null. Each element needs two integers, while the
 * list as a whole is optional.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.AllocateSyntheticTestsMutation as AllocateSyntheticTests
import java.io.IOException

object AllocateSyntheticTestsResponseAdapter {
    /**
     * Declared as Adapter<Any>, so toJson casts its value and throws ClassCastException for
     * anything other than an AllocateSyntheticTest.
     */
    object SyntheticTest : Adapter<Any> {
        /**
         * The position of each name is the index selectName returns, so it must match the 0 and 1
         * branches below.
         */
        private val fieldNames = listOf("testId", "cell")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
            return readMetrics(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
            writeMetrics(writer, customScalarAdapters, value as AllocateSyntheticTests.AllocateSyntheticTest)
        }

        @Throws(IOException::class)
        fun readMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTests.AllocateSyntheticTest {
            var testId: Int? = null
            var cell: Int? = null
            // The keys may arrive in any order, and a key seen twice keeps its last value. The
            // loop ends as soon as selectName gives an index other than 0 or 1.
            while (true) {
                when (reader.selectName(fieldNames)) {
                    0 -> testId = IntAdapter.fromJson(reader, customScalarAdapters)
                    1 -> cell = IntAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // An absent key goes to missingField, which throws, so no default value is ever built;
            // for example {"testId":5} fails on cell.
            return AllocateSyntheticTests.AllocateSyntheticTest(
                testId ?: missingField(reader, "testId"),
                cell ?: missingField(reader, "cell")
            )
        }

        /**
         * Only names and values are written here; the obj() wrapper in writeAllocation emits the
         * surrounding braces.
         */
        @Throws(IOException::class)
        fun writeMetrics(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTests.AllocateSyntheticTest) {
            writer.name("testId")
            IntAdapter.toJson(writer, customScalarAdapters, value.testId)
            writer.name("cell")
            IntAdapter.toJson(writer, customScalarAdapters, value.cell)
        }

        const val VERSION = 8
    }

    object SyntheticTestsAllocation : Adapter<AllocateSyntheticTests.Data> {
        private val fieldNames = listOf("allocateSyntheticTests")

        @Throws(IOException::class)
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTests.Data {
            return readAllocation(reader, customScalarAdapters)
        }

        @Throws(IOException::class)
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTests.Data) {
            writeAllocation(writer, customScalarAdapters, value)
        }

        @Throws(IOException::class)
        fun readAllocation(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AllocateSyntheticTests.Data {
            // This stays null when the key never appears, and because the field is nullable the
            // result is Data(null) rather than an error.
            var allocatedTests: List<AllocateSyntheticTests.AllocateSyntheticTest>? = null
            while (true) {
                when (reader.selectName(fieldNames)) {
                    // The adapters apply from the inside out: obj() reads one element object,
                    // list() reads the array of them, and nullable() accepts a JSON null for the
                    // whole list.
                    0 -> allocatedTests = SyntheticTest.obj().list().nullable().fromJson(reader, customScalarAdapters) as List<AllocateSyntheticTests.AllocateSyntheticTest>?
                    else -> return AllocateSyntheticTests.Data(allocatedTests)
                }
            }
        }

        @Throws(IOException::class)
        fun writeAllocation(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AllocateSyntheticTests.Data) {
            writer.name("allocateSyntheticTests")
            // A null list is written as JSON null under the same key, using the same chain as the
            // read side.
            SyntheticTest.obj().list().nullable().toJson(writer, customScalarAdapters, value.allocateSyntheticTests)
        }

        const val VERSION = 8
    }
}
