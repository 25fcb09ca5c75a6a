/*
 * Single enum instance holding the shared property store. get returns null until init runs, and
 * each init call replaces the store with a new one.
 */
package com.netflix.mediaclient.securestore;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.esn.EsnProvider;

import org.json.JSONException;

public enum KeyHolder {
    INSTANCE;
    
    private EsnPropertyStore provider;

    public final void init(Context context, EsnProvider esnProvider) throws JSONException {
        this.provider = new EsnPropertyStore(context, esnProvider);
    }

    public final PropertyStore get() {
        return this.provider;
    }
}
