/*
 * Client settings and the Android app context, plus two inbound calls, one storing a device id
 * token and one receiving an SSO token blob. The migration code tests useWidevineEntityauth before
 * useAppId to pick a variant, and reads getEsn as the current ESN.
 */
package com.netflix.msl.client.config;

import android.content.Context;

public interface MslClientConfig {
    Context getApplicationContext();

    String getESNPrefix();

    String getEntityDevType();

    byte[] getDeviceId();

    boolean shouldSupportDeviceId();

    boolean useWidevineEntityauth();

    boolean isGameSdk();

    boolean useAppId();

    int getMaxDeflateRatio();

    String getEsn();

    byte[] getEsnDeviceId();

    String getPreviousEsn();

    boolean isEsnMigrationRequired();

    boolean isDebug();

    boolean isCborEnabled();

    boolean isMslPayloadChunkingEnabled();

    int getMslPayloadChunkSize();

    String getDeviceIdToken();

    void setDeviceIdToken(String deviceIdToken);

    void onSsoTokenReceived(String ssoTokenBlob);

    BootConfig getAppBootConfig();

    com.netflix.msl.a.getMetric getClientAppIdProvider();
}
