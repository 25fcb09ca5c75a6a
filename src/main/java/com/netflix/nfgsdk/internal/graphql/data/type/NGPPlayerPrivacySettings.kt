/*
 * Describes schema object NGPPlayerPrivacy_Settings with no interfaces; the type getter hands back
 * the one ObjectType built at startup.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class NGPPlayerPrivacySettings {
  companion object {
    private val typeValue: ObjectType = ObjectType.Builder("NGPPlayerPrivacy_Settings").build()

    val type: ObjectType get() = typeValue
  }
}
