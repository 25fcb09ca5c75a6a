package com.netflix.mediaclient.service.msl;

import com.netflix.msl.j.putMetric;

/**
 * The user credentials the MSL client sends with a request: the user id, its user authentication
 * data, and where endpoint host updates for that user go.
 */
public interface MSLUserCredentialRegistry {
    String getUserId();

    putMetric getUserAuthenticationData();

    void updateApiEndpointHost(String host);
}
