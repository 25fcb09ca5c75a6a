/*
 * Converts the JSON result of the add-block mutation to and from NgpPlayerPrivacyAddBlockMutation
 * models. Data requires the ngpPlayerPrivacy_addPlayerBlock field and reads it through a buffered
 * object adapter. That adapter reads __typename, asks matches whether the name satisfies each of
 * four type conditions, and for every match rewinds and parses the object with that branch's
 * adapter. The success branch reads blockedId, and the three error branches each read description.
 * toJson writes __typename and then the fields of every non-null branch into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.`data`.NgpPlayerPrivacyAddBlockMutation

public object NgpPlayerPrivacyAddBlockMutation_ResponseAdapter {
  public object Data : Adapter<NgpPlayerPrivacyAddBlockMutation.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("ngpPlayerPrivacy_addPlayerBlock")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyAddBlockMutation.Data {
      var _ngpPlayerPrivacy_addPlayerBlock: NgpPlayerPrivacyAddBlockMutation.NgpPlayerPrivacy_addPlayerBlock? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers this object so the nested adapter can rewind it. Because the adapter
          // is not wrapped in nullable(), the field is treated as non-null.
          0 -> _ngpPlayerPrivacy_addPlayerBlock = NgpPlayerPrivacy_addPlayerBlock.obj(true).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response without this key fails through missingField instead of producing Data with a
      // null result.
      return NgpPlayerPrivacyAddBlockMutation.Data(
        ngpPlayerPrivacy_addPlayerBlock = _ngpPlayerPrivacy_addPlayerBlock ?: missingField(reader, "ngpPlayerPrivacy_addPlayerBlock")
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerPrivacyAddBlockMutation.Data) {
      writer.name("ngpPlayerPrivacy_addPlayerBlock")
      NgpPlayerPrivacy_addPlayerBlock.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayerPrivacy_addPlayerBlock)
    }
  }

  public object NgpPlayerPrivacy_addPlayerBlock : Adapter<NgpPlayerPrivacyAddBlockMutation.NgpPlayerPrivacy_addPlayerBlock> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Makes two passes over the buffered object: the loop reads only __typename and skips other
     * keys, then each matching branch rewinds and reads its own fields. Each condition is tested
     * on its own, so nothing here forces exactly one branch to be set. A type name that satisfies
     * none of them leaves all four null and keeps only __typename.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyAddBlockMutation.NgpPlayerPrivacy_addPlayerBlock {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Branch selection depends on the type name, so a missing __typename throws
      // IllegalStateException here.
      check(__typename != null) {
        "__typename was not found"
      }

      var _onNGPPlayerPrivacy_AddPlayerBlockSuccess: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess? = null
      // matches evaluates a possible-types expression built from the condition name against the
      // received type name. For example, __typename "NGPPlayerPrivacy_DuplicatePlayerBlockError"
      // selects the duplicate-block branch below.
      if (matches("NGPPlayerPrivacy_AddPlayerBlockSuccess", __typename, customScalarAdapters)) {
        // The loop above read to the end of the object. rewind() returns to its start so the
        // branch adapter sees every field, which works only because obj(true) buffered the reader.
        reader.rewind()
        _onNGPPlayerPrivacy_AddPlayerBlockSuccess = OnNGPPlayerPrivacy_AddPlayerBlockSuccess.fromJson(reader, customScalarAdapters)
      }

      var _onNGPPlayerPrivacy_SelfPlayerBlockError: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError? = null
      if (matches("NGPPlayerPrivacy_SelfPlayerBlockError", __typename, customScalarAdapters)) {
        reader.rewind()
        _onNGPPlayerPrivacy_SelfPlayerBlockError = OnNGPPlayerPrivacy_SelfPlayerBlockError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPPlayerPrivacy_DuplicatePlayerBlockError: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError? = null
      if (matches("NGPPlayerPrivacy_DuplicatePlayerBlockError", __typename, customScalarAdapters)) {
        reader.rewind()
        _onNGPPlayerPrivacy_DuplicatePlayerBlockError = OnNGPPlayerPrivacy_DuplicatePlayerBlockError.fromJson(reader, customScalarAdapters)
      }

      var _onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError? = null
      if (matches("NGPPlayerPrivacy_PlayerToBeBlockedNotFoundError", __typename, customScalarAdapters)) {
        reader.rewind()
        _onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError = OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError.fromJson(reader, customScalarAdapters)
      }

      return NgpPlayerPrivacyAddBlockMutation.NgpPlayerPrivacy_addPlayerBlock(
        __typename = __typename,
        onNGPPlayerPrivacy_AddPlayerBlockSuccess = _onNGPPlayerPrivacy_AddPlayerBlockSuccess,
        onNGPPlayerPrivacy_SelfPlayerBlockError = _onNGPPlayerPrivacy_SelfPlayerBlockError,
        onNGPPlayerPrivacy_DuplicatePlayerBlockError = _onNGPPlayerPrivacy_DuplicatePlayerBlockError,
        onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError = _onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerPrivacyAddBlockMutation.NgpPlayerPrivacy_addPlayerBlock) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Each branch writes its fields directly into the object opened by the enclosing obj
      // adapter, so an error branch produces __typename followed by description in one flat
      // object.
      if (value.onNGPPlayerPrivacy_AddPlayerBlockSuccess != null) {
        OnNGPPlayerPrivacy_AddPlayerBlockSuccess.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_AddPlayerBlockSuccess)
      }
      if (value.onNGPPlayerPrivacy_SelfPlayerBlockError != null) {
        OnNGPPlayerPrivacy_SelfPlayerBlockError.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_SelfPlayerBlockError)
      }
      if (value.onNGPPlayerPrivacy_DuplicatePlayerBlockError != null) {
        OnNGPPlayerPrivacy_DuplicatePlayerBlockError.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_DuplicatePlayerBlockError)
      }
      if (value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError != null) {
        OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError.toJson(writer, customScalarAdapters, value.onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError)
      }
    }

    /**
     * Builds a possible-types expression for typeCondition and evaluates it against typename.
     * falseVariables and deferredFragmentIdentifiers come from customScalarAdapters, and the path
     * argument is null.
     */
    private fun matches(typeCondition: String, typename: String, customScalarAdapters: CustomScalarAdapters): Boolean =
      possibleTypes(typeCondition).evaluate(customScalarAdapters.falseVariables, typename, customScalarAdapters.deferredFragmentIdentifiers, null)
  }

  public object OnNGPPlayerPrivacy_AddPlayerBlockSuccess : Adapter<NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess> {
    public val RESPONSE_NAMES: List<String> = listOf("blockedId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess {
      var _blockedId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // blockedId is optional, so a JSON null or an absent key both leave it null. This
          // adapter never reads __typename; the parent model holds that value.
          0 -> _blockedId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess(
        blockedId = _blockedId
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_AddPlayerBlockSuccess) {
      writer.name("blockedId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.blockedId)
    }
  }

  /**
   * Reads only a nullable description. The two adapters below have the same shape and differ only
   * in the model type they build.
   */
  public object OnNGPPlayerPrivacy_SelfPlayerBlockError : Adapter<NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_SelfPlayerBlockError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same single-field parse as the self-block error; a missing description gives null rather than
   * an error.
   */
  public object OnNGPPlayerPrivacy_DuplicatePlayerBlockError : Adapter<NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_DuplicatePlayerBlockError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }

  /**
   * Same single-field parse. When the type name satisfies this condition, the parent stores the
   * result in onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError.
   */
  public object OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError : Adapter<NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError> {
    public val RESPONSE_NAMES: List<String> = listOf("description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError {
      var _description: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError(
        description = _description
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: NgpPlayerPrivacyAddBlockMutation.OnNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError) {
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
  }
}
