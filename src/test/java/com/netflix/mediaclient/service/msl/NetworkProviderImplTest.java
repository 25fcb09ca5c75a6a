/*
 * Runs a JDK HttpServer on a free port and sends MSL connections to it through
 * NetworkProviderImpl, whose network agent is a dynamic proxy that returns a DefaultHttpStack. The
 * server answers any path with "echo:", the X-Msl request header, a colon and the request body,
 * under a status each test chooses. One test writes a body with a header and reads back the echoed
 * answer. The other answers 500 and expects reading to throw a WrappedVolleyIOException wrapping a
 * ServerError with that status. The server is stopped after each test.
 */
package com.netflix.mediaclient.service.msl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.netflix.android.volley.ServerError;
import com.netflix.mediaclient.net.DefaultHttpStack;
import com.netflix.mediaclient.net.WrappedVolleyIOException;
import com.netflix.mediaclient.service.network.NetworkAgent;
import com.netflix.msl.client.a.HttpConnection;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/**
 * The MSL client's connections come from NetworkProviderImpl, through the network agent's
 * HttpStack, to a server on this machine (host: the setting msl.test.host).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkProviderImplTest {
    /**
     * The msl.test.host system property replaces the loopback default for both the bind address
     * and the URL.
     */
    private static final String HOST = System.getProperty("msl.test.host", "127.0.0.1");

    private HttpServer server;

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String startServer(int status) throws IOException {
        // Port 0 lets the system pick a free port, which is read back from getAddress; a backlog
        // of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        server.createContext("/", exchange -> {
            // getFirst returns null when X-Msl is absent, so the answer would read "echo:null:"
            // followed by the body.
            final byte[] answer = ("echo:" + exchange.getRequestHeaders().getFirst("X-Msl") + ":"
                    + new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            // Passing the exact length sends a fixed-length body rather than chunked encoding; the
            // answer always has at least the "echo:" prefix.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        return "http://" + HOST + ":" + server.getAddress().getPort() + "/msl/android/7.64/api";
    }

    private NetworkProviderImpl provider() {
        final DefaultHttpStack stack = new DefaultHttpStack(RuntimeEnvironment.getApplication());
        // Only getNetworkManager is answered; any other call on the agent throws, so the test
        // fails if NetworkProviderImpl needs more from it.
        final NetworkAgent agent = (NetworkAgent) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{NetworkAgent.class}, (p, m, a) -> {
            if (m.getName().equals("getNetworkManager")) return stack;
            throw new UnsupportedOperationException(m.getName());
        });
        return new NetworkProviderImpl(agent);
    }

    @Test
    public void connectionSendsBodyAndHeadersAndReadsTheAnswer() throws Exception {
        final String url = startServer(200);

        // With X-Msl set to 1 and the body "payload", the server's answer is "echo:1:payload".
        final HttpConnection connection = provider().createSimpleURLConnection(url, Collections.singletonMap("X-Msl", "1"), "tag", null);
        try (OutputStream out = connection.openOutputStream()) {
            out.write("payload".getBytes(StandardCharsets.UTF_8));
        }
        final String answer = new String(readAll(connection.openInputStream()), StandardCharsets.UTF_8);
        connection.flush();

        assertEquals("echo:1:payload", answer);
    }

    @Test
    public void errorStatusIsReadAsWrappedServerError() throws Exception {
        final String url = startServer(500);

        final HttpConnection connection = provider().createSimpleURLConnection(url, null, "tag", null);
        try (OutputStream out = connection.openOutputStream()) {
            out.write("x".getBytes(StandardCharsets.UTF_8));
        }
        try {
            // The exception may come from opening the stream or from the first read; either way it
            // must be a WrappedVolleyIOException.
            connection.openInputStream().read();
            fail("a 500 answer must not read as data");
        } catch (WrappedVolleyIOException e) {
            assertTrue(e.getCause() instanceof ServerError);
            assertEquals(500, ((ServerError) e.getCause()).networkResponse.statusCode);
        }
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1, and leaves the stream open.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
