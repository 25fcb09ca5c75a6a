package com.netflix.msl.client;

import com.netflix.msl.MslKeyExchangeException;
import com.netflix.msl.keyx.KeyRequestData;

/**
 * Gives the key request data a message carries; null when no key exchange is wanted.
 */
public interface ServiceTokenRequestDataProvider {
    KeyRequestData getKeyRequestData() throws MslKeyExchangeException;
}
