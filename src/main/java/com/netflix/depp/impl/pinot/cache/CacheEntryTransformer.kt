package com.netflix.depp.impl.pinot.cache

import com.netflix.depp.api.FragmentResult
import com.netflix.depp.api.Transformer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

/** An entity's result: handed on as it is (entities are not cached apart from their page). */
class CacheEntryTransformer : Transformer<PinotUIEntity, FragmentResult<PinotUIEntity>> {
    override fun transform(result: FragmentResult<PinotUIEntity>): FragmentResult<PinotUIEntity> = result
}
