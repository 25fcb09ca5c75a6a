/*
 * Callbacks into the hosting app: profile and last user ids, logout and ESN migration hooks
 * (request, restore on failure, look up the earlier ESN for a given one), key request data that
 * can fail with KeyRequestFailedException, network, storage and crypto providers, token clearing,
 * and error logging.
 */
package com.netflix.msl.client.config;

import com.netflix.msl.client.error.KeyRequestFailedException;

import java.util.Map;

public interface ClientHost {
    String getCurrentProfileGuid();

    void performMslLogout();

    void requestEsnMigrationWhenPossible();

    void restorePreviousStateOnEsnMigrationFailure(String currentEsn);

    String getEsnFromEsnMigrationProvider(String currentEsn);

    String getLastUserId();

    String getMslUserCredentialRegistryUserId();

    com.netflix.msl.b.getMetrics getKeyRequestData() throws KeyRequestFailedException;

    NetworkProvider getNetworkProvider();

    StoreProvider getDataPersistenceProvider();

    CryptoProvider getCryptoManagerProvider(final String name);

    CryptoProvider getCryptoManagerProvider();

    void clearAllAuthorizationTokens();

    void logHandledException(String message, Throwable cause, Map<String, String> relatedInformation, boolean logToAllClients);
}
