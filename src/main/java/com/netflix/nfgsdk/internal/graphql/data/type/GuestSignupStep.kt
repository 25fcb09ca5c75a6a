package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.ObjectType

/**
 * The guest account step of the signup flow: the mode a created guest account's signup flow state
 * is in. CreateGuestAccountRequest matches the flow state's mode typename against its name.
 */
class GuestSignupStep {
  companion object {
    private val objectType: ObjectType = ObjectType.Builder("NGPSignupGuestAccountMode").build()

    fun guestAccountStep(): ObjectType = objectType
  }
}
