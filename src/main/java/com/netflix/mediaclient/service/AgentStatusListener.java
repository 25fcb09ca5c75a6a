/*
 * Receives a status update tied to the agent it concerns.
 */
package com.netflix.mediaclient.service;

import com.netflix.mediaclient.android.app.Status;

public interface AgentStatusListener {
    void onAgentStatus(Agent agent, Status status);
}
