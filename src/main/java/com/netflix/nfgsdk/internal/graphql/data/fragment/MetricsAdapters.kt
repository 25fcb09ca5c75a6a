package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

public object MetricsAdapters {
  public object MetricsAdapter : Adapter<Metrics> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Metrics {
      var __typename: String? = null
      var unlocked: Metrics.Unlocked? = null
      var locked: Metrics.Locked? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Fails with IllegalStateException when the loop ends without seeing __typename, since the
      // type conditions below need it.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each type condition re-reads the same object from its start
      if (possibleTypes("NGPAchievement_Unlocked").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The field loop above has already advanced past __typename, so without a rewind
        // UnlockedAdapter would start partway through the object.
        reader.rewind()
        unlocked = UnlockedAdapter.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("NGPAchievement_Locked").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        locked = LockedAdapter.fromJson(reader, customScalarAdapters)
      }
      // Each of unlocked and locked stays null unless __typename satisfies its type condition, so
      // both can be null here.
      return Metrics(__typename, unlocked, locked)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Metrics,
    ) {
      // Writes names into an object the caller has already opened; the fragment fields go into
      // that same object, not a nested one.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.unlocked != null)
        UnlockedAdapter.toJson(writer, customScalarAdapters, value.unlocked)

      if (value.locked != null)
        LockedAdapter.toJson(writer, customScalarAdapters, value.locked)

    }

    /**
     * Indices in the when above follow this list's order, so reordering it misroutes fields.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename")
  }

  public object LockedAdapter : Adapter<Metrics.Locked> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Metrics.Locked {
      var isHidden: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isHidden = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing isHidden throws through missingField instead of defaulting to false.
      return Metrics.Locked(isHidden ?: missingField(reader, "isHidden"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Metrics.Locked,
    ) {
      writer.name("isHidden")
      Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "isHidden")
  }

  public object UnlockedAdapter : Adapter<Metrics.Unlocked> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        Metrics.Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unlockedAt = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
          1 -> markedReadAt = Adapters.NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return Metrics.Unlocked(unlockedAt ?: missingField(reader, "unlockedAt"), markedReadAt)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Metrics.Unlocked,
    ) {
      writer.name("unlockedAt")
      Adapters.AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)

      writer.name("markedReadAt")
      Adapters.NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)

    }

    /**
     * Order matters: index 0 is unlockedAt and index 1 is markedReadAt in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "unlockedAt",
        "markedReadAt")
  }
}
