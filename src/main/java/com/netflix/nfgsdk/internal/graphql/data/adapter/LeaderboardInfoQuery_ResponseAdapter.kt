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
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.Data
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.NgpLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.OnNGPLeaderboard
import com.netflix.nfgsdk.internal.graphql.data.LeaderboardInfoQuery.RecurringState
import com.netflix.nfgsdk.internal.graphql.data.fragment.RecurringStateEntriesImpl_ResponseAdapter

/**
 * Adapter for the leaderboard query's data root. An absent or null ngpLeaderboard both yield a
 * null field, never an error.
 */
object LeaderboardInfoQuery_ResponseAdapter {
  object DataAdapter : Adapter<Data> {
    private val names: List<String> = listOf("ngpLeaderboard")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Data {
      var ngpLeaderboard: NgpLeaderboard? = null

      // Any selectName result other than 0 ends the loop, so the object is read field by field
      // until that happens.
      while(true) {
        when(reader.selectName(names)) {
          // obj(true) buffers the object, which the nested adapter's rewind depends on to read it
          // again.
          0 -> ngpLeaderboard =
              NgpLeaderboardAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return Data(
        ngpLeaderboard = ngpLeaderboard
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Data
    ) {
      writer.name("ngpLeaderboard")
      NgpLeaderboardAdapter.obj(true).nullable().toJson(writer,
          customScalarAdapters, value.ngpLeaderboard)
    }
  }

  object NgpLeaderboardAdapter : Adapter<NgpLeaderboard> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard =
        read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboard
    ) = write(writer, customScalarAdapters, value)

    /**
     * The first pass reads __typename alone. The fragment is then read from the same object after
     * a rewind.
     */
    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing __typename throws here, even though every other field in this query may be null.
      check(__typename != null) { "__typename was not found" }
      // The inline fragment is only read when the object is an NGPLeaderboard.
      val _singleFragmentDelegate = if(possibleTypes("NGPLeaderboard").evaluate(
            customScalarAdapters.falseVariables, __typename,
            customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // Rewinding is needed because name, totalPlayerEntries and recurringState were not
        // selected in the first pass.
        reader.rewind()
          OnNGPLeaderboardAdapter.read(reader, customScalarAdapters)
      }

      else {
        // For a __typename other than NGPLeaderboard, the leaderboard keeps only its __typename
        // and all fragment fields are lost.
        null
      }
      return NgpLeaderboard(
        __typename = __typename,
        onNGPLeaderboard = _singleFragmentDelegate
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: NgpLeaderboard
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Fragment fields are written into the same object after __typename. They are omitted when
      // the delegate is null.
      if(value.onNGPLeaderboard != null) {
        OnNGPLeaderboardAdapter.write(writer, customScalarAdapters,
            value.onNGPLeaderboard)
      }
    }
  }

  /**
   * Inline fragment fields. name is required, while totalPlayerEntries and recurringState may be
   * null.
   */
  object OnNGPLeaderboardAdapter : Adapter<OnNGPLeaderboard> {
    private val names: List<String> = listOf("name", "totalPlayerEntries", "recurringState")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPLeaderboard
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        OnNGPLeaderboard {
      var name: String? = null
      var totalPlayerEntries: Int? = null
      var recurringState: RecurringState? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          // NullableIntAdapter keeps a JSON null as null, so an absent count and a null count look
          // the same.
          1 -> totalPlayerEntries =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              recurringState =
              RecurringStateAdapter.obj(true).nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // missingField throws only for name; the other two fields fall back to null.
      return OnNGPLeaderboard(
        name = name ?: missingField(reader, "name"),
        totalPlayerEntries = totalPlayerEntries,
        recurringState = recurringState
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: OnNGPLeaderboard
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

  /**
   * The RecurringStateFragmentImpl fragment is read here unconditionally, without checking
   * __typename.
   */
  object RecurringStateAdapter : Adapter<RecurringState> {
    private val names: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RecurringState = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecurringState
    ) = write(writer, customScalarAdapters, value)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RecurringState {
      var __typename: String? = null
      while(true) {
        when(reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment's fields are read from the same object again.
      reader.rewind()
      val _singleFragmentDelegate = RecurringStateEntriesImpl_ResponseAdapter.RecurringStateEntriesAdapter.fromJson(reader,
          customScalarAdapters)
      // The fragment is read before __typename is checked, so a fragment error shows up first.
      return RecurringState(
        __typename = __typename ?: missingField(reader, "__typename"),
        recurringStateEntries = _singleFragmentDelegate
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: RecurringState
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Written into the same object after __typename. The delegate here is never null.
      RecurringStateEntriesImpl_ResponseAdapter.RecurringStateEntriesAdapter.toJson(writer, customScalarAdapters,
          value.recurringStateEntries)
    }
  }
}
