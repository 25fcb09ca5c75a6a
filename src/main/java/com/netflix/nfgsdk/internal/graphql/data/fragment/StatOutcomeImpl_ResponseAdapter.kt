/*
 * Converts StatOutcome between JSON and its model; the outcome is either a successful int stat
 * submission or one of two definition errors. StatOutcomeAdapter first reads only __typename. For
 * each type condition that matches, it rewinds the reader and lets that branch's adapter read its
 * fields from the same object, storing the result in the matching nullable property. Since each
 * condition names one distinct type, at most one branch is filled, and an unknown typename leaves
 * all three null. Writing reverses this: __typename comes first, then the fields of whichever
 * branches are set.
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

/**
 * Adapters for StatOutcome, with one nested adapter per type condition. None of them
 * opens or closes a JSON object, so each reads and writes the fields of an object that is already
 * open.
 */
object StatOutcomeImpl_ResponseAdapter {
  object StatOutcomeAdapter : Adapter<StatOutcome> {
    /**
     * Only __typename is selected on this first pass, and selectName skips other names until the
     * object ends.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Here an absent __typename throws IllegalStateException from checkNotNull instead of going
      // through missingField, because the typename decides which branches run.
      val __typename_ = checkNotNull(__typename) { "__typename was not found" }
      var submitStatValueAsIntSuccess: StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess? = null
      var unknownStatDefinitionError: StatOutcome.OnNGPStat_UnknownStatDefinitionError? = null
      var archivedStatDefinitionError: StatOutcome.OnNGPStat_ArchivedStatDefinitionError? = null
      // Each matching type condition re-reads the same object from the start.
      if (possibleTypes("NGPStat_SubmitStatValueAsIntSuccess").evaluate(
          customScalarAdapters.falseVariables, __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding needs a reader that can return to the start of the current object, such as the
        // buffered one that obj(true) supplies.
        reader.rewind()
        submitStatValueAsIntSuccess = SubmitStatValueAsIntSuccessAdapter.fromJson(reader,
            customScalarAdapters)
      }
      // Example: with __typename NGPStat_UnknownStatDefinitionError, the first and third checks
      // are false, so only this branch rewinds and reads, and the result has only
      // onNGPStat_UnknownStatDefinitionError set.
      if (possibleTypes("NGPStat_UnknownStatDefinitionError").evaluate(
          customScalarAdapters.falseVariables, __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        unknownStatDefinitionError = UnknownStatDefinitionErrorAdapter.fromJson(reader,
            customScalarAdapters)
      }
      if (possibleTypes("NGPStat_ArchivedStatDefinitionError").evaluate(
          customScalarAdapters.falseVariables, __typename_,
          customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        archivedStatDefinitionError = ArchivedStatDefinitionErrorAdapter.fromJson(reader,
            customScalarAdapters)
      }
      // Branches whose condition failed stay null, so callers tell the outcome apart by which
      // property is non-null, alongside __typename.
      return StatOutcome(
        __typename = __typename_,
        onNGPStat_SubmitStatValueAsIntSuccess = submitStatValueAsIntSuccess,
        onNGPStat_UnknownStatDefinitionError = unknownStatDefinitionError,
        onNGPStat_ArchivedStatDefinitionError = archivedStatDefinitionError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome
    ) {
      // There is no beginObject here because the caller owns the surrounding object, and each
      // branch adapter appends its fields to it.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Only branches that are set get written, so with none set the object holds just __typename.
      value.onNGPStat_SubmitStatValueAsIntSuccess?.let {
        SubmitStatValueAsIntSuccessAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPStat_UnknownStatDefinitionError?.let {
        UnknownStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it)
      }
      value.onNGPStat_ArchivedStatDefinitionError?.let {
        ArchivedStatDefinitionErrorAdapter.toJson(writer, customScalarAdapters, it)
      }
    }
  }

  object SubmitStatValueAsIntSuccessAdapter :
      Adapter<StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess> {
    /**
     * __typename is not listed, so on the rewound pass selectName skips it and the loop reads only
     * these three fields.
     */
    private val FIELD_NAMES: List<String> = listOf("statDefinitionName", "statValue",
        "aggregatedStatValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess {
      var statDefinitionName: String? = null
      var statValue: Int? = null
      var aggregatedStatValue: Int? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> statDefinitionName = StringAdapter.fromJson(reader, customScalarAdapters)
          // IntAdapter reads each value as a 32-bit Int, so statValue and aggregatedStatValue must
          // fit that range.
          1 -> statValue = IntAdapter.fromJson(reader, customScalarAdapters)
          2 -> aggregatedStatValue = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // All three fields are required, so any absent one makes missingField throw, which fails the
      // whole StatOutcome read.
      return StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess(statDefinitionName = statDefinitionName
          ?: missingField(reader, "statDefinitionName"), statValue = statValue
          ?: missingField(reader, "statValue"),
          aggregatedStatValue = aggregatedStatValue ?:
          missingField(reader, "aggregatedStatValue"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_SubmitStatValueAsIntSuccess
    ) {
      // Output order follows FIELD_NAMES, although fromJson accepts the fields in any order.
      writer.name("statDefinitionName")
      StringAdapter.toJson(writer, customScalarAdapters, value.statDefinitionName)
      writer.name("statValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.statValue)
      writer.name("aggregatedStatValue")
      IntAdapter.toJson(writer, customScalarAdapters, value.aggregatedStatValue)
    }
  }

  /**
   * This error type has no fields besides __typename. The adapter is reached only after a rewind
   * in StatOutcomeAdapter.
   */
  object UnknownStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_UnknownStatDefinitionError>
      {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_UnknownStatDefinitionError {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The value read here is the same __typename that StatOutcomeAdapter already read, found
      // again after the rewind.
      return StatOutcome.OnNGPStat_UnknownStatDefinitionError(__typename = __typename ?:
          missingField(reader, "__typename"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_UnknownStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }

  object ArchivedStatDefinitionErrorAdapter : Adapter<StatOutcome.OnNGPStat_ArchivedStatDefinitionError>
      {
    /**
     * Like the unknown-definition error, this branch carries only __typename, read again from the
     * rewound object.
     */
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StatOutcome.OnNGPStat_ArchivedStatDefinitionError {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing __typename makes missingField throw, although StatOutcomeAdapter has already
      // required it before this adapter runs.
      return StatOutcome.OnNGPStat_ArchivedStatDefinitionError(__typename = __typename ?:
          missingField(reader, "__typename"))
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StatOutcome.OnNGPStat_ArchivedStatDefinitionError
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    }
  }
}
