/*
 * Builds the object type PinotContinueWatchingEntityTreatment once, in the companion, and lists
 * the four interfaces whose fragments can match it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class PinotContinueWatchingEntityTreatment {
  /**
   * The companion initializes type when the companion is first accessed.
   */
  companion object {
    /**
     * Four interfaces; unlike PinotCommonArtworkEpisodicEntityTreatment, it leaves out PinotContextualEvidenceContainer's
     * type.
     */
    val type: ObjectType =
        ObjectType.Builder("PinotContinueWatchingEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type,
      PinotCalloutsEntityContainerType.type, PinotContentMetadataContainer.type,
      PinotUnifiedEntityContainer.type)).build()
  }
}
