package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class IrmaTallPanelEntityTreatment {
  companion object {
    /**
     * Declares four interfaces. PinotBaseEntityTreatment's accessor is also listed by PinotBoxshotWithReminderEntityTreatment,
     * PinotBoxShotEntityTreatment and ab74606_PinotPostPlayEnhancedDifferentiationPreviewTileEntityTreatment.
     */
    val type: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapperTypes.type,
        Node.type,
        PinotBaseEntityTreatment.type)).build()

  }
}
