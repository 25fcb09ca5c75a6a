/*
 * Decodes the MSL response body as UTF-8 text and passes it, with the response headers, to the
 * subclass's GraphQL parser. The parsed object comes back as a success, carrying cache headers
 * read from the same response.
 */
package com.netflix.mediaclient.service.msl.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * An MSL request carrying a GraphQL operation: the response payload and headers are handed to
 * parseGraphQLResponse.
 */
public abstract class GraphQLMSLVolleyRequest extends MSLVolleyRequest<Object> {

    @Override
    protected Response<Object> parseNetworkResponse(final NetworkResponse response) {
        final String payload = new String(response.data, StandardCharsets.UTF_8);
        // Nothing here catches an exception thrown by parseGraphQLResponse, so it propagates out
        // of parseNetworkResponse.
        return Response.success(parseGraphQLResponse(response.headers, payload), HttpHeaderParser.parseCacheHeaders(response));
    }

    protected abstract Object parseGraphQLResponse(Map headers, String payload);

    protected abstract String getGraphQLQuery();
}
