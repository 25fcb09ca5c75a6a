/*
 * Describes IrmaBoxshotWithReminderEntityTreatment as an ObjectType implementing four interfaces,
 * including Node and PinotBaseEntityTreatment. The list is fixed when the companion initialises.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class IrmaBoxshotWithReminderEntityTreatmentType {
  public companion object {
    public val type: ObjectType =
        ObjectType.Builder("IrmaBoxshotWithReminderEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapperTypes.type, Node.type,
        PinotBaseEntityTreatment.type)).build()
  }
}
