package com.netflix.mediaclient.service.user;

/**
 * A {@link UserStatusListener} that ignores every change; subclasses override the ones they need.
 */
public abstract class SimpleUserStatusListener implements UserStatusListener {
    @Override
    public void onLogin() {
    }

    @Override
    public void onLogout(UserAgent.LogoutReason reason) {
    }

    @Override
    public void onProfileChangeStarting(boolean hasProfile) {
    }

    @Override
    public void onProfileChange(boolean hasProfile) {
    }

    @Override
    public void onCurrentProfileReadyToUse() {
    }

    @Override
    public void onPlayerTransfer() {
    }
}
