package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType
import com.apollographql.apollo.api.ObjectType

class MultiTitleBillboardEntityTreatmentType {
  companion object {
    /**
     * This declares all nine interfaces this object implements. The explicit listOf<InterfaceType>
     * type argument fixes the element type expected by the interfaces call.
     */
    val multiTitleBillboardEntityTreatment: ObjectType =
        ObjectType.Builder("AB_PinotMultiTitleBillboardEntityTreatment")
            .interfaces(listOf<InterfaceType>(getSession.putMetric.putMetric(),
                endSession.set.diff(), reportOnStartSession.putMetric.putMetric(),
                setEventSender.getMetric.CompositeMetrics(), getExclusiveSession.CompositeMetrics.diff(),
                addPendingContexts.diff.diff(), PushNotificationDismissed.putMetric.diff(),
                PushServiceInitialized.getMetric.set(),
                WebViewPresentation.getMetric.CompositeMetrics())).build()
  }
}
