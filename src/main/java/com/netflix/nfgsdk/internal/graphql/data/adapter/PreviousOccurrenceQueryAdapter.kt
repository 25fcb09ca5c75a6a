/*
 * Converts the JSON response of the previous-occurrence leaderboard query to and from its Kotlin
 * data classes, with one Apollo Adapter per nesting level. Reading flows top-down:
 * PreviousOccurrenceAdapter passes the single root field to OccurrenceAdapter. OccurrenceAdapter
 * reads __typename and, only for NGPLeaderboard, rewinds and lets LeaderboardAdapter read name,
 * totalPlayerEntries and recurringState. RecurringStateAdapter then rewinds again so the fragment
 * adapter can read the same object. Those rewinds rely on the nested objects being wrapped with
 * obj(true), which buffers them. Writing follows the same chain and puts fragment fields flat into
 * the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableIntAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.OnNGPLeaderboard as Leaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.NgpLeaderboardPreviousOccurrence as Occurrence
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.RecurringState
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoPrevOccurrenceQuery.Data as ngpLeaderboard_previousOccurrence
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntriesImpl_ResponseAdapter.RecurringStateEntriesAdapter as LeaderboardStateAdapter

object PreviousOccurrenceQueryAdapter {
  object PreviousOccurrenceAdapter : Adapter<ngpLeaderboard_previousOccurrence> {
    /**
     * selectName returns an index into this list, so the when branches below must match its order.
     */
    private val FIELD_NAMES = listOf("ngpLeaderboard_previousOccurrence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ngpLeaderboard_previousOccurrence = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ngpLeaderboard_previousOccurrence
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * If the root field never appears, the loop ends at once and the result holds a null
     * occurrence rather than failing.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ngpLeaderboard_previousOccurrence {
      var _Occurrence: Occurrence? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          // obj(true) buffers the nested object so OccurrenceAdapter can rewind it, and nullable()
          // turns a JSON null into a Kotlin null.
          0 ->
              _Occurrence =
                  OccurrenceAdapter.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      return ngpLeaderboard_previousOccurrence(_Occurrence)
    }

    /**
     * The field name is always written; a null occurrence is written as a JSON null.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: ngpLeaderboard_previousOccurrence
    ) {
      writer.name("ngpLeaderboard_previousOccurrence")
      OccurrenceAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.ngpLeaderboardPreviousOccurrence)
    }
  }

  object OccurrenceAdapter : Adapter<Occurrence> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Occurrence = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Occurrence
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Two passes over one buffered object: first only __typename is picked out, then the
     * leaderboard fields are read after a rewind if the type matches.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Occurrence {
      var _Leaderboard: Leaderboard? = null
	  var __typename: kotlin.String? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Fails with IllegalStateException when the object has no __typename, because the type check
      // below cannot run without it.
      check(__typename != null) {
        "__typename was not found"
      }
      // The leaderboard fields are read again from the start only when __typename matches
      if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
            // Without the rewind, the leaderboard read would start after the already consumed
            // fields and find nothing. For example, __typename "NGPLeaderboard" fills the
            // leaderboard part, while any other typename leaves it null.
            reader.rewind()
            _Leaderboard = LeaderboardAdapter.read(reader, customScalarAdapters)
          }
      return Occurrence(__typename, _Leaderboard)
    }

    /**
     * The inline fragment's fields are written into the same object right after __typename, not as
     * a nested object.
     */
    fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Occurrence) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onNGPLeaderboard != null) {
        LeaderboardAdapter.write(writer, customScalarAdapters, value.onNGPLeaderboard)
      }
    }
  }

  object LeaderboardAdapter : Adapter<Leaderboard> {
    private val FIELD_NAMES = listOf("name", "totalPlayerEntries", "recurringState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Leaderboard
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * Unlike the typename adapters, this reads its fields in a single pass with no rewind.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard {
      var name: kotlin.String? = null
      var totalPlayerEntries: kotlin.Int? = null
      var recurringState: RecurringState? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> totalPlayerEntries = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 -> recurringState =
              RecurringStateAdapter.obj(true).nullable().fromJson(reader,
                  customScalarAdapters)
          else -> break@loop
        }
      }
      // A missing name throws through missingField, while an absent totalPlayerEntries or
      // recurringState simply stays null.
      return Leaderboard(name ?: missingField(reader, "name"), totalPlayerEntries, recurringState)
    }

    /**
     * All three names are always written, and null values become JSON nulls, so the output has the
     * same shape whatever is set.
     */
    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Leaderboard
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("totalPlayerEntries")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalPlayerEntries)

      writer.name("recurringState")
      RecurringStateAdapter.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.recurringState)
    }
  }

  object RecurringStateAdapter : Adapter<RecurringState> {
    private val FIELD_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecurringState = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecurringState
    ) {
      write(writer, customScalarAdapters, value)
    }

    /**
     * The first pass only captures __typename. The rest of the object belongs to the fragment and
     * is read after rewinding.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringState {
      var __typename: kotlin.String? = null
      loop@ while (true) {
        when (reader.selectName(FIELD_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // The fragment's fields are read from the start of the same object
      reader.rewind()
      // Unlike OccurrenceAdapter, this fragment read is not guarded by a possibleTypes check, so
      // every RecurringState carries the fragment result.
      val recurringLeaderboardState =
          LeaderboardStateAdapter.fromJson(reader, customScalarAdapters)
      // The typename check happens only after the fragment read, so a missing __typename still
      // throws through missingField.
      return RecurringState(__typename ?: missingField(reader, "__typename"), recurringLeaderboardState)
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecurringState
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment writes its fields directly into the current object, alongside __typename.
      LeaderboardStateAdapter.toJson(writer, customScalarAdapters, value.recurringStateEntries)
    }
  }
}
