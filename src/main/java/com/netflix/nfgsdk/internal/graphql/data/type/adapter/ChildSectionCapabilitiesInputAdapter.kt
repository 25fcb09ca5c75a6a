/*
 * Serializes a HawkinsFlexLayoutSectionInput into GraphQL request JSON as name/value pairs inside
 * an object the caller has already opened. Reading one back is refused with IllegalStateException.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.api.present
import com.netflix.nfgsdk.internal.graphql.data.type.HawkinsFlexLayoutSectionInput

object ChildSectionCapabilitiesInputAdapter : Adapter<HawkinsFlexLayoutSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HawkinsFlexLayoutSectionInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HawkinsFlexLayoutSectionInput
  ) {
    // Absent fields are skipped entirely, so the JSON gets no key rather than a null. For a
    // Present field, present() unwraps the Optional and obj() encloses the nested value in braces
    // before DebugInfoAdapter writes its contents.
    if (value.capabilitiesByChildSection is Optional.Present) {
      writer.name("capabilitiesByChildSection")
      DebugInfoAdapter.obj().present().toJson(writer, customScalarAdapters,
          value.capabilitiesByChildSection)
    }
  }
}
