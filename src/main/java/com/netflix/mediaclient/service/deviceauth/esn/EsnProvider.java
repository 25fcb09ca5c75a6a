package com.netflix.mediaclient.service.deviceauth.esn;

/**
 * Gives the device's current ESN (electronic serial number), the entity identity the MSL client
 * sends.
 */
public interface EsnProvider {
    String getEsn();

    /** The device's manufacturer and model, as the client log's device context names it. */
    static String getDeviceModel() {
        return android.os.Build.MANUFACTURER + " " + android.os.Build.MODEL;
    }
}
