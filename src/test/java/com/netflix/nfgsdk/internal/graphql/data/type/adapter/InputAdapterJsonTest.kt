/*
 * Checks how StoreInfoAdapter writes an NGPSignupOptions input object to JSON, and how Apollo's
 * Optional separates an omitted field from an explicit null.
 */
package com.netflix.nfgsdk.internal.graphql.data.type.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.json.buildJsonString
import com.apollographql.apollo.api.obj
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSignupOptions
import org.junit.Assert.assertEquals
import org.junit.Test

class InputAdapterJsonTest {
  @Test
  fun signupOptionsWriteOnlyPresentFieldsAndSendNullWhenPresentNull() {
    // locale uses the present() factory and storeCountry the Present constructor with null; both
    // count as present.
    val value = NGPSignupOptions(
        locale = Optional.present("en-IE"),
        storeCountry = Optional.Present(null),
    )
    val json = buildJsonString {
      // obj() wraps the adapter so it writes an input object, driven by the JSON writer that
      // buildJsonString supplies.
      StoreInfoAdapter.obj().toJson(this, CustomScalarAdapters.Empty, value)
    }
    // iTunesIdentifier is Absent: no key at all; storeCountry is Present(null): an explicit null.
    assertEquals("{\"locale\":\"en-IE\",\"storeCountry\":null}", json)
  }
}
