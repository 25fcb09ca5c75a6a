package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

public class RegisterPushConsentResponse {
  public companion object {
    /**
     * Object type with no declared interfaces; the string must equal the schema name.
     */
    public val type: ObjectType = ObjectType.Builder("RegisterPushConsentResponse")
        .build()
  }
}
