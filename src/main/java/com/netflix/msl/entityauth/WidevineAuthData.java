package com.netflix.msl.entityauth;

import com.netflix.msl.d.DeviceAuthenticationScheme;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.io.MslObject;

/**
 * Widevine entity authentication data: the device type and the Widevine key request. Like key
 * request data it names no identity.
 */
public final class WidevineAuthData extends EntityAuthenticationData {
    private final String deviceType;
    private final byte[] keyRequest;

    public WidevineAuthData(final String deviceType, final byte[] keyRequest) {
        super(DeviceAuthenticationScheme.WIDEVINE);
        this.deviceType = deviceType;
        this.keyRequest = keyRequest;
    }

    @Override
    public String getIdentity() {
        return null;
    }

    @Override
    public MslObject getAuthData(final MslEncoderFactory encoder, final MslEncoderFormat format) {
        final MslObject mo = encoder.createObject();
        mo.put("devtype", deviceType);
        mo.put("keyrequest", keyRequest);
        return mo;
    }
}
