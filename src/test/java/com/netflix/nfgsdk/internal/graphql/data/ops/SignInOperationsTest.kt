/*
 * Checks three sign-in operations against the LoopbackGraphQL server: SSO token renewal, an
 * account refresh and a login. Each test sets the canned answer, executes the operation with the
 * loopback's Apollo client, and reads the branch that the answer's __typename selects. The renewal
 * test also checks the variable sent in the request body. The server and client are closed after
 * each test.
 */
package com.netflix.nfgsdk.internal.graphql.data.ops

import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.LoopbackGraphQL
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.LoginFailureCause
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SignInOperationsTest {
    /**
     * JUnit creates a new instance per test, so every test starts with a fresh server and an empty
     * request list.
     */
    private val loopback = LoopbackGraphQL()
    private val requests get() = loopback.requests
    private var answer by loopback::answer

    @After
    fun stop() = loopback.close()

    @Test
    fun renewSsoTokenReadsTheNotRenewedBranch() = runBlocking {
        // SSOTokenNotRenewed selects the onSSOTokenNotRenewed branch, and its reason string must
        // map to the TOKEN_INVALID enum constant.
        answer = """{"data":{"renewSSOToken":{"__typename":"SSOTokenNotRenewed","reason":"TOKEN_INVALID"}}}"""
        val response = loopback.apollo.mutation(NgpRenewSSOTokenMutation("sso-1")).execute()

        // renewSSOToken is nullable in the generated data, hence the !!; a null field fails here
        // with NullPointerException.
        val outcome = response.dataOrThrow().renewSSOToken!!
        assertNull(outcome.onSSOTokenRenewed)
        assertEquals(SSOTokenNotRenewedReason.TOKEN_INVALID, outcome.onSSOTokenNotRenewed!!.reason)
        // The ssoToken variable must appear in the single request body exactly as passed.
        assertTrue(requests.single().contains("\"ssoToken\":\"sso-1\""))
    }

    @Test
    fun refreshAccountReadsTheAccountFields() = runBlocking {
        // Profiles is an empty array and membershipStatus is null; the fields are read through the
        // accountFields fragment.
        answer = """{"data":{"account":{"__typename":"Account","ownerGuid":"owner-1","isNonMember":false,""" +
            """"profiles":[],"membershipStatus":null}}}"""
        val response = loopback.apollo.query(RefreshAccountQuery(ProfileIconSize.SIZE_320)).execute()

        val account = response.dataOrThrow().account!!
        assertEquals("owner-1", account.accountFields.ownerGuid)
        // An empty JSON profiles array parses to an empty list, not null.
        assertTrue(account.accountFields.profiles.isEmpty())
    }

    @Test
    fun loginReadsTheFailureCause() = runBlocking {
        // A LoginFailure answer fills onLoginFailure with its cause and its nested message value.
        answer = """{"data":{"ngpLogin":{"__typename":"LoginFailure","cause":"INCORRECT_PASSWORD",""" +
            """"message":{"value":"Wrong password"}}}}"""
        // Optional.Absent leaves that credential field out of the serialized variables entirely,
        // unlike a Present null.
        val mutation = NgpLoginMutation(LoginCredentials("player@example.com", "pw", Optional.Absent), null, ProfileIconSize.SIZE_320, null)
        val response = loopback.apollo.mutation(mutation).execute()

        val login = response.dataOrThrow().ngpLogin!!
        // Only the failure branch is filled, so onLoginSuccess must be null.
        assertNull(login.onLoginSuccess)
        assertEquals(LoginFailureCause.INCORRECT_PASSWORD, login.onLoginFailure!!.cause)
        assertEquals("Wrong password", login.onLoginFailure!!.message!!.value)
    }
}
