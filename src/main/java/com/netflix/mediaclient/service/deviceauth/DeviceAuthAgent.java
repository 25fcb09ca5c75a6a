package com.netflix.mediaclient.service.deviceauth;

import com.netflix.mediaclient.service.Agent;

/**
 * Device authentication agent.
 */
public interface DeviceAuthAgent extends Agent {
    /**
     * Get device authentication settings.
     * @return Device authentication settings.
     */
    DeviceAuthSettings getSettings();

    /**
     * Get ESN accessor.
     * @return ESN accessor.
     */
    com.netflix.mediaclient.service.deviceauth.esn.EsnAccessor getEsnSet();

    /**
     * Set device system id.
     * @param systemId device system id
     */
    void setSystemId(String systemId);

    /**
     * Get device system id.
     * @return device system id
     */
    String getSystemId();

    /**
     * Set device settings.
     * @param settings device settings
     */
    void setSettings(String settings);

    /**
     * Verifies whether Device Auth Agent is ready.
     * @return true if agent is ready, false otherwise
     */
    boolean isReady();

}
