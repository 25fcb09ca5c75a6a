package com.netflix.depp.impl.pinot.authfailure

import com.netflix.depp.api.FragmentResult
import com.netflix.depp.api.Transformer
import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotSectionListPage

/** A page's result: handed on as it is (the page carries no authentication failure to turn into an error). */
class AuthFailureErrorTransformer : Transformer<PinotSectionListPage, FragmentResult<PinotSectionListPage>> {
    override fun transform(result: FragmentResult<PinotSectionListPage>): FragmentResult<PinotSectionListPage> = result
}
