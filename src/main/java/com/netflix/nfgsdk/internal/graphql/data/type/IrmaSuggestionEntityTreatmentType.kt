/*
 * Exposes the ObjectType IrmaSuggestionEntityTreatment with three interfaces, and unlike the
 * box-shot treatment it leaves out IrmaUnifiedEntityWrapperTypes.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaSuggestionEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaSuggestionEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type,
        Node.type, PinotBaseEntityTreatment.type)).build()
  }
}
