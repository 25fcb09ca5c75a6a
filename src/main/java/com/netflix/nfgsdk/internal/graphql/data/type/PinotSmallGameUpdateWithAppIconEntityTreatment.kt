/*
 * Builds the Apollo ObjectType for PinotSmallGameUpdateWithAppIconEntityTreatment once, with two
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * A small game update entity treatment with app icon.
 *
 */
class PinotSmallGameUpdateWithAppIconEntityTreatment {
  companion object {
    private val objectType: ObjectType =
        ObjectType.Builder("PinotSmallGameUpdateWithAppIconEntityTreatment").interfaces(listOf(PinotBaseEntityTreatment.type, PinotUnifiedEntityContainer.type))
          .build()

    /**
     * A getter over the private value, so all callers share one descriptor instance.
     */
    val type: ObjectType get() = objectType
  }
}
