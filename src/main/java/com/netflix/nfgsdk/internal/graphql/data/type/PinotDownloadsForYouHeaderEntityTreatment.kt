package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class PinotDownloadsForYouHeaderEntityTreatment {
  public companion object {
    /**
     * Lists two interfaces; each must be one that the schema type actually implements.
     */
    public val type: ObjectType = ObjectType.Builder("PinotDownloadsForYouHeaderEntityTreatment")
        .interfaces(listOf(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type))
        .build()
  }
}
