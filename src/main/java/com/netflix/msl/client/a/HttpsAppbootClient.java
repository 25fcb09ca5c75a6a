/*
 * Fetches the appboot JSON through MSL and collects the truststore keys it returns. fetch targets
 * the network provider's appboot URL, and fetchFor targets a caller-given asset base followed by
 * /appboot/ and the ESN prefix; both add a keyVersion query parameter when the key chosen by
 * selectKey has a non-zero version. sendRequest builds an MSL request through buildRequest, parses
 * the UTF-8 response as JSON and passes it to populateTrustStore. On failure with a fallback key
 * configured, the error is stored in the shared keySet and logged, and the fetch is retried once,
 * so the rebuilt URL goes through selectKey again; the fetch path can also resend over plain HTTP.
 */
package com.netflix.msl.client.a;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.codec.runtime.DecodeState;
import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.mediaclient.reflection.MethodCache;
import com.netflix.msl.ExtendedMslError;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.MslInternalException;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.ClientState;
import com.netflix.msl.client.TrustStoreCollector;
import com.netflix.msl.client.config.BootKey;
import com.netflix.msl.client.config.AppBootKeys;
import com.netflix.msl.client.message.AppbootMessageContext;
import com.netflix.msl.client.util.RequestUtils;
import com.netflix.msl.client.util.EncodingUtils;

import java.io.IOException;
import java.lang.reflect.Method;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * This class can issue an appboot request over HTTPS. After a failure it may
 * retry over HTTP or with the fallback boot key.
 */
public final class HttpsAppbootClient extends AppbootClient {
    // Table, key and mode flags used to decode the encoded strings below.
    private static char[] decodeTable = {};
    /**
     * Passed through a reflectively resolved method inside decode to produce the value subtracted
     * from every looked-up table entry.
     */
    private static int decodeKey = -1951165943;
    /**
     * Consulted only when decodeFromBytes is false: true selects the char source, false selects
     * the int array.
     */
    private static boolean decodeFromChars = true;
    /**
     * Checked first in decode; while true, the byteSource string is read and the other two sources
     * are ignored.
     */
    private static boolean decodeFromBytes = true;

    /**
     * Holds the primary and optional fallback key types and the recorded fetch failure; fetch and
     * fetchFor write the error, and selectKey reads it to choose the key.
     */
    private final ClientState keySet;

    public HttpsAppbootClient(final ClientContext clientContext) {
        super(clientContext);

        // Configure composite keys.
        final AppBootKeys compositeKeys = clientContext.getConfig().getAppBootConfig().getMslBootKeys();
        // The fallback type is null when no fallback key is configured, so ClientState may get a
        // null second type.
        final BootKey.Type compositeKey = compositeKeys.getFallbackKey() != null ? compositeKeys.getFallbackKey().getType() : null;
        this.keySet = new ClientState(compositeKeys.getPrimaryKey().getType(), compositeKey);
    }

    // appbootUrl prefix
    private static final String URL_PREFIX = "/appboot/";

    /**
     * Add parameters to the given URL.
     *
     * @param url base appboot URL.
     * @param params parameters to add.
     * @return the parameterized appboot URL.
     * @throws MalformedURLException if the parameterized appboot URL is invalid.
     */
    private static URL appendParams(final URL url, final Map<String,String> params) throws MalformedURLException {
        // Return URL unchanged if no parameters.
        if (params.isEmpty()) return url;

        // Add parameters.
        final Uri.Builder builder = Uri.parse(url.toString()).buildUpon();
        // Each map entry becomes one query parameter, appended after any query the URL already
        // has, with Uri.Builder encoding key and value.
        for (Map.Entry<String,String> e : params.entrySet())
            builder.appendQueryParameter(e.getKey(), e.getValue());
        // Converting the Android Uri string back to java.net.URL can throw MalformedURLException,
        // which both callers wrap in IllegalStateException.
        return new URL(builder.build().toString());
    }

    /**
     * Select which key to use. This is the fallback key once the key selector
     * asks for it, else the primary key.
     *
     * @return the key to use.
     */
    private BootKey selectKey() {
        // The fallback key is used only when keySet reports an error and a fallback key exists; an
        // error with no fallback key still returns the primary key.
        if (keySet.hasError() && context.getConfig().getAppBootConfig().getMslBootKeys().getFallbackKey() != null) {
            Objects.requireNonNull(context.getConfig().getAppBootConfig().getMslBootKeys().getFallbackKey()).getType();
            return context.getConfig().getAppBootConfig().getMslBootKeys().getFallbackKey();
        }
        context.getConfig().getAppBootConfig().getMslBootKeys().getPrimaryKey().getType();
        return context.getConfig().getAppBootConfig().getMslBootKeys().getPrimaryKey();
    }

