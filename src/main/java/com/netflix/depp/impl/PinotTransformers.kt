/*
 * Chooses a transformer for a fragment result from the runtime type of its data.
 * FragmentTransformerProvider maps each of three fragment data types to one of three lazily built
 * transformers, and createFragmentTransformer wraps a new provider in a DelegatingTransformer.
 */
package com.netflix.depp.impl

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.FragmentResult
import com.netflix.depp.api.FragmentTransformer
import com.netflix.depp.api.Transformer
import com.netflix.depp.api.TransformerProvider
import com.netflix.depp.impl.pinot.authfailure.AuthFailureErrorTransformer
import com.netflix.depp.impl.pinot.cache.CacheEntryTransformer
import com.netflix.depp.impl.pinot.proxy.InterfaceProxyTransformer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage as AuthFailureError
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity as CacheEntry
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData as InterfaceProxy

object PinotTransformers {

    /**
     * Picks the pinot transformer that matches the type of the fragment's data, or null if none does.
     */
    class FragmentTransformerProvider internal constructor() :
            TransformerProvider {
        override fun <T : Fragment.Data, U : FragmentResult<T>> transformerFor(
                result: FragmentResult<T>
        ): Transformer<T, U>? {
            // Branches are tested in order, so data that matches more than one type gets the first
            // listed transformer. The casts are unchecked because of type erasure, so U is
            // whatever the caller expects.
            return when (result.data()) {
                is AuthFailureError -> authFailureErrorTransformer as Transformer<T, U>
                is InterfaceProxy -> interfaceProxyTransformer as Transformer<T, U>
                is CacheEntry -> cacheEntryTransformer as Transformer<T, U>
                else -> null
            }
        }
    }

    /**
     * Creates a transformer that delegates to the matching pinot transformer.
     */
    @JvmStatic
    fun createFragmentTransformer(): FragmentTransformer = DelegatingTransformer(FragmentTransformerProvider())

    /**
     * Each transformer is built on first access under the default synchronized lazy lock, then
     * shared by every provider and delegating transformer.
     */
    val authFailureErrorTransformer by lazy { AuthFailureErrorTransformer() }
    val interfaceProxyTransformer by lazy { InterfaceProxyTransformer() }
    val cacheEntryTransformer by lazy { CacheEntryTransformer() }
}
