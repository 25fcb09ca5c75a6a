package com.netflix.depp.impl

import com.apollographql.apollo.api.Fragment
import com.netflix.depp.api.FragmentResult
import com.netflix.depp.api.FragmentTransformer
import com.netflix.depp.api.TransformerProvider

/** Transforms a fragment's result with the transformer [provider] picks for it, or hands it back as it is. */
class DelegatingTransformer(private val provider: TransformerProvider) : FragmentTransformer {
    override fun <T : Fragment.Data> transform(result: FragmentResult<T>): FragmentResult<T> =
        provider.transformerFor<T, FragmentResult<T>>(result)?.transform(result) ?: result
}
