/*
 * Converts the ngpProgress_saveSlot mutation response between JSON and its data classes, in both
 * directions. Reading starts at SaveSlotDataAdapter, which hands the result object to
 * SaveSlotResultAdapter. That adapter reads __typename first, then rewinds the buffered object and
 * reads it again with whichever of the conflict, success or validation adapters matches the type.
 * A success goes on into SlotAdapter and SlotSnapshotAdapter, and a conflict goes into
 * ConflictSnapshotAdapter; each snapshot adapter likewise reads __typename and then rewinds, so a
 * fragment adapter can read the same object from its start. Writing follows the same tree and puts
 * fragment and type-specific fields inline in the enclosing object, with no extra names.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.BooleanAdapter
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
import com.netflix.nfgsdk.internal.graphql.data.fragment.SnapshotFragmentResponseAdapter.SnapshotFragmentAdapter as ConflictSnapshotFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.fragment.IdTimestampFieldsAdapter.ExecuteAdapter as SlotSnapshotFragmentAdapter
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.CurrentSnapshot as ConflictSnapshot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.Data as SaveSlotData
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.NgpProgressSaveSlot as SaveSlotResult
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.OnNGPProgressSaveSlotSuccess as SaveSlotSuccess
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.Slot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.OnNGPProgressSlotConflictError as SlotConflictError
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.CurrentSnapshotLite as SlotSnapshot
import com.netflix.nfgsdk.internal.graphql.data.SaveSlotMutation.OnNGPProgressValidationError as ValidationError

/**
 * Groups the adapters; each one exposes its read/write pair both directly and through
 * fromJson/toJson, so callers can use either entry point.
 */
object SaveSlotAdapters {

