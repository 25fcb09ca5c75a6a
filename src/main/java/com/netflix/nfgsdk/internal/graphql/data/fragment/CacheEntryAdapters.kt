/*
 * Converts a PinotUIEntity to and from JSON by reading its __typename first and then filling
 * whichever type-specific field matches. fromJson scans only for __typename and throws if it is
 * absent. Then, for each of four type names that matches, it rewinds the reader and hands the
 * whole object to the adapter named beside that check. toJson writes __typename and then lets the
 * adapter of each non-null field write that field's data into the same object.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.evaluate
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.possibleTypes

object CacheEntryAdapters {
  object `CacheEntryAdapter` : Adapter<PinotUIEntity> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PinotUIEntity {
      var `__typename`: String? = null
      var pinotAppIconEntityTreatment: PinotAppIconEntityTreatment? = null
      var pinotBoxShotEntityTreatment: PinotBoxShotEntityTreatment? = null
      var pinotStandardBoxshotEntityTreatment: PinotStandardBoxshotEntityTreatment? = null
      var pinotPlayGameBillboardEntityTreatment: PinotPlayGameBillboardEntityTreatment? = null
      // Any selectName result other than 0, including the end of the object, ends the loop, so
      // __typename is picked up only if it comes before every other field.
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> `__typename` = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      if (`__typename` == null) {
        throw IllegalStateException("__typename was not found")
      }
      // Each check names a different single type, so a given __typename fills at most one of the
      // four fields and the others stay null. rewind sends the reader back to the start of the
      // object so the chosen adapter reads every field, __typename included.
      if (possibleTypes("PinotAppIconEntityTreatment").evaluate(customScalarAdapters.falseVariables,
          `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotAppIconEntityTreatment = FragmentAdapters.UnifiedEntityFragmentAdapter
            .fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PinotBoxShotEntityTreatment").evaluate(customScalarAdapters.falseVariables,
          `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotBoxShotEntityTreatment = GameDetailsAdapters.ArtworkContainerAdapter
            .fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PinotStandardBoxshotEntityTreatment").evaluate(customScalarAdapters.falseVariables,
          `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotStandardBoxshotEntityTreatment = EntityWithArtworkImpl_ResponseAdapter
            .EntityWithArtwork.fromJson(reader, customScalarAdapters)
      }
      if (possibleTypes("PinotPlayGameBillboardEntityTreatment").evaluate(customScalarAdapters.falseVariables,
          `__typename`, customScalarAdapters.deferredFragmentIdentifiers, null)) {
        reader.rewind()
        pinotPlayGameBillboardEntityTreatment = InvokeAdapters
            .NativeInvokeAdapter.fromJson(reader, customScalarAdapters)
      }
      return PinotUIEntity(
        `__typename`  = `__typename`,
        pinotAppIconEntityTreatment = pinotAppIconEntityTreatment,
        pinotBoxShotEntityTreatment = pinotBoxShotEntityTreatment,
        pinotStandardBoxshotEntityTreatment = pinotStandardBoxshotEntityTreatment,
        pinotPlayGameBillboardEntityTreatment = pinotPlayGameBillboardEntityTreatment
      )
    }

    /**
     * Writes into the object the caller already has open and opens or closes none itself. Null
     * fields are skipped entirely rather than written as null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`:
        PinotUIEntity) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.`__typename`)
      if (value.pinotAppIconEntityTreatment != null) {
        FragmentAdapters.UnifiedEntityFragmentAdapter
            .toJson(writer, customScalarAdapters, value.pinotAppIconEntityTreatment)
      }
      if (value.pinotBoxShotEntityTreatment != null) {
        GameDetailsAdapters.ArtworkContainerAdapter
            .toJson(writer, customScalarAdapters, value.pinotBoxShotEntityTreatment)
      }
      if (value.pinotStandardBoxshotEntityTreatment != null) {
        EntityWithArtworkImpl_ResponseAdapter.EntityWithArtwork
            .toJson(writer, customScalarAdapters, value.pinotStandardBoxshotEntityTreatment)
      }
      if (value.pinotPlayGameBillboardEntityTreatment != null) {
        InvokeAdapters.NativeInvokeAdapter
            .toJson(writer, customScalarAdapters, value.pinotPlayGameBillboardEntityTreatment)
      }
    }

    /**
     * Only __typename is selected here, so every other key stops the read loop in fromJson.
     */
    private val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    const val VERSION = 8
  }
}
