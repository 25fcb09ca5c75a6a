/*
 * Holds a fixed user id as an MSL credential registry that supplies no authentication data and
 * ignores every endpoint host update it receives.
 */
package com.netflix.mediaclient.service.user;

import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.msl.j.putMetric;

class MslCredentialsSource implements MSLUserCredentialRegistry {
    final String userId;

    MslCredentialsSource(String userId) {
        this.userId = userId;
    }

    @Override
    public String getUserId() { return userId; }

    @Override
    public putMetric getUserAuthenticationData() { return null; }

    @Override
    public void updateApiEndpointHost(String host) {}
}
