/*
 * Base for property stores tied to an ESN provider. The constructor rejects a null context or
 * provider, keeps both for subclasses, then calls load before returning, so a half-built store is
 * never handed out.
 */
package com.netflix.mediaclient.securestore;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import java.io.IOException;
import java.security.GeneralSecurityException;

import org.json.JSONException;

abstract class BaseEsnProvider implements PropertyStore {
    protected EsnProvider esnProvider;
    protected Context context;

    BaseEsnProvider(Context context, EsnProvider esnProvider) throws JSONException {
        if (context == null) {
            throw new IllegalArgumentException("Context is null!");
        }
        if (esnProvider == null) {
            throw new IllegalArgumentException("ESNProvier is null!");
        }
        this.esnProvider = esnProvider;
        this.context = context;
        // load runs inside this constructor, before subclass field initializers and constructor
        // bodies, so load must not depend on state the subclass sets up itself.
        load();
    }

    protected abstract void initialize() throws JSONException, IOException, GeneralSecurityException;

    protected abstract String buildEsn(Context context);

    protected abstract void load() throws JSONException;
}
