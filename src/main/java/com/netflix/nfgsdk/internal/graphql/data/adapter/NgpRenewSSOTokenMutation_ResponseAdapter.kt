/*
 * Converts the renewSSOToken mutation's response between JSON and its data classes, in both
 * directions. Data reads the single renewSSOToken field through obj(true), which buffers that
 * object so RenewSSOToken can take __typename and then rewind once for each matching fragment. On
 * the write side, the fragments' fields go flat into the renewSSOToken object after __typename, so
 * reading and writing use the same JSON shape. ReasonAdapter carries the enum for the not-renewed
 * case.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason

/**
 * Response adapters for NgpRenewSSOTokenMutation: renewSSOToken is read through __typename, then
 * the matching inline fragment (SSOTokenRenewed or SSOTokenNotRenewed) is read from the same
 * object.
 */
object NgpRenewSSOTokenMutation_ResponseAdapter {
  object Data : Adapter<NgpRenewSSOTokenMutation.Data> {
    private val RESPONSE_NAMES: List<String> = listOf("renewSSOToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRenewSSOTokenMutation.Data {
      // The result is nullable, so if the key never appears or holds JSON null, Data is built with
      // a null result instead of failing.
      var renewSSOToken: NgpRenewSSOTokenMutation.RenewSSOToken? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed here: without this buffering, the rewind() calls in
          // RenewSSOToken.fromJson would have nothing to replay.
          0 -> renewSSOToken = RenewSSOToken.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRenewSSOTokenMutation.Data(renewSSOToken = renewSSOToken)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRenewSSOTokenMutation.Data,
    ) {
      writer.name("renewSSOToken")
      // Uses the same obj(true).nullable() wrapping as the read side, so a null result is written
      // as "renewSSOToken": null.
      RenewSSOToken.obj(true).nullable().toJson(writer, customScalarAdapters, value.renewSSOToken)
    }
  }

  object RenewSSOToken : Adapter<NgpRenewSSOTokenMutation.RenewSSOToken> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRenewSSOTokenMutation.RenewSSOToken {
      var __typename: String? = null
      while (true) {
        // This first pass takes only __typename, and the loop stops as soon as selectName returns
        // anything but 0.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // missingField throws instead of returning, so after this check __typename is non-null for
      // both type tests below.
      if (__typename == null) {
        missingField(reader, "__typename")
      }

      var onSSOTokenRenewed: NgpRenewSSOTokenMutation.OnSSOTokenRenewed? = null
      // Each type test stands on its own. A typename matching neither leaves both fragments null,
      // and one matching both fills both, each after its own rewind.
      if (possibleTypes("SSOTokenRenewed").evaluate(customScalarAdapters.falseVariables, __typename,
              customScalarAdapters.deferredFragmentIdentifiers, null)) {
        // This goes back to the start of the buffered object, since the __typename pass has
        // already moved past fields the fragment needs.
        reader.rewind()
        onSSOTokenRenewed = OnSSOTokenRenewed.fromJson(reader, customScalarAdapters)
      }
      var onSSOTokenNotRenewed: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed? = null
      if (possibleTypes("SSOTokenNotRenewed").evaluate(customScalarAdapters.falseVariables,
              __typename, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        onSSOTokenNotRenewed = OnSSOTokenNotRenewed.fromJson(reader, customScalarAdapters)
      }

      return NgpRenewSSOTokenMutation.RenewSSOToken(
        __typename = __typename,
        onSSOTokenRenewed = onSSOTokenRenewed,
        onSSOTokenNotRenewed = onSSOTokenNotRenewed,
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRenewSSOTokenMutation.RenewSSOToken,
    ) {
      // __typename comes first, then each non-null fragment's fields, with no key of their own;
      // when both fragments are null, only __typename is written.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.onSSOTokenRenewed != null) {
        OnSSOTokenRenewed.toJson(writer, customScalarAdapters, value.onSSOTokenRenewed)
      }
      if (value.onSSOTokenNotRenewed != null) {
        OnSSOTokenNotRenewed.toJson(writer, customScalarAdapters, value.onSSOTokenNotRenewed)
      }
    }
  }

  object OnSSOTokenRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenRenewed> {
    private val RESPONSE_NAMES: List<String> = listOf("ssoToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRenewSSOTokenMutation.OnSSOTokenRenewed {
      var ssoToken: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> ssoToken = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // ssoToken is required: if the key never appeared, missingField throws instead of building
      // the fragment.
      return NgpRenewSSOTokenMutation.OnSSOTokenRenewed(
        ssoToken = ssoToken ?: missingField(reader, "ssoToken"),
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRenewSSOTokenMutation.OnSSOTokenRenewed,
    ) {
      writer.name("ssoToken")
      StringAdapter.toJson(writer, customScalarAdapters, value.ssoToken)
    }
  }

  object OnSSOTokenNotRenewed : Adapter<NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed> {
    private val RESPONSE_NAMES: List<String> = listOf("reason")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed {
      var reason: SSOTokenNotRenewedReason? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // reason is nullable, so a JSON null or a missing key leaves it null while the fragment
          // is still built.
          0 -> reason = ReasonAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed(reason = reason)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: NgpRenewSSOTokenMutation.OnSSOTokenNotRenewed,
    ) {
      writer.name("reason")
      ReasonAdapter.nullable().toJson(writer, customScalarAdapters, value.reason)
    }
  }

  /**
   * The SSOTokenNotRenewedReason enum as its raw string; an unknown value becomes UNKNOWN__.
   */
  private object ReasonAdapter : Adapter<SSOTokenNotRenewedReason> {
    /**
     * The !! would throw on a JSON null, but the nullable() wrapper in OnSSOTokenNotRenewed
     * catches null before this adapter runs.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SSOTokenNotRenewedReason = SSOTokenNotRenewedReason.fromRawValue(reader.nextString()!!)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: SSOTokenNotRenewedReason,
    ) {
      // Writes the enum's rawValue, which is the same string that fromRawValue maps back when
      // reading.
      writer.value(value.rawValue)
    }
  }
}
