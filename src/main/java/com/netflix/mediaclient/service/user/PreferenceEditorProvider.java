package com.netflix.mediaclient.service.user;

import android.content.Context;

import com.netflix.mediaclient.util.PreferenceEditor;

/**
 * Holds a single shared instance of the {@link PreferenceEditor}.
 */
public final class PreferenceEditorProvider {

    private static PreferenceEditor collector;

    /**
     * Synchronized so that concurrent first calls build one collector; later calls ignore their
     * context and return it.
     */
    public static synchronized PreferenceEditor getInstance(Context context) {
        if (collector == null) {
            collector = new PreferenceEditor(context);
        }
        return collector;
    }
}
