/*
 * Exposes the Apollo ObjectType for schema type AcquisitionActionConfiguration, built without any
 * interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AcquisitionActionConfigurationType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AcquisitionActionConfiguration").build()
  }
}
