package com.netflix.msl.client.context;

import com.netflix.msl.msg.MessageContext;

/**
 * One request of one user: the user ID (null before sign-in) and the message it sends.
 */
public final class UserRequestContext {
    private final String userId;
    private final MessageContext messageContext;

    public UserRequestContext(String userId, MessageContext messageContext) {
        this.userId = userId;
        this.messageContext = messageContext;
    }

    public String getUserId() {
        return userId;
    }

    public MessageContext getMessageContext() {
        return messageContext;
    }
}