  /**
   * Adapter for the ngpProgress_saveSlot response data.
   */
  object SaveSlotDataAdapter: Adapter<SaveSlotData> {
    /**
     * selectName returns the position of the matched name in this list, and that position is the
     * number each when branch tests.
     */
    private val saveSlotNames: List<String> = listOf(
      "ngpProgress_saveSlot",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotData {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotData) {
      write(writer, adapters, value)
    }

    /**
     * Loops over the fields of the top-level object, reads ngpProgress_saveSlot when its name is
     * selected and stops on any other result; if the field never appears, the value stays null
     * instead of failing.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotData {
      var ngpProgress_saveSlot: SaveSlotResult? = null
      while (true) {
        when (reader.selectName(saveSlotNames)) {
          // obj(true) buffers the nested object so SaveSlotResultAdapter can call rewind() on it;
          // nullable() lets a JSON null become a null result.
          0 -> ngpProgress_saveSlot = SaveSlotResultAdapter.obj(true).nullable().fromJson(reader, adapters)
          else -> break
        }
      }
      return SaveSlotData(
        ngpProgress_saveSlot
            )
    }

    /**
     * The field is always written, as JSON null when the result is null.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotData) {
      writer.name("ngpProgress_saveSlot")
      SaveSlotResultAdapter.obj(true).nullable().toJson(writer, adapters, value.ngpProgress_saveSlot)
    }
  }

  /**
   * Adapter for the ngpProgress_saveSlot result, which is one of
   * NGPProgress_SlotConflictError, NGPProgress_SaveSlotSuccess or NGPProgress_ValidationError.
   */
  object SaveSlotResultAdapter: Adapter<SaveSlotResult> {
    private val typenameNames: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotResult {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotResult) {
      write(writer, adapters, value)
    }

    /**
     * Reads __typename first and requires it, because the branch choice depends on it; if it is
     * absent, check throws IllegalStateException with the shown message.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotResult {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(typenameNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      check(__typename != null) {
        "__typename was not found"
      }
      // Each of the three checks is made on its own, and only the matching ones are filled while
      // the rest stay null. Example: for
      // {"__typename":"NGPProgress_ValidationError","description":"bad"} the first two checks
      // fail, the third rewinds, and ValidationErrorAdapter yields description "bad", so the
      // result holds that typename, null, null and the ValidationError.
      var asNGPProgress_SlotConflictError: SlotConflictError? = null
      var asNGPProgress_SaveSlotSuccess: SaveSlotSuccess? = null
      var asNGPProgress_ValidationError: ValidationError? = null
      // evaluate tests the typename against the listed type, and also passes in the false
      // variables and deferred fragment identifiers taken from adapters.
      if (possibleTypes("NGPProgress_SlotConflictError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        // The rewind is needed because the typename loop has already moved past fields that the
        // type adapter must read; it relies on the caller buffering the object, as
        // SaveSlotDataAdapter does with obj(true).
        reader.rewind()
        asNGPProgress_SlotConflictError = SlotConflictErrorAdapter.read(reader, adapters)
      }
      if (possibleTypes("NGPProgress_SaveSlotSuccess").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNGPProgress_SaveSlotSuccess = SaveSlotSuccessAdapter.read(reader, adapters)
      }
      if (possibleTypes("NGPProgress_ValidationError").evaluate(adapters.falseVariables, __typename, adapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        asNGPProgress_ValidationError = ValidationErrorAdapter.read(reader, adapters)
      }
      return SaveSlotResult(
        __typename,
        asNGPProgress_SlotConflictError,
        asNGPProgress_SaveSlotSuccess,
        asNGPProgress_ValidationError
            )
    }

    /**
     * Writes __typename and then the fields of every non-null type-specific value straight into
     * the same JSON object, with no wrapping name, mirroring how read takes them from one flat
     * object.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotResult) {
      //  __typename: String
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // onSlotConflictError: SlotConflictError?
      value.onNGPProgress_SlotConflictError?.let { it -> SlotConflictErrorAdapter.write(writer, adapters, it) }

      // onSaveSlotSuccess: SaveSlotSuccess?
      value.onNGPProgress_SaveSlotSuccess?.let { it -> SaveSlotSuccessAdapter.write(writer, adapters, it) }

      // onValidationError: ValidationError?
      value.onNGPProgress_ValidationError?.let { it -> ValidationErrorAdapter.write(writer, adapters, it) }

    }
  }

  /**
   * Adapter for the slot of a successful save.
   */
  object SlotAdapter: Adapter<Slot> {
    private val slotClientIdNames: List<String> = listOf(
      "slotClientId",
      "currentSnapshot",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): Slot {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: Slot) {
      write(writer, adapters, value)
    }

    /**
     * Both fields are required: after the loop ends, missingField is called for whichever one was
     * not seen, and it throws instead of building a Slot.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): Slot {
      var slotClientId: String? = null
      var currentSnapshot: SlotSnapshot? = null
      loop@ while(true) {
        when (reader.selectName(slotClientIdNames)) {
          0 -> slotClientId = StringAdapter.fromJson(reader, adapters)
          // The snapshot is read through obj(true) so SlotSnapshotAdapter can rewind within it.
          1 -> currentSnapshot = SlotSnapshotAdapter.obj(true).fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return Slot(
        slotClientId ?: missingField(reader, "slotClientId"),
        currentSnapshot ?: missingField(reader, "currentSnapshot")
      )
    }

    /**
     * Writes the two fields in a fixed order; read accepts them in either order because it matches
     * them by name.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: Slot) {
      //  slotClientId: String
      writer.name("slotClientId")
      StringAdapter.toJson(writer, adapters, value.slotClientId)

      // currentSnapshot: SlotSnapshot
      writer.name("currentSnapshot")
      SlotSnapshotAdapter.obj(true).toJson(writer, adapters, value.currentSnapshot)
    }
  }

  /**
   * Adapter for the current snapshot of a saved slot.
   */
  object SlotSnapshotAdapter: Adapter<SlotSnapshot> {
    private val typenameNames: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SlotSnapshot {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SlotSnapshot) {
      write(writer, adapters, value)
    }

    /**
     * Reads __typename, then rewinds and passes the whole object to the fragment adapter, so the
     * same fields are read twice; the rewind depends on the obj(true) wrapping used by
     * SlotAdapter.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): SlotSnapshot {
      var typename: String? = null
      while (true) {
        when (reader.selectName(typenameNames)) {
          0 -> typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the object again
      reader.rewind()
      val snapshotFragment = SlotSnapshotFragmentAdapter.fromJson(reader, adapters)
      // The typename is checked only after the fragment has been read, so a missing __typename
      // fails after the fragment adapter has already consumed the object.
      return SlotSnapshot(
        typename ?: missingField(reader, "__typename"),
        snapshotFragment
      )
    }

    /**
     * Fragment fields from value.snapshotLite follow __typename inside the same object, not under
     * a name of their own.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SlotSnapshot) {
      //  __typename: String
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // snapshotFragment
      SlotSnapshotFragmentAdapter.toJson(writer, adapters, value.snapshotLite)

    }
  }

  /**
   * Adapter for NGPProgress_SaveSlotSuccess.
   */
  object SaveSlotSuccessAdapter: Adapter<SaveSlotSuccess> {
    private val slotNames: List<String> = listOf(
      "slot",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotSuccess {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotSuccess) {
      write(writer, adapters, value)
    }

    /**
     * slot is read with obj() and no buffering, since SlotAdapter itself never rewinds; an absent
     * slot makes missingField throw.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): SaveSlotSuccess {
      var slot: Slot? = null
      while (true) {
        when (reader.selectName(slotNames)) {
          0 -> slot = SlotAdapter.obj().fromJson(reader, adapters)
          else -> break
        }
      }
      return SaveSlotSuccess(
        slot ?: missingField(reader, "slot")
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SaveSlotSuccess) {
      // slot: Slot
      writer.name("slot")
      SlotAdapter.obj().toJson(writer, adapters, value.slot)
    }
  }

  /**
   * Adapter for NGPProgress_SlotConflictError.
   */
  object SlotConflictErrorAdapter: Adapter<SlotConflictError> {
    /**
     * The order here sets the indices 0 and 1 that read matches on.
     */
    private val currentSnapshotNames: List<String> = listOf(
      "currentSnapshot",
      "isMultiDevice",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): SlotConflictError {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: SlotConflictError) {
      write(writer, adapters, value)
    }

    /**
     * currentSnapshot may be absent or JSON null and then stays null, while isMultiDevice is
     * required and its absence makes missingField throw. Example: {"isMultiDevice":true} yields a
     * SlotConflictError with a null snapshot and true.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): SlotConflictError {
      var currentSnapshot: ConflictSnapshot? = null
      var isMultiDevice: Boolean? = null
      loop@ while(true) {
        when (reader.selectName(currentSnapshotNames)) {
          // obj(true) buffers the snapshot object for the rewind in ConflictSnapshotAdapter;
          // nullable() accepts a JSON null.
          0 -> currentSnapshot = ConflictSnapshotAdapter.obj(true).nullable().fromJson(reader, adapters)
          1 -> isMultiDevice = BooleanAdapter.fromJson(reader, adapters)
          else -> break@loop
        }
      }
      return SlotConflictError(
        currentSnapshot,
        isMultiDevice ?: missingField(reader, "isMultiDevice"),
      )
    }

    /**
     * currentSnapshot is always written, as JSON null when it is absent, so read sees the same
     * field either way.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: SlotConflictError) {
      // currentSnapshot: ConflictSnapshot?
      writer.name("currentSnapshot")
      ConflictSnapshotAdapter.obj(true).nullable().toJson(writer, adapters, value.currentSnapshot)


      // isMultiDevice: Boolean
      writer.name("isMultiDevice")
      BooleanAdapter.toJson(writer, adapters, value.isMultiDevice)
    }
  }

  /**
   * Adapter for NGPProgress_ValidationError.
   */
  object ValidationErrorAdapter: Adapter<ValidationError> {
    private val descriptionNames: List<String> = listOf(
      "description",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ValidationError {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ValidationError) {
      write(writer, adapters, value)
    }

    /**
     * description is optional: NullableStringAdapter accepts JSON null, and if the field is
     * missing the value simply stays null.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ValidationError {
      var description: String? = null
      while (true) {
        when (reader.selectName(descriptionNames)) {
          0 -> description = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      return ValidationError(
        description
      )
    }

    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ValidationError) {
      // description: String?
      writer.name("description")
      NullableStringAdapter.toJson(writer, adapters, value.description)
    }
  }

  /**
   * Adapter for the current snapshot of a conflicting slot.
   */
  object ConflictSnapshotAdapter: Adapter<ConflictSnapshot> {
    private val typenameNames: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): ConflictSnapshot {
      return read(reader, adapters)
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: ConflictSnapshot) {
      write(writer, adapters, value)
    }

    /**
     * Uses the same two-pass reading as SlotSnapshotAdapter, but with the conflict snapshot
     * fragment adapter; the rewind relies on the obj(true) wrapping in SlotConflictErrorAdapter.
     */
    fun read(reader: JsonReader, adapters: CustomScalarAdapters): ConflictSnapshot {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(typenameNames)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }
      // The fragment fields are read from the start of the object again
      reader.rewind()
      val snapshotFragment = ConflictSnapshotFragmentAdapter.fromJson(reader, adapters)
      return ConflictSnapshot(
        __typename ?: missingField(reader, "__typename"),
        snapshotFragment
      )
    }

    /**
     * Fragment fields from value.snapshot are written inline after __typename, matching the flat
     * object that read expects.
     */
    fun write(writer: JsonWriter, adapters: CustomScalarAdapters, value: ConflictSnapshot) {
      //  __typename: String
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)

      // snapshotFragment
      ConflictSnapshotFragmentAdapter.toJson(writer, adapters, value.snapshot)

    }
  }
}
