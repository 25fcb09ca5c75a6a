/*
 * Converts the push-consent mutation result between JSON and RegisterPushConsentMutation values.
 * DataAdapter reads the top-level registerPushConsent object and passes it to
 * RegisterPushConsentAdapter, which reads the infos array and hands each element to InfoAdapter;
 * writing follows the same chain. Each read loop takes only the keys in its names list and stops
 * once selectName returns something other than a listed index. Required fields are checked only
 * after the loop. The writers emit only key and value pairs, so the caller must already have
 * opened the enclosing JSON object.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableBooleanAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.`data`.RegisterPushConsentMutation

/**
 * Adapters for the push-consent mutation result. None of these readers rewind, so every nested
 * object is read unbuffered with obj(false).
 */
object RegisterPushConsentMutation_ResponseAdapter {
  /**
   * Root adapter for the mutation's Data; fromJson and toJson only forward to read and write.
   */
  object DataAdapter : Adapter<RegisterPushConsentMutation.Data> {
    /**
     * The position of each name is the index selectName returns, so index 0 in the when below
     * means registerPushConsent.
     */
    private val names: List<String> = listOf("registerPushConsent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsentMutation.Data = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterPushConsentMutation.Data,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsentMutation.Data {
      var registerPushConsent: RegisterPushConsentMutation.RegisterPushConsent? = null
      // If the key appears twice, the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(names)) {
          // This adapter has no nullable() wrapper, so the field must hold an object.
          0 -> registerPushConsent = RegisterPushConsentAdapter.obj(false).fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // registerPushConsent is required, and an absent key reaches missingField, which throws.
      if (registerPushConsent == null) {
        missingField(reader, "registerPushConsent")
      }
      // Past the check above, registerPushConsent is known to be non-null, so it can be passed to
      // Data without a cast.
      return RegisterPushConsentMutation.Data(
        registerPushConsent = registerPushConsent
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterPushConsentMutation.Data,
    ) {
      writer.name("registerPushConsent")
      // obj(false) opens and closes the nested object around RegisterPushConsentAdapter.write, so
      // that write only adds keys.
      RegisterPushConsentAdapter.obj(false).toJson(writer, customScalarAdapters,
          value.registerPushConsent)
    }
  }

  /**
   * Reads one element of the infos array. The element's only read key is success.
   */
  object InfoAdapter : Adapter<RegisterPushConsentMutation.Info> {
    private val names: List<String> = listOf("success")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsentMutation.Info = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterPushConsentMutation.Info,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsentMutation.Info {
      var success: Boolean? = null
      while (true) {
        when (reader.selectName(names)) {
          // success is optional, and an absent key or a JSON null both leave it null.
          0 -> success = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element given as an empty object still produces an Info, with success null.
      return RegisterPushConsentMutation.Info(
        success = success
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterPushConsentMutation.Info,
    ) {
      writer.name("success")
      // A null success is written as JSON null, so the success key is always present.
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.success)
    }
  }

  /**
   * Reads the registerPushConsent object, whose only field is infos.
   */
  object RegisterPushConsentAdapter : Adapter<RegisterPushConsentMutation.RegisterPushConsent> {
    private val names: List<String> = listOf("infos")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsentMutation.RegisterPushConsent = read(reader, customScalarAdapters)

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterPushConsentMutation.RegisterPushConsent,
    ) = write(writer, customScalarAdapters, `value`)

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        RegisterPushConsentMutation.RegisterPushConsent {
      // Two levels of nullability: the list itself may be null, and so may each element.
      var infos: List<RegisterPushConsentMutation.Info?>? = null
      // The wrappers apply from the inside out. obj reads each object, the inner nullable() lets
      // an element be null, list() reads the array, and the outer nullable() lets the whole array
      // be null. For example, [{"success":true},null] gives a two-element list holding
      // Info(success = true) and null.
      while (true) {
        when (reader.selectName(names)) {
          // infos may be null and so may each element. An empty array gives an empty list.
          0 -> infos =
              InfoAdapter.obj(false).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An absent infos key leaves infos null instead of throwing, because no missingField check
      // follows the loop.
      return RegisterPushConsentMutation.RegisterPushConsent(
        infos = infos
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: RegisterPushConsentMutation.RegisterPushConsent,
    ) {
      // The same wrapper chain as in read is used here, so what is written can be read back with
      // the same shape.
      writer.name("infos")
      // A null infos is written as JSON null, so the key is always present in the output.
      InfoAdapter.obj(false).nullable().list().nullable()
          .toJson(writer, customScalarAdapters, value.infos)
    }
  }
}
