/*
 * Keeps string properties in a JSON object mirrored, as one string, under the device ESN key in
 * the nf_securestore preferences. load reads that string back or, when absent, starts empty and
 * saves it; put changes the object and then rewrites the whole string. get and put are
 * synchronized on the store.
 */
package com.netflix.mediaclient.securestore;

import android.content.Context;
import android.content.SharedPreferences;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The device's key store (KeyHolder): string properties kept, as one JSON object, in preferences
 * named after the device's ESN, so that a new ESN starts an empty store.
 */
final class EsnPropertyStore extends BaseEsnProvider {
    private JSONObject properties;

    EsnPropertyStore(Context context, EsnProvider esnProvider) throws JSONException {
        super(context, esnProvider);
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("nf_securestore", Context.MODE_PRIVATE);
    }

    @Override
    protected void initialize() {
        properties = new JSONObject();
        preferences().edit().putString(buildEsn(context), properties.toString()).apply();
    }

    @Override
    protected String buildEsn(Context context) {
        return esnProvider.getEsn();
    }

    @Override
    protected void load() throws JSONException {
        // Null means nothing is saved under this ESN, as with a new ESN, which then starts an
        // empty store.
        String saved = preferences().getString(buildEsn(context), null);
        if (saved == null) {
            initialize();
        } else {
            properties = new JSONObject(saved);
        }
    }

    @Override
    public synchronized String get(String key) {
        // A missing key gives null rather than an empty string.
        return properties.optString(key, null);
    }

    @Override
    public synchronized void put(String key, String value) {
        try {
            properties.put(key, value);
        } catch (JSONException e) {
            // Rethrown unchecked before anything is saved, so the stored string stays as it was.
            throw new IllegalArgumentException(e);
        }
        preferences().edit().putString(buildEsn(context), properties.toString()).apply();
    }
}
