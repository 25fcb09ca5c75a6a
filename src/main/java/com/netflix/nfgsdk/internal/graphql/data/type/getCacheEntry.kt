package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class getCacheEntry {
  companion object {
    /**
     * Declares four interfaces. reportOnStartSession's accessor is also listed by flush,
     * flushPriorityEvent and fromLibcore.
     */
    val type: ObjectType = ObjectType.Builder("IrmaTallPanelEntityTreatment").interfaces(listOf(IrmaEntityTreatmentType.type,
        IrmaUnifiedEntityWrapperTypes.type,
        Node.type,
        reportOnStartSession.type)).build()

  }
}
