package com.netflix.msl.client;

import com.netflix.android.org.json.JSONException;
import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.io.MslEncoderException;

import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Map;

public interface MslClient {
    /** An MSL channel: the URL its requests go to. */
    final class Channel {
        public URL url;
    }

    /**
     * Full form of a request. The url comes first here but third in the shorter overload, so
     * positional arguments do not line up between them. shouldMsl is a boxed Boolean and may be
     * null.
     */
    com.netflix.msl.client.a.ResponseData sendRequest(
            String url,
            byte[] requestBody,
            Map<String, String> headers,
            String contentType,
            com.netflix.msl.callback.ResultCallback resultCallback,
            Boolean shouldMsl,
            Object clientData,
            List<Object> cipherSpec,
            boolean router,
            boolean allowDegradedRequest) throws IOException, MslException, MslErrorException;

    /**
     * Shorter form without contentType, shouldMsl, clientData, router or allowDegradedRequest.
     * Here url follows headers.
     */
    com.netflix.msl.client.a.ResponseData sendRequest(
            byte[] requestBody,
            Map<String, String> headers,
            String url,
            com.netflix.msl.callback.ResultCallback resultCallback,
            List<Object> cipherSpec) throws IOException, MslException, MslErrorException;

    void setProperty(String key, String value) throws MslException;

    com.netflix.msl.MslState getState();

    String serialize() throws IOException, MslEncoderException;

    void initialize();

    com.netflix.msl.session.MslSession findSession(String sessionId);

    boolean sameValue(String first, String second);

    JSONObject parseJson(JSONObject json, List<Object> items) throws MslException, MslErrorException, IOException, JSONException;

    byte[] decrypt(byte[] data) throws MslCryptoException, WidevineContextException;

    JSONObject toJson() throws JSONException;

    void reset();

    /**
     * Both numeric arguments are boxed Long, so null can be passed.
     */
    JSONObject buildRecord(Long first, Long second, byte[] data) throws JSONException;

    JSONObject store(String key, JSONObject value, List<Object> items) throws MslException, MslErrorException, IOException, JSONException;

    void clear();

    boolean isValid();

    /** The client's token store. */
    com.netflix.msl.client.store.MslStore getMslStore();

    /** The host the client reports to (handled exceptions, ESN migration requests). */
    com.netflix.msl.client.config.ClientHost getDelegate();

    /** Handles an MSL error the server reported that the client itself must resolve. */
    void handleError();

    /** The MSL context the client's messages are sent in. */
    com.netflix.msl.util.MslContext getContext();

    /** What the client's own requests share (MSL control, host platform, header listener). */
    ClientContext getClientContext();

    com.netflix.msl.client.config.MslClientConfig getConfig();

    com.netflix.msl.io.MslEncoderFactory getEncoderFactory();

    /** The pre-shared key store the client authenticates with (PSK). */
    com.netflix.msl.entityauth.KeySetStore getClientInfo();

    /** Ends a pending ESN migration without migrating (nothing to migrate). */
    void skipEsnMigration();

    /** Takes the token store a successful ESN migration produced as the client's own. */
    void applyStatus(com.netflix.msl.client.store.MslStore status);
}
