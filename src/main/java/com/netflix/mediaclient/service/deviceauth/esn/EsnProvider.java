package com.netflix.mediaclient.service.deviceauth.esn;

/**
 * Gives the device's current ESN (electronic serial number), the entity identity the MSL client
 * sends.
 */
public interface EsnProvider {
    String getEsn();
}
