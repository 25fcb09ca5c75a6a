package com.netflix.nfgsdk.internal.graphql.data.ops

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Optional
import com.netflix.nfgsdk.internal.graphql.data.NgpLoginMutation
import com.netflix.nfgsdk.internal.graphql.data.NgpRenewSSOTokenMutation
import com.netflix.nfgsdk.internal.graphql.data.RefreshAccountQuery
import com.netflix.nfgsdk.internal.graphql.data.type.LoginCredentials
import com.netflix.nfgsdk.internal.graphql.data.type.ProfileIconSize
import com.netflix.nfgsdk.internal.graphql.data.type.getBody
import com.netflix.nfgsdk.internal.graphql.data.type.SSOTokenNotRenewedReason
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.net.InetSocketAddress

class SignInOperationsTest {
    private lateinit var server: HttpServer
    private val requests = mutableListOf<String>()
    private var answer = ""

    @Before
    fun start() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/graphql") { exchange ->
            requests += exchange.requestBody.readBytes().decodeToString()
            val body = answer.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
    }

    @After
    fun stop() = server.stop(0)

    private fun client() = ApolloClient.Builder()
        .serverUrl("http://127.0.0.1:${server.address.port}/graphql")
        .build()

    @Test
    fun renewSsoTokenReadsTheNotRenewedBranch() = runBlocking {
        answer = """{"data":{"renewSSOToken":{"__typename":"SSOTokenNotRenewed","reason":"TOKEN_INVALID"}}}"""
        val response = client().use { it.mutation(NgpRenewSSOTokenMutation("sso-1")).execute() }

        val outcome = response.dataOrThrow().renewSSOToken!!
        assertNull(outcome.onSSOTokenRenewed)
        assertEquals(SSOTokenNotRenewedReason.TOKEN_INVALID, outcome.onSSOTokenNotRenewed!!.reason)
        assertTrue(requests.single().contains("\"ssoToken\":\"sso-1\""))
    }

    @Test
    fun refreshAccountReadsTheAccountFields() = runBlocking {
        answer = """{"data":{"account":{"__typename":"Account","ownerGuid":"owner-1","isNonMember":false,""" +
            """"profiles":[],"membershipStatus":null}}}"""
        val response = client().use { it.query(RefreshAccountQuery(ProfileIconSize.SIZE_320)).execute() }

        val account = response.dataOrThrow().account!!
        assertEquals("owner-1", account.accountFields.ownerGuid)
        assertTrue(account.accountFields.profiles.isEmpty())
    }

    @Test
    fun loginReadsTheFailureCause() = runBlocking {
        answer = """{"data":{"ngpLogin":{"__typename":"LoginFailure","cause":"INCORRECT_PASSWORD",""" +
            """"message":{"value":"Wrong password"}}}}"""
        val mutation = NgpLoginMutation(LoginCredentials("player@example.com", "pw", Optional.Absent), null, ProfileIconSize.SIZE_320, null)
        val response = client().use { it.mutation(mutation).execute() }

        val login = response.dataOrThrow().ngpLogin!!
        assertNull(login.onLoginSuccess)
        assertEquals(getBody.INCORRECT_PASSWORD, login.onLoginFailure!!.cause)
        assertEquals("Wrong password", login.onLoginFailure!!.message!!.value)
    }
}
