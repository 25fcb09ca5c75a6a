/*
 * Converts the polymorphic achievement status between JSON and AchievementStatus. Reading first
 * scans the current object for __typename, which must be present. For each type condition that
 * matches, the reader is rewound and the same fields are parsed again by the variant adapter. The
 * result goes into that variant's nullable slot. Writing emits __typename and then the fields of
 * every non-null variant into the same object, flattening them. None of these adapters open or
 * close an object, so the caller must frame it.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.BooleanAdapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.possibleTypes

public object AchievementStatusImpl_ResponseAdapter {
  public object AchievementStatusAdapter : Adapter<AchievementStatus> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AchievementStatus {
      var __typename: String? = null
      var unlocked: AchievementStatus.OnNGPAchievement_Unlocked? = null
      var locked: AchievementStatus.OnNGPAchievement_Locked? = null
      while (true) {
        // selectName returns the index of the matched name in RESPONSE_NAMES, so 0 means
        // __typename, and any other result ends the scan.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without __typename fails here with IllegalStateException, before any variant is
      // parsed.
      check(__typename != null) {
        "__typename was not found"
      }

      // Each type condition re-reads the same object from its start
      if (possibleTypes("NGPAchievement_Unlocked").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // The scan above has already moved past the object's fields, so without rewinding
        // UnlockedAdapter would not see unlockedAt and would throw via missingField.
        reader.rewind()
        unlocked = UnlockedAdapter.fromJson(reader, customScalarAdapters)
      }

      // With __typename "NGPAchievement_Locked", only this branch matches, so unlocked stays null.
      // An unknown typename leaves both variants null.
      if (possibleTypes("NGPAchievement_Locked").evaluate(
              customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        locked = LockedAdapter.fromJson(reader, customScalarAdapters)
      }
      return AchievementStatus(__typename, unlocked, locked)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementStatus,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Variant fields are written directly after __typename without a nested object, mirroring
      // how fromJson reads them from one flat object.
      if (value.onNGPAchievement_Unlocked != null)
        UnlockedAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_Unlocked)

      if (value.onNGPAchievement_Locked != null)
        LockedAdapter.toJson(writer, customScalarAdapters, value.onNGPAchievement_Locked)

    }

    /**
     * The position of each name must match the branch index used in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
        "__typename")
  }

  public object LockedAdapter : Adapter<AchievementStatus.OnNGPAchievement_Locked> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AchievementStatus.OnNGPAchievement_Locked {
      var isHidden: Boolean? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isHidden = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // isHidden is required, so an object lacking it throws through missingField instead of
      // defaulting to false.
      return AchievementStatus.OnNGPAchievement_Locked(isHidden ?: missingField(reader, "isHidden"))
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementStatus.OnNGPAchievement_Locked,
    ) {
      writer.name("isHidden")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isHidden)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "isHidden")
  }

  public object UnlockedAdapter : Adapter<AchievementStatus.OnNGPAchievement_Unlocked> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AchievementStatus.OnNGPAchievement_Unlocked {
      var unlockedAt: Any? = null
      var markedReadAt: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> unlockedAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          // markedReadAt may be absent or null, while unlockedAt, read as an untyped value, is
          // required below.
          1 -> markedReadAt = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AchievementStatus.OnNGPAchievement_Unlocked(unlockedAt ?: missingField(reader, "unlockedAt"), markedReadAt)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: AchievementStatus.OnNGPAchievement_Unlocked,
    ) {
      writer.name("unlockedAt")
      AnyAdapter.toJson(writer, customScalarAdapters, value.unlockedAt)

      writer.name("markedReadAt")
      // markedReadAt is always written, as null when unset, whereas unlockedAt must be non-null.
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.markedReadAt)

    }

    private val RESPONSE_NAMES: List<String> = listOf(
        "unlockedAt",
        "markedReadAt")
  }
}
