package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo.api.UnionType

class AddPlayerBlockOutcomeTypes {
  companion object {
    /**
     * The union takes its member types in this order. Each member call runs once, when the
     * definition is first built.
     */
    private val addPlayerBlockOutcomeDefinition =
        UnionType("NGPPlayerPrivacy_AddPlayerBlockOutcome",
            modifySetCookies.CompositeMetrics.CompositeMetrics(), HttpStack.putMetric.CompositeMetrics(),
            setEntityIfNonEmptyBody.putMetric.set(), parseCharset.CompositeMetrics.getMetric())

    fun addPlayerBlockOutcome(): UnionType = addPlayerBlockOutcomeDefinition
  }

  object Accessors {
    val type: UnionType = addPlayerBlockOutcome()
  }
}
