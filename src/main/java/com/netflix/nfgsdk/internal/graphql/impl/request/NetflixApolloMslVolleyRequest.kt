/*
 * Runs an Apollo HttpRequest through the GraphQL MSL Volley request base class and reports back
 * through ResponseListener. At construction, Apollo headers are copied into the inherited headers
 * map and the user-tokens flag is read. getMSLPayload serialises the Apollo body.
 * parseGraphQLResponse hands a payload to the listener as a 200 response, and onFailure turns a
 * Status into an IOException for the listener.
 */
package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo.api.http.HttpHeader
import com.apollographql.apollo.api.http.HttpRequest
import com.netflix.mediaclient.android.app.Status
import com.netflix.mediaclient.net.NetworkRequestType
import com.netflix.mediaclient.service.msl.volley.GraphQLMSLVolleyRequest
import com.netflix.mediaclient.service.webclient.volley.StatusCodeError
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.BufferedSource
import org.json.JSONObject

/**
 * A [GraphQLMSLVolleyRequest] implementation that allows executing Apollo [HttpRequest]s
 * over MSL.
 */
class NetflixApolloMslVolleyRequest(
    private val request: HttpRequest,
    private val listener: ResponseListener?,
) : GraphQLMSLVolleyRequest() {

    /**
     * Comes from the X-Netflix-Internal-Request-User-Tokens header: only "true", in any letter
     * case, gives true, and a missing header or any other value gives false.
     */
    private val forceRequestingTokens: Boolean

    init {
        // Each header is put by name, so a later header with the same name overwrites an earlier
        // one.
        request.headers.forEach {
            headers[it.name] = it.value
        }
        forceRequestingTokens = request.headers
            .firstOrNull { it.name == "X-Netflix-Internal-Request-User-Tokens" }
            ?.value?.toBoolean() ?: false
    }

    override fun onSuccess(response: Any?) {
        // No-op
    }

    override fun parseGraphQLResponse(headers: Map<*,*>, payload: String): Any {
        // Each key and value is cast to String, so a non-String entry throws ClassCastException.
        val httpHeaders = headers.map { HttpHeader(it.key as String, it.value as String) }
        // The code is fixed at 200, and the payload string is wrapped as an okio source so the
        // listener reads it like an HTTP body.
        listener?.onResponse(
            200,
            httpHeaders,
            payload.toResponseBody().source(),
        )
        // The raw payload is returned unchanged, and onSuccess ignores it, so the listener call
        // above is where the result goes.
        return payload
    }

    override fun shouldForceRequestingTokens(): Boolean = forceRequestingTokens

    override fun getTaskName(): String = "nf_NetflixApolloMslVolleyRequest"

    override fun getTag(): Any = NetworkRequestType.BROWSE

    override fun onFailure(status: Status) {
        // A null message from status.message is replaced by text carrying the code, so the listener
        // always gets a message.
        listener?.onError(
            IOException(
                StatusCodeError(
                    status.statusCode,
                    status.message
                        ?: "Null Status message in NetflixApolloMslVolleyRequest.onFailure with code ${status.statusCode}"
                ),
            )
        )
    }

    override fun shouldSkipProcessingOnInvalidUser(): Boolean {
        return false
    }

    override fun getGraphQLQuery(): String {
        // A missing body fails at once with IllegalStateException instead of sending an empty
        // query.
        val body = request.body
            ?: throw IllegalStateException("request.body() was null in NetflixApolloVolleyWebClientRequest")

        // Writes the body into an in-memory buffer and decodes it as UTF-8 to get the JSON text of
        // the operation.
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8()
    }

    override fun getMSLPayload(): String? {
        // Parsing through JSONObject rejects, with JSONException, a body that is not a JSON
        // object, before re-serialising it.
        return JSONObject(getGraphQLQuery()).toString()
    }

    /**
     * Receives a payload through onResponse, or through onError a failed status wrapped in
     * IOException.
     */
    interface ResponseListener {
        fun onResponse(code: Int, headers: List<HttpHeader>, body: BufferedSource?)

        fun onError(error: IOException)
    }
}
