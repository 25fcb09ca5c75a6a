/*
 * An Apollo ExecutionContext element that holds a boolean flag and is found in a context under its
 * companion Key.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ExecutionContext

class MetricsElement(flag: Boolean) : ExecutionContext.Element {

    private val enabled: Boolean = flag

    /**
     * The companion object is the key, so a context lookup by MetricsElement returns this element.
     */
    companion object Key: ExecutionContext.Key<MetricsElement>
    override val key: ExecutionContext.Key<*>
        get() = Key
}
