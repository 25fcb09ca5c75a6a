/*
 * Wraps a user id and its authentication data, returning each exactly as passed to the
 * constructor. Endpoint host changes are not kept here but are forwarded to a separate registry
 * given at construction.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.msl.j.putMetric;

class MslLogoutRequest implements MSLUserCredentialRegistry {
    final String userId;
    final putMetric authenticationData;
    final MSLUserCredentialRegistry registry;

    MslLogoutRequest(String userId, putMetric authenticationData, MSLUserCredentialRegistry registry) {
        this.userId = userId;
        this.authenticationData = authenticationData;
        this.registry = registry;
    }

    @Override
    public String getUserId() { return userId; }

    @Override
    public putMetric getUserAuthenticationData() { return authenticationData; }

    @Override
    public void updateApiEndpointHost(String host) {
        // Delegates rather than storing the host, so the wrapped registry must be non-null
        // whenever this method is called.
        registry.updateApiEndpointHost(host);
    }

    @Override
    public String toString() {
        // Only the data's simple class name is printed, never its contents, and a missing value
        // prints as null.
        final StringBuilder sb = new StringBuilder("UserAgent$MSLUserCredentialRegistry")
                .append("{userId='").append(userId).append('\'')
                .append(", userAuthenticationData=")
                .append(authenticationData != null ? authenticationData.getClass().getSimpleName() : "null")
                .append('}');
        return sb.toString();
    }
}
