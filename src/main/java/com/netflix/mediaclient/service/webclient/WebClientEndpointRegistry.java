package com.netflix.mediaclient.service.webclient;

import java.net.URL;

/**
 * Where the SDK's web endpoints live: app boot (sharkboot), API, GraphQL and client logging.
 * The network agent hands it out as its API endpoint registry.
 */
public interface WebClientEndpointRegistry {
    URL getSharkbootUri(String keyOrHmac);

    String getLogsUrl(String logbaseKey);

    URL getApiUri(String api);

    URL getGraphQLApiUri();
}
