/*
 * Groups enum adapters that move each value as a single JSON string, read through the enum's
 * fromRawValue and written from its raw value.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Enum adapters that the fragment and operation response adapters reach as
 * `RequestTypeAdapters.XAdapter`.
 */
object RequestTypeAdapters {
  object OrientationAdapter : Adapter<Orientation> {
    /**
     * The !! throws if nextString() returns null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Orientation =
        Orientation.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Orientation) {
      // Orientation's raw value is read through a function, and PresenceStatus's through a
      // property.
      writer.value(value.rawValue())
    }
  }

  object PresenceStatusAdapter : Adapter<PresenceStatus> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PresenceStatus =
        PresenceStatus.fromRawValue(reader.nextString()!!)

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PresenceStatus) {
      writer.value(value.rawValue)
    }
  }

  /**
   * Points at the adapter object from the adapter package, so both access paths share one
   * instance.
   */
  val MembershipStatusAdapter: Adapter<MembershipStatus> =
      com.netflix.nfgsdk.internal.graphql.data.type.adapter.MembershipStatusAdapter
}
