/*
 * Describes IrmaContinueWatchingEntityTreatment as an ObjectType implementing the same four
 * interfaces, in the same order, as the other Irma treatment types here.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaContinueWatchingEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaContinueWatchingEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapperTypes.type, Node.type,
        PinotBaseEntityTreatment.type)).build()
  }
}
