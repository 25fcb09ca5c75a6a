/*
 * Exposes the Apollo ObjectType for NGPProfileSwitchSuccess, built once in the companion object
 * and read through type.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

class ProfileSwitchSuccessTypes {
  companion object {
    private val profileSwitchSuccessDefinition =
        ObjectType.Builder("NGPProfileSwitchSuccess").build()

    val type: ObjectType get() = profileSwitchSuccessDefinition
  }
}