    /**
     * Build the appboot URL for the ESN prefix.
     *
     * @return appboot URL.
     */
    private URL appbootUrl() {
        // Build the appboot URL.
        final String endpoint = context.getConfig().getESNPrefix();
        // The network provider maps the ESN prefix to the base appboot URL; fetchWithFallback may
        // later rewrite its scheme.
        final URL appbootUrl = context.getPlatform().getNetworkProvider().getAppbootUri(endpoint);

        // Attach the key version.
        
        final int keyVersion = selectKey().getVersion();
        final URL parameterizedUrl;
        
        // A version of zero leaves the URL without a keyVersion parameter; version 3, for example,
        // adds keyVersion=3 to the query.
        if (keyVersion != 0)
        {
          try {
            // KeyVersionParams always holds one entry, so appendParams never takes its empty-map
            // shortcut here.
            parameterizedUrl=  appendParams(appbootUrl, new KeyVersionParams(this, keyVersion));
          } catch (final MalformedURLException e) {
            // Wrapping as an unchecked exception keeps appbootUrl free of checked exceptions.
            throw new IllegalStateException("Unable to create URL", e);
          }
        }
        else
        {
          parameterizedUrl = appbootUrl;
        }

        // Return the appboot URL.
        return parameterizedUrl;
    }

    /**
     * Reports an appboot fallback failure.
     *
     * @param throwable cause of downloading with the primary keyset went wrong.
     * @param assetUrl asset url, or <code>null</code> if the default appboot URL was used
     */
    private void reportFailure(final Throwable throwable, final String assetUrl) {
        // Connectivity is read before the message is used; an offline device skips logging
        // entirely.
        final boolean isNetworkConnected = context.getPlatform().getNetworkProvider().isConnectedOrConnecting();
        final BootKey primaryKey = context.getConfig().getAppBootConfig().getMslBootKeys().getPrimaryKey();
        final BootKey compositeKeys = context.getConfig().getAppBootConfig().getMslBootKeys().getFallbackKey();
        // With no fallback key the message ends with an empty type string.
        final String fallbackKey = compositeKeys == null ? "" : ""+compositeKeys.getType() ;

        final String errorMsg = "Appboot request failed using primary key "+primaryKey.getType()+
                ". Trying fallback "+fallbackKey;
        // When the device is neither connected nor connecting, the failure is dropped without
        // logging.
        if (!isNetworkConnected) {
            return;
        }
        
        final Map<String, String> keys = new HashMap<String, String>();
        // A null assetUrl means the default endpoint from appbootUrl was used, so it is recorded
        // as default.
        if (assetUrl != null) {
            keys.put("appBootUrl", assetUrl);
        } else {
            keys.put("appBootUrl", "default");
        }
        
        keys.put("failureToStartApp", "false");
        keys.put("primaryKeyType", primaryKey.getType().name());
        // Both callers reach this only after checking that a fallback key is configured, so
        // compositeKeys is non-null here.
        keys.put("fallbackKeyType", compositeKeys.getType().name());
        // The key map is attached to the handled exception as extra fields next to the message and
        // cause.
        context.getPlatform().logHandledException(errorMsg, throwable, keys, false);
    }
    
    /**
     * Sends an appboot request and populates the trust store from the
     * response.
     *
     * @param url the appboot request URL.
     * @param requestData the request JSON.
     * @param queries the list of query strings
     * @return the response data.
     */
    private JSONObject sendRequest(final URL url, final JSONObject requestData, final List<Object> queries) throws MslException, MslErrorException, IOException, JSONException {
        // Declared outside the try so the finally block can release it; it is still null if
        // buildRequest throws before assignment.
        ClientContext.Request finalRequestRep = null;
        try {
            // The request JSON is serialized as UTF-8 bytes and becomes the MSL payload.
            finalRequestRep = buildRequest(url, requestData.toString().getBytes(StandardCharsets.UTF_8), queries);

            // Send the request and retrieve the response.
            final byte[] finalResult = execute(finalRequestRep).data;
            // Response bytes are decoded as UTF-8 and parsed as a JSON object; a body that is not
            // an object raises JSONException.
            final String stringData = new String(finalResult, StandardCharsets.UTF_8);
            final JSONObject json = new JSONObject(stringData);
            // With a collector present, truststore checks run before returning, so a response
            // without the expected entries fails the whole request.
            populateTrustStore(json, context.getTrustStoreCollector());
            return json;
        } catch (MalformedURLException e) {
            // A malformed URL here is reported as an internal error rather than an I/O failure.
            throw new MslInternalException("Unable to parse our own url for "+ url, e);
        } finally {
            // Runs after success and after every exception, so the built request is released on
            // both paths.
            RequestUtils.release(finalRequestRep);
        }
    }

