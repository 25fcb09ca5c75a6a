/*
 * Converts the social evidence fragment between JSON and SocialEvidenceFields objects. The outer
 * adapter handles the single socialEvidence field as an array, wrapping SocialEvidenceAdapter so
 * that each array element is read or written as its own object. SocialEvidenceAdapter in turn
 * handles each entry's type field, handing the value itself to
 * NGPSocial_EvidenceType_ResponseAdapter. Both fromJson methods loop on selectName until no known
 * name matches, then call missingField if the required field never appeared.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.missingField
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocial_EvidenceType
import com.netflix.nfgsdk.internal.graphql.data.type.adapter.NGPSocial_EvidenceType_ResponseAdapter

object SocialEvidenceFieldsAdapter {
  object ResponseDeliveryRunnableAdapter : Adapter<SocialEvidenceFields> {
    private val names = listOf("socialEvidence")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialEvidenceFields {
      var socialEvidence: List<SocialEvidenceFields.SocialEvidence>? = null
      // Read known fields until the object has no more of them
      while (true) {
        when (reader.selectName(names)) {
          // obj() makes each array element be read as its own JSON object by
          // SocialEvidenceAdapter, and list() collects the array, so an empty array gives an empty
          // list that still counts as present.
          0 -> socialEvidence =
              SocialEvidenceAdapter.obj().list().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      if (socialEvidence == null) {
        missingField(reader, "socialEvidence")
      }
      return SocialEvidenceFields(
        socialEvidence = socialEvidence
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialEvidenceFields,
    ) {
      writer.name("socialEvidence")
      // The same obj().list() chain used for reading writes the array back, with each entry as its
      // own object.
      SocialEvidenceAdapter.obj().list().toJson(writer, customScalarAdapters, value.socialEvidence)
    }
  }

  object SocialEvidenceAdapter : Adapter<SocialEvidenceFields.SocialEvidence> {
    private val names = listOf("type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SocialEvidenceFields.SocialEvidence {
      var type: NGPSocial_EvidenceType? = null
      // Read known fields until the object has no more of them
      while (true) {
        when (reader.selectName(names)) {
          // Decoding of the type value is left to NGPSocial_EvidenceType_ResponseAdapter.
          0 -> type =
              NGPSocial_EvidenceType_ResponseAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      if (type == null) {
        missingField(reader, "type")
      }
      return SocialEvidenceFields.SocialEvidence(
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SocialEvidenceFields.SocialEvidence,
    ) {
      writer.name("type")
      NGPSocial_EvidenceType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }
}
