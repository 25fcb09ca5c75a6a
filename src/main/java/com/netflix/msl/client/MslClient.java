package com.netflix.msl.client;

import com.netflix.android.org.json.JSONException;
import com.netflix.msl.MslCryptoException;
import com.netflix.msl.MslErrorException;
import com.netflix.msl.MslException;
import com.netflix.msl.WidevineContextException;
import com.netflix.msl.io.MslEncoderException;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface MslClient {
    /**
     * Full form of a request. The url comes first here but third in the shorter overload, so
     * positional arguments do not line up between them. shouldMsl is a boxed Boolean and may be
     * null.
     */
    com.netflix.msl.client.request.MslResponse sendRequest(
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
    com.netflix.msl.client.request.MslResponse sendRequest(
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

    com.netflix.android.org.json.diff parseJson(com.netflix.android.org.json.diff json, List<Object> items) throws MslException, MslErrorException, IOException, JSONException;

    byte[] decrypt(byte[] data) throws MslCryptoException, WidevineContextException;

    com.netflix.android.org.json.diff toJson() throws JSONException;

    void reset();

    /**
     * Both numeric arguments are boxed Long, so null can be passed.
     */
    com.netflix.android.org.json.diff buildRecord(Long first, Long second, byte[] data) throws JSONException;

    com.netflix.android.org.json.diff store(String key, com.netflix.android.org.json.diff value, List<Object> items) throws MslException, MslErrorException, IOException, JSONException;

    void clear();

    boolean isValid();
}
