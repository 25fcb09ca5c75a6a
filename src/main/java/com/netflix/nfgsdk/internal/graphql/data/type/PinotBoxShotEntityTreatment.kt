package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotBoxShotEntityTreatment {
  companion object {
    /**
     * Both interfaces here also appear in PinotBoxshotWithReminderEntityTreatment's interface list.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotBoxShotEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
        PinotUnifiedEntityContainer.type)).build()

  }
}
