/*
 * Declares one setter through which implementors are handed a StatusCallback.
 */
package com.netflix.mediaclient.service.user.callback;

public interface StatusCallbackRegistrar {
    void setCallback(StatusCallback callback);
}
