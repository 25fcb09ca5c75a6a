/*
 * Runs the client's request contexts against a local HttpServer that records each path, echoes the
 * body after "answer:" and sends an X-Netflix-DeviceIdToken header. ClientHost and MslClientConfig
 * are dynamic proxies: the host only hands out the loopback network provider, and the config
 * answers the migration question and records each device ID token. Any other call on either proxy
 * throws, so an unexpected call fails the test.
 */
package com.netflix.msl.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.netflix.msl.MslEntityAuthException;
import com.netflix.msl.client.a.HeaderCollector;
import com.netflix.msl.client.a.HttpConnection;
import com.netflix.msl.client.a.TokenHeaderListener;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.config.MslClientConfig;
import com.netflix.msl.client.config.NetworkProvider;
import com.netflix.msl.client.context.MasterContext;
import com.netflix.msl.client.context.UserRequestContext;
import com.netflix.msl.entityauth.EntityAuthenticationScheme;
import com.netflix.msl.entityauth.UnauthenticatedAuthenticationData;
import com.netflix.msl.msg.MslControl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Sends a request through the client's request contexts to a server on this machine. The request
 * contexts keep only protocol, host and path of the MSL URL, so the server listens on the
 * protocol's default port; the host is the setting msl.test.host (127.0.0.1 unless set).
 */
public class RequestContextTest {
    /**
     * Set -Dmsl.test.host to move both the server's bind address and the endpoint.
     */
    private static final String HOST = System.getProperty("msl.test.host", "127.0.0.1");
    private static final String ENDPOINT = "http://" + HOST + "/android/7.64/api";
    private static final String ESN = "NFANDROID1-PRV-P-TEST-0001";

    private HttpServer server;
    /**
     * One entry per request the server receives, in arrival order.
     */
    private final List<String> receivedPaths = new ArrayList<>();
    /**
     * Each value passed to config.setDeviceIdToken, in call order.
     */
    private final List<String> deviceIdTokens = new ArrayList<>();
    private NetworkProvider networkProvider;
    private ClientHost host;
    private MslClientConfig config;

    @Before
    public void setUp() throws IOException {
        // A backlog of 0 lets the system choose the queue length.
        server = HttpServer.create(new InetSocketAddress(HOST, 80), 0);
        server.createContext("/", exchange -> {
            receivedPaths.add(exchange.getRequestURI().getPath());
            final byte[] body = readAll(exchange.getRequestBody());
            // A body {"q":1} is answered with answer:{"q":1}, showing that the request body
            // arrived and the response body returned unchanged.
            final byte[] answer = ("answer:" + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("X-Netflix-DeviceIdToken", "device-token-1");
            // Giving the exact length sends the response with a Content-Length instead of chunked.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        networkProvider = new LoopbackNetworkProvider();
        // Any ClientHost method other than getNetworkProvider throws UnsupportedOperationException
        // naming the method.
        host = (ClientHost) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ClientHost.class}, (proxy, method, args) -> {
            if (method.getName().equals("getNetworkProvider")) return networkProvider;
            throw new UnsupportedOperationException(method.getName());
        });
        config = (MslClientConfig) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {MslClientConfig.class}, (proxy, method, args) -> {
            switch (method.getName()) {
                case "isEsnMigrationRequired": return false;
                // The void method's proxy returns null after recording the token, so the test can
                // see that TokenHeaderListener passed the header on.
                case "setDeviceIdToken": deviceIdTokens.add((String) args[0]); return null;
                default: throw new UnsupportedOperationException(method.getName());
            }
        });
    }

    @After
    public void tearDown() {
        // Delay 0 closes the listener without waiting for open exchanges, as each test binds port
        // 80 again.
        server.stop(0);
    }

