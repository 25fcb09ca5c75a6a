/*
 * Carries one request over an HttpURLConnection configured in the constructor. The response stream
 * opens lazily on the first read, and a failure to open it is converted once and replayed on every
 * later read. An error code of 400 or more becomes a ServerError built by buildResponse, so
 * callers see the status code rather than a bare IOException. The inputStream field is shared
 * between the anonymous reader and buildResponse.
 */
package com.netflix.mediaclient.net;

import com.netflix.android.volley.NetworkResponse;
import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Wraps one HttpURLConnection for a single exchange: write the body through openOutputStream, read
 * the response through openInputStream, then end with flush.
 */
public final class SimpleUrlConnection implements com.netflix.msl.client.a.HttpConnection {
    HttpURLConnection connection;
    /**
     * Stays null until the first successful read opens it; buildResponse relies on that to tell
     * whether a body can be read.
     */
    InputStream inputStream;
    final Object tag;
    final String url;

    public SimpleUrlConnection(String url, Map<String, String> headers, Object tag) throws IOException {
        this.url = url;
        this.tag = tag;
        this.connection = (HttpURLConnection) new URL(url).openConnection();
        // Chunked streaming sends the body in 1024-byte chunks as it is written instead of
        // buffering it to compute a length, and it must be set before the connection is opened.
        this.connection.setChunkedStreamingMode(1024);
        this.connection.setConnectTimeout(5000);
        this.connection.setReadTimeout(5000);
        // Enables writing a request body; on HttpURLConnection this also turns the default GET
        // into a POST.
        this.connection.setDoOutput(true);
        // With null headers the request goes out with only the defaults; addRequestProperty
        // appends, so a header already present gains a second value rather than being replaced.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                this.connection.addRequestProperty(entry.getKey(), entry.getValue());
            }
        }
    }

    @Override // com.netflix.msl.client.a.HttpConnection
    public final Map<String, List<String>> getHeaders() {
        // Asking for header fields makes the connection send the request and wait for the response
        // if it has not already.
        return this.connection.getHeaderFields();
    }

    @Override // com.netflix.msl.client.a.HttpConnection
    public final InputStream openInputStream() {
        // The response stream is opened on the first read, so the body written through openOutputStream must be
        // complete before reading starts.
        return new InputStream() {
            // Set once when opening the response stream fails; after that no new open is
            // attempted.
            private IOException failure;

            @Override // java.io.InputStream
            public int read() throws IOException {
                ensureStreamOpened();
                return SimpleUrlConnection.this.inputStream.read();
            }

            @Override // java.io.InputStream
            public int read(byte[] buffer, int offset, int length) throws IOException {
                ensureStreamOpened();
                return SimpleUrlConnection.this.inputStream.read(buffer, offset, length);
            }

            // Opens the response stream on first use; a failure is remembered and rethrown on later reads.
            private void ensureStreamOpened() throws IOException {
                if (SimpleUrlConnection.this.inputStream == null && this.failure == null) {
                    try {
                        SimpleUrlConnection.this.inputStream = SimpleUrlConnection.this.connection.getInputStream();
                        // The response code is read only after getInputStream succeeds, so it is
                        // already available and logging it starts no extra exchange.
                        Log.info("nf_SimpleUrlConnectionr", "getInputStream::init: url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, Integer.valueOf(SimpleUrlConnection.this.connection.getResponseCode()));
                    } catch (IOException e) {
                        Log.error("nf_SimpleUrlConnectionr", e, "getInputStream::init: failed, url=%s tag=%s responseCode=%d", SimpleUrlConnection.this.url, SimpleUrlConnection.this.tag, Integer.valueOf(SimpleUrlConnection.this.connection.getResponseCode()));
                        // For a 404, getInputStream throws, inputStream stays null, and
                        // buildResponse returns a NetworkResponse with code 404, no body and empty
                        // headers, wrapped as a ServerError. A timeout without a code keeps the
                        // original exception.
                        if (SimpleUrlConnection.this.connection.getResponseCode() >= 400) {
                            this.failure = new WrappedVolleyIOException(new ServerError(SimpleUrlConnection.this.buildResponse()));
                        } else {
                            this.failure = e;
                        }
                    }
                }
                // Runs on every read, so a stored failure is thrown again each time instead of
                // returning -1 as if the stream had ended.
                IOException iOException = this.failure;
                if (iOException != null) {
                    throw iOException;
                }
            }
        };
    }

    /**
     * Reads whatever remains of the open response stream to its end in 1024-byte steps and pairs
     * it with the status code and headers. Bytes already consumed by earlier reads are not
     * included.
     */
    NetworkResponse buildResponse() throws IOException {
        int responseCode = this.connection.getResponseCode();
        Map<String, String> headers = new TreeMap<>();
        if (this.inputStream == null) {
            return new NetworkResponse(responseCode, null, headers, false);
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        while (true) {
            int read = this.inputStream.read(buffer, 0, 1024);
            if (read != -1) {
                byteArrayOutputStream.write(buffer, 0, read);
            } else {
                byteArrayOutputStream.flush();
                for (Map.Entry<String, List<String>> entry : this.connection.getHeaderFields().entrySet()) {
                    // Each key maps to one string, so for a header with several values only the
                    // last one listed is kept.
                    for (String value : entry.getValue()) {
                        headers.put(entry.getKey(), value);
                    }
                }
                return new NetworkResponse(responseCode, byteArrayOutputStream.toByteArray(), headers, false);
            }
        }
    }

    @Override // com.netflix.msl.client.a.HttpConnection
    public final OutputStream openOutputStream() throws IOException {
        // Writing and closing this stream must finish before the first read, because opening the
        // input stream sends the request.
        return this.connection.getOutputStream();
    }

    @Override // com.netflix.msl.client.a.HttpConnection
    public final void flush() {
        // Ends the exchange by dropping the underlying connection; any stream already obtained
        // from it should not be used afterwards.
        this.connection.disconnect();
    }
}
