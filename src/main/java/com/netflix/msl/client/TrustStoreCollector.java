package com.netflix.msl.client;

/**
 * Receives the keys of the MSL trust store that an appboot response carries, by name.
 */
public interface TrustStoreCollector {
    void addKey(String name, String key);
}