    @Test
    public void graphqlRequestGoesToTheServerAndTheAnswerComesBack() throws Exception {
        final ClientRequestMessageContext message = ClientRequestMessageContext.builder()
                .payload("{\"query\":\"{ ping }\"}".getBytes(StandardCharsets.UTF_8))
                .build();
        final GraphqlRequestContext ctx = new GraphqlRequestContext(master(), new UserRequestContext(null, message));

        final URL url = ctx.getRequestUrl(networkProvider.getGroovyApiUri(ESN).toExternalForm().replace("/msl", ""), null);
        assertEquals(networkProvider.getGroovyApiUri(ESN), url);

        // Built on the config proxy, so any token it passes on lands in deviceIdTokens.
        final TokenHeaderListener listener = new TokenHeaderListener(config);
        final HeaderCollector collector = new HeaderCollector(host, null, url, Collections.singletonMap("Content-Type", "application/json"), Collections.emptyList());
        final InputStream response = new MslControl().request(ctx, ctx.getMessageContext(), collector);
        // Called once request has returned and the server has answered, so the response headers
        // are there to read.
        listener.onStream(collector, response);

        assertEquals("answer:{\"query\":\"{ ping }\"}", new String(readAll(response), StandardCharsets.UTF_8));
        // A single entry shows one request was sent, and to the /msl form of the URL.
        assertEquals(Collections.singletonList("/msl/android/7.64/api"), receivedPaths);
        assertEquals(Collections.singletonList("device-token-1"), deviceIdTokens);
        // The scheme is looked up by name; the context's auth data must use the NONE_SUFFIXED
        // scheme.
        assertEquals(EntityAuthenticationScheme.getScheme("NONE_SUFFIXED"), ctx.getEntityAuthData().getScheme());
    }

    @Test
    public void esnRequestContextOnlyLetsItsOwnEsnAuthenticate() throws Exception {
        final EsnRequestContext ctx = new EsnRequestContext(master(), new UserRequestContext(null, null));
        assertEquals(new URL(ENDPOINT.replace("/android", "/msl/android") + "/ping"), ctx.getRequestUrl(ENDPOINT, "ping"));

        final com.netflix.msl.entityauth.EntityAuthenticationFactory none = ctx.getEntityAuthenticationFactory(EntityAuthenticationScheme.NONE);
        // The auth data the context itself reports is accepted.
        assertNotNull(none.authenticate(ctx, ctx.getEntityAuthData()));
        try {
            // Auth data naming another ESN must throw MslEntityAuthException; reaching fail()
            // means it was accepted.
            none.authenticate(ctx, new UnauthenticatedAuthenticationData("SOME-OTHER-ESN"));
            fail("another ESN must be refused");
        } catch (MslEntityAuthException expected) {
            // refused by EsnAuthenticator
        }
    }

    private MasterContext master() {
        // The ESN is passed as a supplier that always returns ESN; both tests share this
        // construction.
        return new MasterContext(host, config, () -> ESN, null, null);
    }

    /**
     * Reads in 4096-byte chunks until read returns -1 at end of stream.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Network provider of the test: the loopback endpoint, HTTP POST connections. */
    private static final class LoopbackNetworkProvider implements NetworkProvider {
        @Override
        public URL getAppbootUri(String esn) {
            // Throws, so a context asking for the appboot URI fails the test.
            throw new UnsupportedOperationException();
        }

        @Override
        public URL getGroovyApiUri(String esn) {
            try {
                return new URL(ENDPOINT.replace("/android", "/msl/android"));
            } catch (IOException e) {
                // The URL string is fixed, so a MalformedURLException is wrapped unchecked rather
                // than declared.
                throw new IllegalStateException(e);
            }
        }

        @Override
        public HttpConnection createSimpleURLConnection(String url, Map<String, String> headerMap, Object cookies, List<Object> cryptoContexts) throws IOException {
            // Each call opens a new connection set for POST with output, and copies every header
            // across; a null map adds none.
            final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            if (headerMap != null) headerMap.forEach(conn::setRequestProperty);
            return new HttpConnection() {
                @Override
                public InputStream openInputStream() throws IOException {
                    return conn.getInputStream();
                }

                @Override
                public OutputStream openOutputStream() throws IOException {
                    return conn.getOutputStream();
                }

                @Override
                public void flush() {
                }

                @Override
                public Map<String, List<String>> getHeaders() {
                    // Reading the header fields makes HttpURLConnection complete the exchange if
                    // it has not yet.
                    return conn.getHeaderFields();
                }
            };
        }

        @Override
        public boolean isConnectedOrConnecting() {
            // Reports the network as up in every case.
            return true;
        }

        @Override
        public String getFullLoggingPath() {
            return "/log/androidgame/cl/2";
        }

        @Override
        public String getApiEndpointPath() {
            return "/android/7.64/api";
        }

        @Override
        public String getClientLoggingUri(String esn) {
            throw new UnsupportedOperationException();
        }
    }
}
