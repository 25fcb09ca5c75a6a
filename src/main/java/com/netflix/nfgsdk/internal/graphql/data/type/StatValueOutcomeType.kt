/*
 * Defines the stat-value outcome union over three member types: a success, a not-found error and
 * an unknown-definition error.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class StatValueOutcomeType {
  companion object {
    val type: UnionType = UnionType("NGPStat_StatValueOutcome",
        NGPStat_StatValueSuccess.type, StatValueNotFoundError.type,
        NGPStat_UnknownStatDefinitionError.type)
  }
}
