/*
 * Declares the GraphQL object type PinotBoxshotDestinationEntityTreatment and the four Pinot
 * interfaces it implements. Unlike the Irma boxshot treatments, it lists neither Node nor the Irma
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

public class PinotBoxshotDestinationEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("PinotBoxshotDestinationEntityTreatment")
        .interfaces(listOf<InterfaceType>(
      PinotBaseEntityTreatment.type,
      PinotButtonContainer.type,
      PinotContextualEvidenceContainer.type,
      PinotUnifiedEntityContainer.type
            )).build()
  }
}
