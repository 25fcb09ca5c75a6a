package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.service.deviceauth.Environment;

/**
 * The API stack (environment) the app talks to: the "api_stack_preference" setting that
 * TestParamsLoader writes for automation; PROD when it was never set or holds an unknown value.
 */
public final class EnvironmentSettings {
    private EnvironmentSettings() {
    }

    public static Environment getEnvironment(Context context) {
        return Environment.fromValue(
                PreferenceUtils.getIntPref(context, "api_stack_preference", Environment.PROD.getValue()));
    }
}
