package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * Schema object AcquisitionConsent (`fragment consentFields on AcquisitionConsent`: consentKey,
 * required, label, isPreChecked). No document shows an interface of it.
 */
class AcquisitionConsent {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "AcquisitionConsent").build()
  }
}
