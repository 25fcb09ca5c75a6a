package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.InterfaceType

/**
 * Provide a summary of the sensitivity signals associated with content based on its video
 */
class VideoTextEvidence {
  companion object {
    /**
     * This interface type declares no super-interfaces of its own.
     */
    val type: InterfaceType = InterfaceType.Builder(name = "VideoTextEvidence").build()
  }
}
