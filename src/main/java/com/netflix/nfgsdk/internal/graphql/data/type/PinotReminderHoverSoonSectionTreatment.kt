package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotReminderHoverSoonSectionTreatment {
  companion object {
    /**
     * Registers this schema object type by name with one implemented interface.
     */
    val type: ObjectType = ObjectType.Builder("PinotReminderHoverSoonSectionTreatment").interfaces(listOf(
        PinotBaseSectionTreatmentType.type)).build()
  }
}
