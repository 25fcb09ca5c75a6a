package com.netflix.mediaclient.service.user;

/**
 * A {@link SimpleUserStatusListener} that is also told when the account turned invalid.
 */
public abstract class UserAgentListener extends SimpleUserStatusListener {
    public void onAccountInvalid() {
    }
}
