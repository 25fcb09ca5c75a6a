/*
 * Builds the HTTPS and WebSocket endpoints the client calls: sharkboot, logs, general API, GraphQL
 * and push. Release builds always get the production hosts. Debug builds pick a host from the
 * Environment read through EnvironmentSettings, and for logs and API a non-empty
 * api_hostname_preference overrides that choice. Sharkboot and GraphQL URLs are cached in instance
 * fields after the first successful build, while logs, API and push URLs are rebuilt on every
 * call. A URL that cannot be parsed surfaces as IllegalStateException.
 */
package com.netflix.mediaclient.service.deviceauth;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.NetflixPlatformProvider;
import com.netflix.mediaclient.service.webclient.WebClientEndpointRegistry;
import com.netflix.mediaclient.util.DebugUtils;
import com.netflix.mediaclient.util.EnvironmentSettings;
import com.netflix.mediaclient.util.PreferenceUtils;
import com.netflix.mediaclient.util.StringUtils;
import com.netflix.nfgsdk.internal.PlatformClientContext;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Implementation of the WebClientEndpointRegistry interface.
 */
public class EndpointRegistryProvider implements WebClientEndpointRegistry {

    private static final String TAG = "nf_EndpointRegistryProvider";

    private final Context context;
    /**
     * Supplies both the Android context for preference lookups and the package name used as the
     * sharkboot appId.
     */
    private final PlatformClientContext platformContext;

    // Cached sharkboot URL and the key it was built with.
    private URL sharkbootUrl;
    /**
     * Holds the key that sharkbootUrl was built with, so a call with a different key rebuilds the
     * URL instead of returning a stale one.
     */
    private String sharkbootKey;

    /**
     * Lazily built once by getGraphQLApiUri and reused afterwards, since that URL takes no
     * arguments.
     */
    private URL graphqlUrl;
    private String logsUrl;
    private String pushUrl;

    /**
     * Construct registry instance.
     *
     * @param platformContext platform client context.
     */
    public EndpointRegistryProvider(final PlatformClientContext platformContext) {
        // The context is taken once here, so every later environment and preference lookup uses
        // this same context.
        context = platformContext.getContext();
        this.platformContext = platformContext;
    }


