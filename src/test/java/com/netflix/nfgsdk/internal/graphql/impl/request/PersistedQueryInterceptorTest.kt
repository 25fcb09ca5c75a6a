/*
 * Checks PersistedQueryInterceptor against a stub ApolloInterceptorChain. The Chain class records
 * the request the interceptor passes on and answers with a response carrying the given errors.
 * Each test can then inspect both the rewritten request and what the interceptor makes of the
 * response. The interceptor is built with Get for both of its method arguments.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.ApolloRequest
import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.http.HttpMethod
import com.apollographql.apollo.exception.DefaultApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.benasher44.uuid.uuid4
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import com.netflix.nfgsdk.internal.graphql.data.GetSlotIdsQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PersistedQueryInterceptorTest {
  private val interceptor = PersistedQueryInterceptor(HttpMethod.Get, HttpMethod.Get)

  /** Answers every request with [errors], recording the request it was given. */
  private inner class Chain(private val errors: List<Error>?) : ApolloInterceptorChain {
    // The last request forwarded by the interceptor, null until proceed runs.
    var seen: ApolloRequest<*>? = null

    @Suppress("UNCHECKED_CAST")
    override fun <D : Operation.Data> proceed(request: ApolloRequest<D>): Flow<ApolloResponse<D>> {
      seen = request
      // The response has no data, only the given errors, and a random request id from uuid4.
      return flowOf(ApolloResponse.Builder(request.operation, uuid4()).errors(errors).build())
    }
  }

  @Test
  fun queriesGoOutAsPersistedAndResponsesAreFlagged() = runBlocking {
    val chain = Chain(null)
    // single() collects the one response the flow emits.
    val response = interceptor.intercept(ApolloRequest.Builder(GetSlotIdsQuery()).build(), chain).single()
    assertEquals(HttpMethod.Get, chain.seen!!.httpMethod)
    // The query goes out with Get and without the document, and its execution context marks
    // persisted queries enabled.
    assertFalse(chain.seen!!.sendDocument!!)
    assertTrue(chain.seen!!.executionContext[PersistedQueryInterceptor.PersistedQueryFlag]!!.enabled)
    // The flag the interceptor adds to the response reports sendDocument as true.
    assertTrue(response.executionContext[PersistedQueryInterceptor.PersistedQueryResponseFlag]!!.sendDocument)
  }

  @Test
  fun mutationsArePostedAndUnknownPersistedQueriesFail() = runBlocking {
    // An error whose message is persistedquerynotfound stands for the server's
    // persisted-query-not-found answer.
    val chain = Chain(listOf(Error.Builder("persistedquerynotfound").build()))
    try {
      // For this call the interceptor throws DefaultApolloException instead of returning the error
      // response.
      interceptor.intercept(ApolloRequest.Builder(NgpLogoutMutation()).build(), chain).single()
      // Reached only if no exception was thrown.
      throw AssertionError("expected the persisted-query failure")
    } catch (e: DefaultApolloException) {
      assertTrue(e.message!!.contains("not found"))
    }
    // The mutation went out as Post even though both constructor arguments were Get.
    assertEquals(HttpMethod.Post, chain.seen!!.httpMethod)
  }
}
