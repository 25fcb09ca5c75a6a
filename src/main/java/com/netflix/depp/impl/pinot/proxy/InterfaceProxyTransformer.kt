package com.netflix.depp.impl.pinot.proxy

import com.netflix.depp.api.FragmentResult
import com.netflix.depp.api.Transformer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionData

/** A section's result: handed on as it is (a section is its own fragment, not a proxy to another). */
class InterfaceProxyTransformer : Transformer<PinotSectionData, FragmentResult<PinotSectionData>> {
    override fun transform(result: FragmentResult<PinotSectionData>): FragmentResult<PinotSectionData> = result
}
