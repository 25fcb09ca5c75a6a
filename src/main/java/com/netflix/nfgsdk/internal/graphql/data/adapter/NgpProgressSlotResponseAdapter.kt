/*
 * Parses and writes the JSON for the progress read-slot query. DataAdapter reads the nullable
 * ngpProgress_slot object through NgpProgressSlotAdapter. That adapter first finds __typename,
 * then uses it to rewind and reread the same object as a slot (AsProgressSlotAdapter) or as a
 * validation error (AsValidationErrorAdapter). A slot's currentSnapshot goes through
 * CurrentSnapshotAdapter, which also reads __typename and then rewinds so the snapshot fragment
 * adapter can read the whole object. Each rewind depends on the object being buffered, which is
 * why these adapters are reached through obj(true).
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes

object NgpProgressSlotResponseAdapter {
  object CurrentSnapshotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.CurrentSnapshot> {
    private val RESPONSE_NAMES : List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.CurrentSnapshot = read(reader,
        customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.CurrentSnapshot): Unit = write(writer,
        customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.CurrentSnapshot {
      var typename: String? = null
      while (true) {
        // This pass picks out only __typename; the snapshot fields are left for the fragment
        // adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns to the start of this object so the fragment adapter reads all of its fields from
      // the beginning. This works only because CurrentSnapshotAdapter is reached as obj(true).
      reader.rewind()
      val snapshotFragment = com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.fromJson(reader, customScalarAdapters)
      // The typename check comes after the fragment read. A missing __typename therefore lets the
      // fragment parse first and then fails through missingField, which never returns. That is
      // what lets typename be passed below as non-null.
      if (typename == null) {
        missingField(reader, "__typename")
      }
      return com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.CurrentSnapshot(__typename = typename,
          snapshot = snapshotFragment)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.CurrentSnapshot,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the same object right after __typename, with no
      // name of their own, matching how read takes both from one object.
      com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter.toJson(writer, customScalarAdapters, value.snapshot)
    }
  }

  object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Data> {
    private val RESPONSE_NAMES : List<String> = listOf("ngpProgress_slot")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Data =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Data): Unit =
        write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Data {
      var ngpProgressSlot: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Slot? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the slot object so that NgpProgressSlotAdapter.read can rewind it.
          // nullable() turns a JSON null slot into a null ngpProgress_slot, and a missing field
          // gives the same result.
          0 -> ngpProgressSlot =
              NgpProgressSlotAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Data(ngpProgress_slot = ngpProgressSlot)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Data,
    ) {
      writer.name("ngpProgress_slot")
      NgpProgressSlotAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpProgress_slot)
    }
  }

  object NgpProgressSlotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Slot> {
    private val RESPONSE_NAMES : List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Slot =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Slot): Unit = write(writer,
        customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Slot {
      var typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Copied into a val so that the null check below lets the compiler treat it as non-null for
      // the rest of read.
      val __typename = typename
      // Unlike the other reads in this file, a missing __typename throws IllegalStateException
      // directly, because without it no fragment can be chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each inline fragment is read only when the typename is one of its possible types
      var asProgressSlot: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnSlot? = null
      // For example, __typename NGPProgress_Slot fills onSlot and leaves onValidationError null,
      // and NGPProgress_ValidationError does the reverse. Any other typename leaves both null, and
      // the Slot then carries only its __typename.
      if (possibleTypes("NGPProgress_Slot").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Each fragment read starts from the top of the buffered object, because the typename
        // loop, or the previous fragment read, has already moved past some fields.
        reader.rewind()
        asProgressSlot = AsProgressSlotAdapter.read(reader, customScalarAdapters)
      }

      var asValidationError: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnValidationError? = null
      if (possibleTypes("NGPProgress_ValidationError").evaluate(customScalarAdapters.falseVariables,
          __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asValidationError = AsValidationErrorAdapter.read(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Slot(
          __typename = __typename,
          onSlot = asProgressSlot,
          onValidationError = asValidationError
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.Slot,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // After __typename, only the fields of the non-null fragment are added. If neither fragment
      // is set, the object holds __typename alone.
      if (value.onSlot != null) {
        AsProgressSlotAdapter.write(writer, customScalarAdapters, value.onSlot)
      }

      if (value.onValidationError != null) {
        AsValidationErrorAdapter.write(writer, customScalarAdapters, value.onValidationError)
      }
    }
  }

  object AsProgressSlotAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnSlot> {
    /**
     * Indexes 0 and 1 choose the branches in read below, so reordering this list would swap which
     * adapter reads which field.
     */
    private val FIELD_NAMES : List<String> = listOf("slotClientId", "currentSnapshot")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnSlot =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnSlot): Unit = write(writer,
        customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnSlot {
      var slotClientId: String? = null
      var currentSnapshot: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.CurrentSnapshot? = null
      // The two fields may arrive in either order, and each match stores its value. The loop ends
      // as soon as selectName returns neither 0 nor 1.
      while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) is needed because CurrentSnapshotAdapter.read rewinds its object to hand it
          // to the snapshot fragment adapter.
          1 -> currentSnapshot = CurrentSnapshotAdapter.obj(
              true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both fields are required. If either never appeared, missingField raises an error instead
      // of an OnSlot being built, and after these checks both locals are known to be non-null.
      if (slotClientId == null) {
        missingField(reader, "slotClientId")
      }
      if (currentSnapshot == null) {
        missingField(reader, "currentSnapshot")
      }
      return com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnSlot(slotClientId = slotClientId,
          currentSnapshot = currentSnapshot)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnSlot,
    ) {
      writer.name("slotClientId")
      StringAdapter.toJson(writer, customScalarAdapters, value.slotClientId)

      writer.name("currentSnapshot")
      CurrentSnapshotAdapter.obj(true).toJson(writer, customScalarAdapters, value.currentSnapshot)
    }
  }

  object AsValidationErrorAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnValidationError> {
    private val RESPONSE_NAMES : List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters:
        CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnValidationError =
        read(reader, customScalarAdapters)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnValidationError): Unit = write(writer,
        customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnValidationError {
      // description is optional: a missing or null field gives OnValidationError(description =
      // null) rather than an error.
      var description: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnValidationError(description = description)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.data.ProgressReadSlotQuery.OnValidationError,
    ) {
      // A null description is written as JSON null, so the field is always present in the output.
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
