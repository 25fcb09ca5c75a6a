/*
 * Loads and saves three separate string stores: RSA, ECC and MSL.
 */
package com.netflix.msl.client.config;

public interface StoreProvider {
    String loadRsaStore();

    void saveRsaStore(String str);

    String loadEccStore();

    void saveEccStore(String str);

    String loadMslStore();

    void saveMslStore(final String storeString);
}
