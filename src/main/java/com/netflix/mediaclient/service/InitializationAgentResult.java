/*
 * Holds one initialization outcome: a required status, an optional message, and the agent's name
 * rather than the agent.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public final class InitializationAgentResult {
    final Status status;
    private String message;
    private String agentName;

    InitializationAgentResult(Status status, String message, com.netflix.mediaclient.service.Agent agent) {
        if (status == null) {
            throw new IllegalArgumentException("InitializationAgentResult:: status can not be null!");
        }
        this.status = status;
        this.message = message;
        // A null agent is allowed and leaves the name null.
        this.agentName = agent == null ? null : agent.getAgentName();
    }
}
