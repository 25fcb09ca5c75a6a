/*
 * Checks that NgpSdkConfigQuery's response adapter turns a JSON body into the generated data
 * model, and that an incomplete nested object fails the whole response. The private parse helper
 * builds the query with a null argument, wraps the JSON string in an okio Buffer and hands its
 * reader to Apollo's parseResponse. Each test therefore works on an ApolloResponse with no network
 * involved.
 */
package com.netflix.nfgsdk.internal.graphql.data.sysconf

import com.apollographql.apollo.api.json.jsonReader
import com.apollographql.apollo.api.parseResponse
import com.netflix.nfgsdk.internal.graphql.data.NgpSdkConfigQuery
import com.netflix.nfgsdk.internal.graphql.data.type.NGPSocialExperience
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class NgpSdkConfigQueryTest {
    private fun parse(json: String) =
        NgpSdkConfigQuery(null).parseResponse(Buffer().writeUtf8(json).jsonReader())

    @Test
    fun responseParsesIntoTheOperationModel() {
        // dataAssertNoErrors throws if the response carries errors, so a parse problem fails the
        // test here rather than showing up later as a null config.
        val config = parse(
            """{"data":{"ngpSdkConfig":{
              "androidSdkConfig":{"isSsoDisabled":true,"ssoRevokedAppPackages":["a",null]},
              "ngpSocialExperience":"NATIVE",
              "ngpSocialFeatureFlags":{"blocking":{"enabled":false},"friends":{"enabled":true},
                "reporting":{"enabled":false},"settings":{"enabled":true}},
              "ngpPlayerGateConfig":{"playerAgeGate":{"minimumAllowedAgeYears":13}}}}}"""
        ).dataAssertNoErrors.ngpSdkConfig

        assertEquals(true, config.androidSdkConfig!!.isSsoDisabled)
        // The null element is kept, so ssoRevokedAppPackages is a list of nullable strings.
        assertEquals(listOf("a", null), config.androidSdkConfig!!.ssoRevokedAppPackages)
        // An absent nullable field stays null.
        assertNull(config.androidSdkConfig!!.webViewConfig)
        assertNull(config.appQoeConfig)
        assertEquals(NGPSocialExperience.NATIVE, config.ngpSocialExperience)
        assertTrue(config.ngpSocialFeatureFlags!!.friends.enabled)
        assertEquals(13, config.ngpPlayerGateConfig!!.playerAgeGate!!.minimumAllowedAgeYears)
        // maximumAllowedAgeYears is absent from the JSON and reads back null, while its sibling
        // minimum reads 13.
        assertNull(config.ngpPlayerGateConfig!!.playerAgeGate!!.maximumAllowedAgeYears)
    }

    @Test
    fun presentWebViewConfigWithoutATimeoutFailsTheResponse() {
        // webViewConfig is present but lacks openViewTimeout's partner field named in the test, so
        // the adapter cannot build the object.
        val response = parse(
            """{"data":{"ngpSdkConfig":{"androidSdkConfig":{"webViewConfig":
              {"backgroundSetupTimeout":1,"openViewTimeout":3}}}}}"""
        )
        // parse does not throw here: the failure is reported on the response, with data null and
        // the cause in exception.
        assertNull(response.data)
        assertNotNull(response.exception)
    }
}