    @Override
    public final URL getSharkbootUri(final String keyOrHmac) {
        // The cache hit compares keys null-safely: a null key matches only a cached null key, and
        // any other key must be equal to the cached one.
        if (sharkbootUrl != null
                && (keyOrHmac == null ? sharkbootKey == null : keyOrHmac.equals(sharkbootKey))) {
            return sharkbootUrl;
        }

        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://");

        // Production host, used for every release build and for debug builds whose environment is
        // PROD, STAGING or unknown.
        String host = "android.sharkboot.service.example";
        if (DebugUtils.isDebugBuild()) {

            final Environment environment = EnvironmentSettings.getEnvironment(context);
            // STAGING has no case here, so it falls to the default and keeps the production
            // sharkboot host.
            switch (environment) {
                case PROD: {
                    host = "android.sharkboot.service.example";
                    break;
                }
                case TEST:
                case INT: {
                    host = "sharkboot.test.service.example";
                    break;
                }
                default: {
                    host = "android.sharkboot.service.example";
                    break;
                }
            }
        }
        urlBuilder.append(host);
        urlBuilder.append("/sharkboot/").append(keyOrHmac);

        final String appId = platformContext.getPackageName();
        urlBuilder.append("?appId=").append(appId);

        try {
            // The key is stored only after the URL parses, so a failed build leaves the earlier
            // cached pair untouched.
            sharkbootUrl = new URL(urlBuilder.toString());
            sharkbootKey = keyOrHmac;
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
        return sharkbootUrl;
    }

    @Override
    public final String getLogsUrl(final String logbaseKey) {
        // Unlike the other getters, this one returns a String and never parses it as a URL, so a
        // malformed result raises no exception here.
        final StringBuilder builder = new StringBuilder();
        builder.append("https://");

        // Check for a debug API hostname preference
        final String apiHostnamePreference;
        // The preference is read only in debug builds, because && short-circuits; an empty value
        // counts as unset and falls through to the environment lookup.
        if (DebugUtils.isDebugBuild()
                && StringUtils.isNotEmpty(apiHostnamePreference =
                        PreferenceUtils.getString(context, "api_hostname_preference", ""))) {
            if (Log.isLoggable()) {
                Log.debug(TAG, "DEBUG: Setting api hostname to " + apiHostnamePreference);
            }
            // An override hostname replaces the environment choice entirely, and it is also what
            // getApiUri uses.
            builder.append(apiHostnamePreference);
        } else {
            // Get the environment that is being used.
            String host = "logs.service.example";
            if (DebugUtils.isDebugBuild()) {

                final Environment environment = EnvironmentSettings.getEnvironment(context);
                switch (environment) {
                    case PROD: {
                        host = "logs.service.example";
                        break;
                    }
                    // Only the logs and GraphQL hosts give STAGING its own host here; the
                    // sharkboot host maps it to production.
                    case STAGING: {
                        host = "logs.staging.service.example";
                        break;
                    }
                    case INT:
                    case TEST: {
                        host = "logs.test.service.example";
                        break;
                    }
                    default: {
                        host = "logs.service.example";
                        break;
                    }
                }
            }
            builder.append(host);
        }

        if (logbaseKey != null) {
            builder.append(logbaseKey);
        }

        return builder.toString();
    }

    /**
     * Returns the environment that is enabled in preferences.
     *
     * @param context application context
     * @return the enabled environment
     */
    public static Environment getEnvironment(final Context context) {
        // Delegates straight to EnvironmentSettings, the same source the instance getters use when
        // they choose a host.
        return EnvironmentSettings.getEnvironment(context);
    }

    @Override
    public final URL getApiUri(final String api) {
        final URL apiURL;
        // Check for a debug API hostname preference
        final String apiHostnamePreference;
        if (DebugUtils.isDebugBuild()
                && StringUtils.isNotEmpty(apiHostnamePreference =
                        PreferenceUtils.getString(context, "api_hostname_preference", ""))) {
            if (Log.isLoggable()) {
                Log.debug(TAG, "DEBUG: Setting api hostname to " + apiHostnamePreference);
            }
            // Same override check as getLogsUrl, so both endpoints follow one debug hostname
            // preference.
            apiURL = buildUrl(apiHostnamePreference, api);
        } else {

            // Default is prod
            String host = "android.prod.cloud.service.example";
            // This is the only builder where INT and TEST get separate hosts; the others treat
            // them together.
            if (DebugUtils.isDebugBuild()) {
                final Environment environment = EnvironmentSettings.getEnvironment(context);
                switch (environment) {
                    case STAGING: {
                        host = "android.staging.cloud.service.example";
                        break;
                    }
                    case INT: {
                        host = "android.int.cloud.service.example";
                        break;
                    }
                    case TEST: {
                        host = "android.test.cloud.service.example";
                        break;
                    }
                    default: {
                        host = "android.prod.cloud.service.example";
                        break;
                    }
                }
            }
            // Rebuilt on every call with no cache, so a change to the debug preference or
            // environment takes effect on the next request.
            apiURL = buildUrl(host, api);
        }

        return apiURL;
    }

    @Override
    public final URL getGraphQLApiUri() {
        // The cache is never keyed or cleared, so an environment change after the first call is
        // not picked up by this instance.
        if (graphqlUrl != null) {
            return graphqlUrl;
        }

        final StringBuilder urlBuilder = new StringBuilder();

        urlBuilder.append("https://");
        String host = "android.ngp.prod.cloud.service.example";
        if (DebugUtils.isDebugBuild()) {

            final Environment environment = EnvironmentSettings.getEnvironment(context);
            switch (environment) {
                case PROD: {
                    host = "android.ngp.prod.cloud.service.example";
                    break;
                }
                case STAGING: {
                    host = "android.ngp.staging.cloud.service.example";
                    break;
                }
                case INT:
                case TEST: {
                    host = "android.ngp.test.cloud.service.example";
                    break;
                }
                default: {
                    host = "android.ngp.prod.cloud.service.example";
                    break;
                }
            }
        }
        urlBuilder.append(host);
        urlBuilder.append("/graphql");

        try {
            graphqlUrl = new URL(urlBuilder.toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException("getGraphQLApiUri:: Unable to create URL", e);
        }
        return graphqlUrl;
    }

    /**
     * Returns the push URL for the environment enabled in preferences.
     *
     * @param context application context
     * @return push URL
     */

    public static String getPushUrl(final Context context) {
        // Uses the wss scheme instead of https and needs no instance state, so it is static and
        // takes the context as a parameter.
        String pushUrl = "wss://push.prod.service.example/ws";
        if (DebugUtils.isDebugBuild()) {

            final Environment environment = EnvironmentSettings.getEnvironment(context);
            switch (environment) {
                case PROD: {
                    pushUrl = "wss://push.prod.service.example/ws";
                    break;
                }
                case STAGING: {
                    pushUrl = "wss://ws.push.staging.service.example/ws";
                    break;
                }
                // INT and TEST get different push hosts, though the logs and GraphQL builders send
                // both to the same test host.
                case INT: {
                    pushUrl = "wss://ws.test.service.example/ws";
                    break;
                }
                case TEST: {
                    pushUrl = "wss://ws.sandbox.test.service-net.example/ws";
                    break;
                }
                default: {
                    pushUrl = "wss://push.prod.service.example/ws";
                    break;
                }
            }

        }

        return pushUrl;
    }


    private static URL buildUrl(final String host,
                                final String api) {
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append("https://")
                .append(host).append(api);
        try {
            return new URL(urlBuilder.toString());
        } catch (MalformedURLException e) {
            throw new IllegalStateException("Unable to create URL", e);
        }
    }

}
