package com.netflix.mediaclient.ui.api;

import com.netflix.mediaclient.android.app.Status;
import com.netflix.nfgsdk.internal.graphql.data.NgpRegistrationConfigurationMutation;
import com.netflix.nfgsdk.internal.graphql.data.type.NGP_GameTrialStatus;

/** The game user manager's answer to a configuration fetch: its status, the game's trial status and the configuration, null on failure. */
public final class RegistrationConfigResult {
    private final Status status;
    private final NGP_GameTrialStatus gameTrialStatus;
    private final NgpRegistrationConfigurationMutation.Data response;

    public RegistrationConfigResult(Status status, NGP_GameTrialStatus gameTrialStatus, NgpRegistrationConfigurationMutation.Data response) {
        this.status = status;
        this.gameTrialStatus = gameTrialStatus;
        this.response = response;
    }

    public Status getStatus() {
        return status;
    }

    public NGP_GameTrialStatus getGameTrialStatus() {
        return gameTrialStatus;
    }

    public NgpRegistrationConfigurationMutation.Data getResponse() {
        return response;
    }
}