    /**
     * Populate the trust store of received appboot response
     *
     * @param json the response.
     * @param metricsCollector receives the truststore keys; nothing is done if it is null.
     */
    private static void populateTrustStore(JSONObject json, TrustStoreCollector metricsCollector)  throws MslException, JSONException
    {
        // With no collector the response is neither checked nor read, and sendRequest still
        // returns it.
        if (metricsCollector == null) return; // nothing to collect into

        final Object[] decoded = new Object[1];
        // decode writes its string into decoded[0]; the offset is a constant combined with a
        // shifted platform value.
        decode(null, null, "", 127 - (ViewConfiguration.getMinimumFlingVelocity() >> 16), decoded);

        // Truststore handling runs only when the response lacks the key held in decoded[0]; when
        // that key is present the method returns without reading anything.
        if (!json.has(((String) decoded[0]).intern()))
        {
            // msltruststore is required; its absence throws with the whole response in the
            // message.
            if (!json.has("msltruststore"))
              throw new MslException(
                ExtendedMslError.APPBOOT_TRUSTSTORE_ERROR,
                String.format(
                    "Unable to find msltruststore in appboot response (%s)",
                    json));

            final JSONObject trustStore = json.getJSONObject("msltruststore");
            final Object[] nestedDecoded = new Object[1];
            // A second decoded key is looked up inside the truststore object, not the top-level
            // response.
            decode(null, null, "", Drawable.resolveOpacity(0, 0) + 127, nestedDecoded);

            // If that key is absent the keys map is read; if present, the else branch treats the
            // response as an error.
            if (!trustStore.has(((String) nestedDecoded[0]).intern()))
            {
                if (!trustStore.has("keys"))
                  throw new MslException(
                    ExtendedMslError.APPBOOT_TRUSTSTORE_ERROR,
                    String.format(
                        "Unable to find msltruststore keys in appboot response (%s)",
                        json));

                // populate the appboot keyset
                final JSONObject keys = trustStore.getJSONObject("keys");
                // Every name under keys is passed to the collector with its string value; an empty
                // keys object adds nothing and does not fail.
                final Iterator<String> it = keys.keys();
                while (it.hasNext())
                {
                    final String name = it.next();
                    metricsCollector.addKey(name, keys.getString(name));
                }
            }
            else
            {
                final Object[] messageDecoded = new Object[1];
                // The error text is read from the top-level response under a third decoded key and
                // placed in the exception message.
                decode(null, null, "", (android.os.Process.myTid() >> 22) + 127, messageDecoded);
                throw new MslException(ExtendedMslError.APPBOOT_TRUSTSTORE_ERROR,
                    String.format(
                        "Unable to get msltruststore from appboot response because of error (%s)",
                        json.getString(((String) messageDecoded[0])
                            .intern())));
            }
        }
    }
    
    /**
     * Returns an appboot request JSON send to server.
     * @param trustStoreHash MSL truststore hash.
     * @param trustStoreETag SSL truststore hash.
     * @param appBootRequest challenge bytes, or null
     * @return truststore params to be sent with the appboot request
     * @throws JSONException
     */
    
