/*
 * Declares a named serializer whose serialize call may fail with JSON or kotlinx serialization
 * exceptions.
 */
package com.netflix.mediaclient.service.metrics.api.serialization;

import kotlinx.serialization.SerializationException;

import org.json.JSONException;

public interface MetricsSerializer {
    void serialize() throws JSONException, SerializationException;

    String getName();
}
