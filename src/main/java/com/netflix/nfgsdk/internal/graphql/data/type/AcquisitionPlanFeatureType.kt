/*
 * Exposes the Apollo ObjectType for schema type AcquisitionPlanFeature, built without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AcquisitionPlanFeatureType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionPlanFeature").build()
  }
}