    public static JSONObject buildTrustStoreParams(final Long trustStoreHash, final Long trustStoreETag, final byte[] appBootRequest) throws JSONException {
        // The msltruststore name written here is the same one populateTrustStore reads from the
        // response.
        final String MSL_TRUST_STORE = "msltruststore";
        final String SSL_TRUST_STORE = "ssltruststore";
        final String RETRY_STRATEGY = "retrystrategy";
        final String HASH = "hash";
        final String STREAM_CHALLENGE = "challenge";
        final int RETRY_STRATEGY_GT = 1;
        // With hash 42, no ETag and no challenge the body is
        // {"msltruststore":{"hash":42},"ssltruststore":{},"retrystrategy":1}.
        final JSONObject requestBody = new JSONObject();
        
        final JSONObject msltruststore = new JSONObject();
        // A null hash leaves msltruststore as an empty object; the object itself is sent in every
        // case.
        if (trustStoreHash != null) {
            msltruststore.put(HASH, trustStoreHash.longValue());
        }
        requestBody.put(MSL_TRUST_STORE, msltruststore);
        final JSONObject ssltruststore = new JSONObject();
        if (trustStoreETag != null) {
            ssltruststore.put(HASH, trustStoreETag.longValue());
        }
        requestBody.put(SSL_TRUST_STORE, ssltruststore);
        // retrystrategy is 1 in every request this method builds.
        requestBody.put(RETRY_STRATEGY, RETRY_STRATEGY_GT);
        // Challenge bytes are encoded with EncodingUtils and nested under a decoded top-level
        // field; null bytes leave that field out.
        if (appBootRequest != null) {
            final JSONObject challengeParams = new JSONObject();
            challengeParams.put(STREAM_CHALLENGE, EncodingUtils.encodeToString(appBootRequest));
            final Object[] decoded = new Object[1];
            decode(null, null, "", (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 127, decoded);
            requestBody.put(((String) decoded[0]).intern(), challengeParams);
        }
        return requestBody;
    }
    
    /**
     * Build the full appboot request.
     *
     * @param appbootUrl appboot URL.
     * @param requestData serialized request data.
     * @param queries the list of query strings
     * @return the full appboot request.
     */
    private ClientContext.Request buildRequest(final URL appbootUrl, final byte[] requestData, final List<Object> queries) {
        // Build the message context.
        final byte[] finalRequestData = requestData;
        // The payload is marked compressed and integrity protected but not non-replayable;
        // chunking and chunk size follow the client config.
        final AppbootMessageContext finalRequest = AppbootMessageContext.builder()
                .compressed(Boolean.TRUE)
                .clientContext(context)
                .payload(finalRequestData)
                .debugContext(context.getDebugContext())
                .integrityProtected(Boolean.TRUE)
                .nonReplayable(Boolean.FALSE)
                .logger(context.getMslLogger())
                .chunkingEnabled(context.getConfig().isMslPayloadChunkingEnabled())
                .chunkSize(context.getConfig().getMslPayloadChunkSize())
                .build();

        // Build request.
        final ClientContext.Request finalRequestRep = new ClientContext.Request();
        // The HeaderCollector, built from the platform, HTTP client, URL and queries, is the
        // connection handed to the MSL request.
        finalRequestRep.connection = new HeaderCollector(context.getPlatform(),context.getHttpClient(),
            appbootUrl, queries);
        // The MSL request starts here and its future is stored; sendRequest passes this request to
        // execute to get the response bytes.
        finalRequestRep.future = context.getMslControl().request(context.getMslContext(), finalRequest, finalRequestRep.connection);
        return finalRequestRep;
    }

    @Override
    public final JSONObject fetch(final JSONObject requestData, final List<Object> queries)  throws MslException, MslErrorException, IOException, JSONException {
        // The first attempt uses whichever key selectKey picks; any failure is caught, including
        // unchecked ones.
        try {
            return fetchWithFallback(requestData,queries);
        } catch (Throwable e) {
            // Connectivity at the time of failure is stored with the error in keySet.
            final boolean isNetworkConnected = context.getPlatform().getNetworkProvider().isConnectedOrConnecting();
            // The error is recorded before the fallback check, so it stays in keySet even when no
            // retry follows.
            keySet.setError(new ClientState.Failure(e, isNetworkConnected));
            if (context.getConfig().getAppBootConfig().getMslBootKeys().getFallbackKey() != null) {
                reportFailure(e,null);
                try {
                    // A single retry; it goes through fetchWithFallback again, so its URL is
                    // rebuilt via selectKey and the HTTP resend still applies.
                    return fetchWithFallback(requestData,queries);
                } catch (Throwable retryError) {
                    final boolean isRetryNetworkConnected = context.getPlatform().getNetworkProvider().isConnectedOrConnecting();
                    new ClientState.Failure(retryError, isRetryNetworkConnected);
                    // The retry's exception, not the first one, reaches the caller.
                    throw retryError;
                }
            } else {
                context.getConfig().getAppBootConfig().getMslBootKeys().getPrimaryKey().getType();
                // No fallback key to retry with.
                throw e;
            }
        }
    }

    @Override
    public final JSONObject fetchFor(final String assetUrl, final JSONObject requestData, final List<Object> queries)  throws MslException, MslErrorException, IOException, JSONException {
        try {
            // Same single-retry pattern as fetch, but against the asset base URL and without the
            // HTTP resend.
            return fetchInternal(assetUrl, requestData,queries);
        } catch (Throwable e) {
            if (context.getConfig().getAppBootConfig().getMslBootKeys().getFallbackKey() != null) {
                // Recording the error before retrying lets buildUrl consult selectKey with the
                // error in place.
                keySet.setError(new ClientState.Failure(e, context.getPlatform().getNetworkProvider().isConnectedOrConnecting()));
                // assetUrl is passed so the log shows which endpoint failed.
                reportFailure(e,assetUrl);
                try {
                    return fetchInternal(assetUrl,requestData,queries);
                } catch (Throwable retryError) {
                    final boolean isRetryNetworkConnected = context.getPlatform().getNetworkProvider().isConnectedOrConnecting();
                    new ClientState.Failure(retryError, isRetryNetworkConnected);
                    throw retryError;
                }
            } else {
                context.getConfig().getAppBootConfig().getMslBootKeys().getPrimaryKey().getType();
                final boolean isNetworkConnected = context.getPlatform().getNetworkProvider().isConnectedOrConnecting();
                // Even without a fallback key the failure is recorded, so later calls see keySet's
                // error state.
                keySet.setError(new ClientState.Failure(e, isNetworkConnected));
                // No fallback key to retry with.
                throw e;
            }
        }
    }
    
    /**
     * Sends to the HTTPS appboot URL and, when the config allows appboot over HTTP, resends once
     * to the same URL with its scheme changed to http.
     */
    private JSONObject fetchWithFallback(final JSONObject requestData, final List<Object> queries) throws MslException, MslErrorException, IOException, JSONException {
            final URL url = appbootUrl();
            try {
                final JSONObject result = sendRequest(url, requestData, queries);
                return result;
            }
            catch(Throwable e) {
                if (!context.getConfig().getAppBootConfig().isAppbootOverHttpSupported()) {
                    // When HTTP is not allowed, the first failure is rethrown unchanged.
                    throw e;
                }
                final String urlString = url.toExternalForm();
                final String newUrlString = urlString.replaceFirst("^https", "http");
                final URL newUrl = new URL(newUrlString);
                // A failure of this second send propagates; no further attempt is made here,
                // though fetch may call this method again.
                final JSONObject result = sendRequest(newUrl, requestData, queries);
                return result;
        }
    }
    
    /*
     * request for appboot
     */
    private JSONObject fetchInternal(final String assetUrl,final JSONObject requestData, final List<Object> queries) throws MslException, MslErrorException, IOException, JSONException {
        
        // The base comes from the caller's asset URL rather than the network provider.
        final URL url = buildUrl(assetUrl);
        final JSONObject result = sendRequest(url, requestData, queries);
        return result;
    }
    
    /**
     * Concatenates assetUrl, /appboot/ and the ESN prefix with no slash handling, so an assetUrl
     * ending in a slash yields a double slash.
     */
    private URL buildUrl(String assetUrl) {
        final StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(assetUrl);
        urlBuilder.append(URL_PREFIX).append(context.getConfig().getESNPrefix());
        final URL url;
        try {
            url = new URL(urlBuilder.toString());
        } catch (MalformedURLException e) {
            // A null assetUrl is appended as the text null, which has no protocol and ends up here
            // as IllegalStateException.
            throw new IllegalStateException("Unable to create URL", e);
        }
        final URL parameterizedUrl;

         // Attach the key version.
        final int keyVersion = selectKey().getVersion();
        // Same keyVersion rule as appbootUrl: zero adds nothing, any other version adds one
        // keyVersion parameter via KeyVersionUrlParams.
        if (keyVersion != 0) {
            try {
                parameterizedUrl = appendParams(url, new KeyVersionUrlParams(this, keyVersion));
            } catch (final MalformedURLException e) {
                throw new IllegalStateException("Unable to create URL", e);
            }
        } else {
            parameterizedUrl = url;
        }

        return parameterizedUrl;
    }

    /**
     * Decodes an encoded string into result[0], reading the code points from
     * the bytes, the int array or the chars, depending on the mode flags.
     */
    private static void decode(String charSource, int[] codeSource, String byteSource, int offset, Object[] result) {
        // Every failure, checked or not, leaves through sneakyThrow without being declared.
        try {
            // byteSource is read as ISO-8859-1, one byte per char; the casts let a null source
            // pass through as null.
            byte[] bytes = (byte[]) (byteSource != null ? byteSource.getBytes("ISO-8859-1") : byteSource);
            char[] chars = (char[]) (charSource != null ? charSource.toCharArray() : charSource);
            DecodeState state = new DecodeState();
            char[] table = decodeTable;
            try {
                // Each table entry is remapped through a cached reflective method taking an int;
                // the mapped copy is used for this call only and decodeTable is left untouched.
                if (table != null) {
                    int length = table.length;
                    char[] mapped = new char[length];
                    for (int index = 0; index < length; index++) {
                        // MethodCache.get is tried first on each iteration, and resolve is called
                        // only when it returns null.
                        Object mapMethod = MethodCache.get(1087228114);
                        if (mapMethod == null) {
                            mapMethod = MethodCache.resolve(101 - AndroidCharacter.getMirror('0'),
                                    (char) (-1 - MotionEvent.axisFromString("")), 128 - TextUtils.indexOf("", ""),
                                    -1747334796, false, "", new Class[]{int.class});
                        }
                        mapped[index] = (Character) ((Method) mapMethod).invoke(null, new Object[]{(int) table[index]});
                    }
                    table = mapped;
                }
                Object keyMethod = MethodCache.get(1087138741);
                if (keyMethod == null) {
                    keyMethod = MethodCache.resolve(53 - (ViewConfiguration.getScrollBarSize() >> 8),
                            (char) (TextUtils.lastIndexOf("", '0', 0) + 1),
                            (ViewConfiguration.getWindowTouchSlop() >> 8) + 128, -1747424749, false, "",
                            new Class[]{int.class});
                }
                // The value subtracted from each looked-up table entry comes from passing
                // decodeKey through another resolved method.
                int key = (Integer) ((Method) keyMethod).invoke(null, new Object[]{decodeKey});
                // Byte mode wins regardless of decodeFromChars; every caller in this class passes
                // an empty byteSource, so bytes is non-null.
                if (decodeFromBytes) {
                    state.length = bytes.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // The input is read from its end, so output index 0 takes the last byte;
                        // bytes are signed, so offset is added to form the table index.
                        decoded[state.index] = (char) (table[bytes[state.length - 1 - state.index] + offset] - key);
                        // The loop relies on this resolved method, called with the state object,
                        // to move state.index forward; nothing else in this loop changes it.
                        Object advanceMethod = MethodCache.get(1425411919);
                        if (advanceMethod == null) {
                            advanceMethod = MethodCache.resolve(TextUtils.indexOf("", '0') + 54,
                                    (char) (ViewConfiguration.getJumpTapTimeout() >> 16),
                                    128 - View.MeasureSpec.makeMeasureSpec(0, 0), -2082337047, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Int-array mode is reached only when both flags are false; here offset is
                // subtracted instead of added.
                if (!decodeFromChars) {
                    state.length = codeSource.length;
                    char[] decoded = new char[state.length];
                    state.index = 0;
                    while (state.index < state.length) {
                        // Same reversed reading as byte mode, but the index is advanced directly
                        // here.
                        decoded[state.index] = (char) (table[codeSource[state.length - 1 - state.index] - offset] - key);
                        state.index++;
                    }
                    result[0] = new String(decoded);
                    return;
                }
                // Char mode reads the chars from the end and subtracts offset, like the int-array
                // mode.
                state.length = chars.length;
                char[] decoded = new char[state.length];
                state.index = 0;
                while (state.index < state.length) {
                    decoded[state.index] = (char) (table[chars[state.length - 1 - state.index] - offset] - key);
                    Object advanceMethod = MethodCache.get(1425411919);
                    if (advanceMethod == null) {
                        advanceMethod = MethodCache.resolve(View.MeasureSpec.getMode(0) + 53,
                                (char) (-1 - TextUtils.lastIndexOf("", '0')),
                                128 - (ViewConfiguration.getScrollBarSize() >> 8), -2082337047, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) advanceMethod).invoke(null, new Object[]{state, state});
                }
                result[0] = new String(decoded);
            } catch (Throwable e) {
                // Unwrap failures of the reflective calls.
                Throwable cause = e.getCause();
                // Reflective calls wrap failures in InvocationTargetException, so a cause, when
                // present, is rethrown in place of the wrapper.
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable e) {
            // sneakyThrow itself throws, so this throw statement only satisfies the compiler.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
