/*
 * String key-value store with one getter and one setter.
 */
package com.netflix.mediaclient.securestore;

public interface PropertyStore {
    String get(String key);

    void put(String key, String value);
}
