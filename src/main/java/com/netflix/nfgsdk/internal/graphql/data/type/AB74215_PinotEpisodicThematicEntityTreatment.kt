package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AB74215_PinotEpisodicThematicEntityTreatment {
  public companion object {
    public val type: ObjectType

    init {
      val builder = ObjectType.Builder("AB74215_PinotEpisodicThematicEntityTreatment")
      // Evaluating these four companion properties initializes their classes before this type
      // is finished.
      builder.interfaces(listOf(PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type,
          PinotContextualEvidenceContainer.type, PinotUnifiedEntityContainer.type))
      type = builder.build()
    }
  }
}
