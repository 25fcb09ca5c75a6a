package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class UPISetHandleOutcome {
  companion object {
    /**
     * A union of exactly four member object types, listed in this order.
     */
    private val type: UnionType = UnionType("UPISetHandleOutcome", UPISetHandleOutcomeFirstMember.objectType(),
        UPISetHandleOutcomeSecondMember.objectType(), UPISetHandleOutcomeThirdMember.objectType(),
        UPISetHandleOutcomeFourthMember.objectType())

    fun unionType(): UnionType = type
  }
}
