package com.netflix.mediaclient.service.user;

/**
 * Told of the user's sign-in, sign-out, profile and transfer changes (see UserStatusNotifier,
 * ProfileSwitchWorkflow).
 */
public interface UserStatusListener {
    void onLogin();

    void onLogout(UserAgent.LogoutReason reason);

    void onProfileChangeStarting(boolean hasProfile);

    void onProfileChange(boolean hasProfile);

    void onCurrentProfileReadyToUse();

    void onPlayerTransfer();
}
