/*
 * A proxied NetworkProvider points at an HttpServer on a free port, and a proxied ClientHost hands
 * that provider out. One ping then goes through PingRequest and MslControl. The handler records
 * path and body joined by a space and answers with the two bytes {}. connect opens a fresh POST
 * connection for each URL the client asks for.
 */
package com.netflix.msl.client.a;

import static org.junit.Assert.assertEquals;

import org.json.JSONArray;
import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.config.NetworkProvider;
import com.netflix.msl.msg.MslControl;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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
import java.util.List;
import java.util.Map;

/**
 * A ping goes to the "/msl" API URI of a server on this machine (host: the setting msl.test.host)
 * as a JSON array: an empty object, then the GET call of the ping path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PingRequestTest {
    private static final String HOST = System.getProperty("msl.test.host", "127.0.0.1");

    private final List<String> received = new ArrayList<>();
    private HttpServer server;

    @After
    public void tearDown() {
        // Runs after the test even when an assertion failed; delay 0 closes the server at once.
        server.stop(0);
    }

    @Test
    public void pingSendsTheCallOfThePingPath() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the API URL.
        server = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        server.createContext("/", exchange -> {
            // Path and body are joined by one space; split with limit 2 below leaves any spaces
            // inside the body intact.
            received.add(exchange.getRequestURI().getPath() + " " + new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            // Length 2 matches the two bytes of {}.
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("{}".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        final URL api = new URL("http://" + HOST + ":" + server.getAddress().getPort() + "/msl/android/7.64/api");
        // Only the three methods listed are answered; any other call throws
        // UnsupportedOperationException with the method's name.
        final NetworkProvider network = (NetworkProvider) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{NetworkProvider.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getGroovyApiUri": return api;
                case "getApiEndpointPath": return "/android/7.64/api";
                // Only the URL argument is used; headers, cookies and crypto contexts are not
                // passed to connect.
                case "createSimpleURLConnection": return connect((String) a[0]);
                default: throw new UnsupportedOperationException(m.getName());
            }
        });
        final ClientHost host = (ClientHost) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{ClientHost.class}, (p, m, a) -> {
            if (m.getName().equals("getNetworkProvider")) return network;
            throw new UnsupportedOperationException(m.getName());
        });

        new PingRequest(new ClientContext(null, host, new MslControl(), null, null, null, null, null)).ping(null, "user-1", null);

        // One ping makes exactly one HTTP request.
        assertEquals(1, received.size());
        final String[] pathAndBody = received.get(0).split(" ", 2);
        assertEquals("/msl/android/7.64/api", pathAndBody[0]);
        final JSONArray body = new JSONArray(pathAndBody[1]);
        // The array's first element is an empty JSON object.
        assertEquals(0, body.getJSONObject(0).length());
        assertEquals("/android/7.64/api", body.getJSONObject(1).getString("path"));
        assertEquals("GET", body.getJSONObject(1).getString("method"));
        // The query is URL-encoded; decoded it reads path=['ping'].
        assertEquals("path%3D%5B%27ping%27%5D", body.getJSONObject(1).getString("query"));
        // The call carries no headers.
        assertEquals(0, body.getJSONObject(1).getJSONObject("headers").length());
    }

    private static HttpConnection connect(String url) throws IOException {
        // A fresh connection per call, set for POST with output; no request headers are added.
        final HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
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
                return conn.getHeaderFields();
            }
        };
    }

    private static byte[] readAll(InputStream in) throws IOException {
        final ByteArrayOutputStream out = new ByteArrayOutputStream();
        final byte[] buffer = new byte[4096];
        // Reads in 4096-byte chunks until read returns -1 at end of stream.
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
