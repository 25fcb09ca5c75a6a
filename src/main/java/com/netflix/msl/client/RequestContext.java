package com.netflix.msl.client;

import com.netflix.msl.client.store.MslStore;
import com.netflix.msl.entityauth.EntityAuthenticationData;
import com.netflix.msl.entityauth.EntityAuthenticationFactory;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslEncoderFormat;
import com.netflix.msl.keyx.KeyExchangeFactory;
import com.netflix.msl.keyx.KeyExchangeScheme;
import com.netflix.msl.util.MslContext;

import java.util.Map;
import java.util.Set;

import lombok.Builder;

/**
 * MSL context of one ESN migration request: the migration entity authentication data, the token
 * store the migrated tokens go to, the entity authentication and key exchange factories it
 * accepts, and the encoder with its formats.
 */
public final class RequestContext extends MslContext {
    private final EntityAuthenticationData requestData;
    private final MslStore status;
    private final Map<EntityAuthenticationScheme, EntityAuthenticationFactory> metricsData;
    private final Map<KeyExchangeScheme, KeyExchangeFactory> metadata;
    private final MslEncoderFactory encoderFactory;
    private final Set<MslEncoderFormat> formats;

    @Builder
    private RequestContext(EntityAuthenticationData requestData, MslStore status,
            Map<EntityAuthenticationScheme, EntityAuthenticationFactory> metricsData,
            Map<KeyExchangeScheme, KeyExchangeFactory> metadata, MslEncoderFactory encoderFactory,
            Set<MslEncoderFormat> formats) {
        this.requestData = requestData;
        this.status = status;
        this.metricsData = metricsData;
        this.metadata = metadata;
        this.encoderFactory = encoderFactory;
        this.formats = formats;
    }

    public EntityAuthenticationData getRequestData() {
        return requestData;
    }
}
