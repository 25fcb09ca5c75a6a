package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RevokePushConsentResponse {
  public companion object {
    /**
     * Response object type without interfaces; only the exact name string identifies it.
     */
    public val type: ObjectType = ObjectType.Builder("RevokePushConsentResponse")
        .build()
  }
}
