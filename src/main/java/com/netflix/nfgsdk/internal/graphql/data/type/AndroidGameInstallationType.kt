/*
 * Exposes the Apollo ObjectType for schema type AndroidGameInstallation, built without interfaces.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class AndroidGameInstallationType {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("AndroidGameInstallation").build()
  }
}
