/*
 * Converts AggregatedStatOutcome results between JSON and objects. ResultAdapter first reads
 * __typename, then checks it against three type names. For each name that matches, it rewinds the
 * reader and hands the whole object to that type's sub-adapter, storing the result in one of three
 * nullable slots. The reader passed in must therefore support rewind. On write, ResultAdapter
 * emits __typename and then lets each non-null slot add its own fields to the same JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.IntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

object ResultAdapters {
  object ResultAdapter : Adapter<AggregatedStatOutcome> {
    /**
     * The first pass looks only for __typename. The fields of each case are picked up later by the
     * sub-adapter that rereads the object.
     */
    private val RESPONSE_NAMES = listOf("__typename")

    @JvmField
    val version: kotlin.Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome {
      var __typename: kotlin.String? = null
      selectName@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@selectName
        }
      }

      // Here a missing __typename fails through check with an IllegalStateException rather than
      // missingField, because no type condition below can be evaluated without it.
      check(__typename != null) { "__typename was not found" }

      // Each inline fragment is read again from the start when its type condition matches __typename
      var __onStatValueSuccess: AggregatedStatOutcome.OnNGPStat_StatValueSuccess? = null
      // Each condition matches one exact type name, so at most one of the three branches runs. For
      // example, __typename "NGPStat_StatValueSuccess" fills only __onStatValueSuccess, and a name
      // not in the list, such as "Other", leaves all three null.
      if (possibleTypes("NGPStat_StatValueSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        __onStatValueSuccess = StatValueSuccessAdapter.fromJson(reader, customScalarAdapters)
      }
      var __onUnknownStatDefinitionError: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError? = null
      if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        __onUnknownStatDefinitionError = UnknownStatDefinitionErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      var __onStatValueNotFoundError: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError? = null
      if (possibleTypes("NGPStat_StatValueNotFoundError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        __onStatValueNotFoundError = StatValueNotFoundErrorAdapter.fromJson(reader, customScalarAdapters)
      }
      // The result keeps __typename next to the three slots, so a caller can still see which type
      // arrived when every slot is null.
      return AggregatedStatOutcome(
        __typename,
        __onStatValueSuccess,
        __onUnknownStatDefinitionError,
        __onStatValueNotFoundError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggregatedStatOutcome,
    ) {
      // Writes __typename first and then the fields of any non-null slot into the same object.
      // Like the sub-adapters, it neither opens nor closes that object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      value.onNGPStat_StatValueSuccess?.let { StatValueSuccessAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_UnknownStatDefinitionError?.let { UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it) }
      value.onNGPStat_StatValueNotFoundError?.let { StatValueNotFoundErrorAdapter.toJson(writer, customScalarAdapters, it) }
    }
  }

  /**
   * Handles the not-found case, where the only field read or written is __typename.
   */
  object StatValueNotFoundErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError> {
    private val RESPONSE_NAMES = listOf("__typename")

    @JvmField
    val version: kotlin.Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError {
      var __typename: kotlin.String? = null
      selectName@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@selectName
        }
      }
      // If __typename never appeared during the rewound pass, missingField throws.
      return AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError(
        __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggregatedStatOutcome.OnNGPStat_StatValueNotFoundError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object StatValueSuccessAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_StatValueSuccess> {
    /**
     * Both keys are required and may arrive in either order, because selectName gives the position
     * in this list rather than in the input.
     */
    private val RESPONSE_NAMES = listOf("statDefinitionName", "aggregatedStatValueAsInt")

    @JvmField
    val version: kotlin.Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_StatValueSuccess {
      var statDefinitionName: kotlin.String? = null
      var aggregatedStatValueAsInt: kotlin.Int? = null
      selectName@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> aggregatedStatValueAsInt = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@selectName
        }
      }
      // If either key is absent, missingField throws, so every success object carries both a name
      // and an Int. For example, {"statDefinitionName":"x","aggregatedStatValueAsInt":3} yields
      // ("x", 3).
      return AggregatedStatOutcome.OnNGPStat_StatValueSuccess(
        statDefinitionName ?: missingField(reader, "statDefinitionName"),
        aggregatedStatValueAsInt ?: missingField(reader, "aggregatedStatValueAsInt")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggregatedStatOutcome.OnNGPStat_StatValueSuccess,
    ) {
      // Writes the two pairs in a fixed order, name before value, without opening an object of its
      // own.
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)

      writer.name("aggregatedStatValueAsInt")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValueAsInt)
    }
  }

  /**
   * Same shape as StatValueNotFoundErrorAdapter: only __typename is read or written for this case.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError> {
    private val RESPONSE_NAMES = listOf("__typename")

    @JvmField
    val version: kotlin.Int = 8

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var __typename: kotlin.String? = null
      selectName@while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@selectName
        }
      }
      // A missing __typename makes missingField throw, exactly as in the not-found case.
      return AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError(
        __typename ?: missingField(reader, "__typename")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AggregatedStatOutcome.OnNGPStat_UnknownStatDefinitionError,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
