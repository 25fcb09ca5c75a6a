/*
 * Converts the markAchievementsAsRead response between JSON and MarkAchievementsAsReadMutation
 * models. Data reads a required list and buffers each element through obj(true).
 * NgpAchievement_unlockedMarkAsRead reads __typename from an element first. It then rewinds that
 * buffered element and rereads it with each fragment adapter whose type matches. The three
 * fragment adapters read and write plain fields, and they rely on the caller or the obj() wrapper
 * to open and close the enclosing object.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.`data`.MarkAchievementsAsReadMutation

/**
 * Response adapters of markAchievementsAsRead, one for each object in its document.
 */
public object MarkAchievementsAsReadMutation_ResponseAdapter {
  public object Data : Adapter<MarkAchievementsAsReadMutation.Data> {
    /**
     * This is the only name recognised at the top level, so any other selectName result ends the
     * read loop.
     */
    public val RESPONSE_NAMES: List<String> = listOf("ngpAchievement_unlockedMarkAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.Data {
      var _ngpAchievement_unlockedMarkAsRead: List<MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each list element so that NgpAchievement_unlockedMarkAsRead can
          // rewind it, and the list itself has no nullable() wrapper.
          0 -> _ngpAchievement_unlockedMarkAsRead = NgpAchievement_unlockedMarkAsRead.obj(true).list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // An absent list leaves the variable null, so missingField throws rather than returning an
      // empty list.
      return MarkAchievementsAsReadMutation.Data(
        ngpAchievement_unlockedMarkAsRead = _ngpAchievement_unlockedMarkAsRead ?: missingField(reader, "ngpAchievement_unlockedMarkAsRead")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkAchievementsAsReadMutation.Data,
    ) {
      writer.name("ngpAchievement_unlockedMarkAsRead")
      // This uses the same obj(true).list() chain as fromJson, so each element is written as its
      // own object inside a JSON array.
      NgpAchievement_unlockedMarkAsRead.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlockedMarkAsRead)
    }
  }

  public object NgpAchievement_unlockedMarkAsRead : Adapter<MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead {
      var __typename: String? = null

      // The first pass collects only __typename, and the fragment fields are left for the rewound
      // passes below.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // check throws IllegalStateException when __typename is absent, before any fragment is
      // tried.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPAchievement_MarkAsReadSuccess: MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess? = null
      // evaluate is true when __typename matches the listed type. For example, a __typename of
      // NGPAchievement_MarkAsReadSuccess fills this field and leaves both error fragments null.
      if (possibleTypes("NGPAchievement_MarkAsReadSuccess").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // rewind returns to the start of the element, which works only because Data reads the
        // element through obj(true). A reader that streams straight from the source could not go
        // back.
        reader.rewind()
        _onNGPAchievement_MarkAsReadSuccess = OnNGPAchievement_MarkAsReadSuccess.fromJson(reader, customScalarAdapters)
      }

      // The three type checks are independent, so a typename matching none of them still gives a
      // result that keeps __typename with all three fragment fields null.
      var _onNGPAchievement_UnknownAchievementError: MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError? = null
      if (possibleTypes("NGPAchievement_UnknownAchievementError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPAchievement_UnknownAchievementError = OnNGPAchievement_UnknownAchievementError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPAchievement_AchievementLockedError: MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError? = null
      if (possibleTypes("NGPAchievement_AchievementLockedError").evaluate(customScalarAdapters.falseVariables, __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        _onNGPAchievement_AchievementLockedError = OnNGPAchievement_AchievementLockedError.fromJson(reader, customScalarAdapters)
      }

      // __typename is already known to be non-null here because of the check above.
      return MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead(
        __typename = __typename,
        onNGPAchievement_MarkAsReadSuccess = _onNGPAchievement_MarkAsReadSuccess,
        onNGPAchievement_UnknownAchievementError = _onNGPAchievement_UnknownAchievementError,
        onNGPAchievement_AchievementLockedError = _onNGPAchievement_AchievementLockedError
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkAchievementsAsReadMutation.NgpAchievement_unlockedMarkAsRead,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapters add their fields to this same object after __typename, and only the
      // non-null fragments write anything.
      if (value.onNGPAchievement_MarkAsReadSuccess != null) {
        OnNGPAchievement_MarkAsReadSuccess.toJson(writer, customScalarAdapters, value.onNGPAchievement_MarkAsReadSuccess)
      }

      if (value.onNGPAchievement_UnknownAchievementError != null) {
        OnNGPAchievement_UnknownAchievementError.toJson(writer, customScalarAdapters, value.onNGPAchievement_UnknownAchievementError)
      }

      if (value.onNGPAchievement_AchievementLockedError != null) {
        OnNGPAchievement_AchievementLockedError.toJson(writer, customScalarAdapters, value.onNGPAchievement_AchievementLockedError)
      }
    }
  }

  public object OnNGPAchievement_MarkAsReadSuccess : Adapter<MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("achievementName", "idempotentKey", "readAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess {
      var _achievementName: String? = null
      var _idempotentKey: String? = null
      // readAt goes through AnyAdapter, so its Kotlin type follows the JSON value, and a JSON null
      // counts as missing below.
      var _readAt: Any? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _idempotentKey = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _readAt = AnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // All three fields are required. If several are absent, missingField throws for the first
      // one in this order, starting with achievementName.
      return MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess(
        achievementName = _achievementName ?: missingField(reader, "achievementName"),
        idempotentKey = _idempotentKey ?: missingField(reader, "idempotentKey"),
        readAt = _readAt ?: missingField(reader, "readAt")
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkAchievementsAsReadMutation.OnNGPAchievement_MarkAsReadSuccess,
    ) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

      writer.name("idempotentKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.idempotentKey)

      writer.name("readAt")
      // AnyAdapter writes back whatever map, list or scalar readAt holds, so the shape read from
      // JSON is kept.
      AnyAdapter.toJson(writer, customScalarAdapters, value.readAt)
    }
  }

  public object OnNGPAchievement_UnknownAchievementError : Adapter<MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError> {
    public val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError {
      var _achievementName: String? = null
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          // message uses NullableStringAdapter, so a JSON null and an absent field both leave it
          // null without failing.
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Only achievementName is required here, and message may stay null.
      return MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError(
        achievementName = _achievementName ?: missingField(reader, "achievementName"),
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkAchievementsAsReadMutation.OnNGPAchievement_UnknownAchievementError,
    ) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

      writer.name("message")
      // A null message is written as an explicit JSON null rather than left out.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }

  /**
   * This adapter has the same fields and rules as OnNGPAchievement_UnknownAchievementError but
   * builds the AchievementLockedError model type.
   */
  public object OnNGPAchievement_AchievementLockedError : Adapter<MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError> {
    public val RESPONSE_NAMES: List<String> = listOf("achievementName", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError {
      var _achievementName: String? = null
      var _message: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _achievementName = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing achievementName throws through missingField, while message may be null.
      return MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError(
        achievementName = _achievementName ?: missingField(reader, "achievementName"),
        message = _message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkAchievementsAsReadMutation.OnNGPAchievement_AchievementLockedError,
    ) {
      writer.name("achievementName")
      StringAdapter.toJson(writer, customScalarAdapters, value.achievementName)

      writer.name("message")
      // A null message is written as JSON null under its name.
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
    }
  }
}
