package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotMessagingDefaultButtonSectionTreatment {
  public companion object {
    public val type: ObjectType

    init {
      val builder = ObjectType.Builder("PinotMessagingDefaultButtonSectionTreatment")
      // Reading these companion values here initializes those classes before type is assigned.
      builder.interfaces(listOf(PinotBaseSectionTreatmentType.type, PinotMessagingBaseSectionTreatment.type))
      type = builder.build()
    }
  }
}
