/*
 * Exposes the Apollo ObjectType IrmaBoxShotWithRankEntityTreatment and records the four interface
 * types it implements, taken from their companion type fields.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaBoxShotWithRankEntityTreatmentType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("IrmaBoxShotWithRankEntityTreatment").interfaces(listOf(
        IrmaEntityTreatmentType.type, IrmaUnifiedEntityWrapperTypes.type, Node.type,
        PinotBaseEntityTreatment.type)).build()
  }
}
