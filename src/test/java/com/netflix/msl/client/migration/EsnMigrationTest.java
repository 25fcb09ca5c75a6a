/*
 * The MslClient is a dynamic proxy that records each method name called on it and hands out a real
 * MslStore, the host, config and a ClientContext. It also records each argument passed to
 * applyStatus. Host, config and network proxies are driven by a name-based Handler and throw on
 * any call they don't answer; the store provider proxy returns null for every call. storeTokens
 * fills the store before a migration, and the widevine field is read at call time, so tests set it
 * before execute.
 */
package com.netflix.msl.client.migration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.netflix.msl.client.ClientContext;
import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.a.HttpConnection;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.config.MslClientConfig;
import com.netflix.msl.client.config.NetworkProvider;
import com.netflix.msl.client.config.StoreProvider;
import com.netflix.msl.client.store.MslStore;
import com.netflix.msl.crypto.NullCryptoContext;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.msg.MslControl;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.UserIdToken;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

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
 * An ESN migration sends its MSL messages to a server on this machine (the setting msl.test.host,
 * 127.0.0.1 unless set) and takes the new token store only after a send went through; without a
 * stored master token nothing is sent. With Widevine and app ID both on, the Widevine strategy
 * runs: it sends twice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EsnMigrationTest {
    private static final String HOST = System.getProperty("msl.test.host", "127.0.0.1");

    private HttpServer server;
    /**
     * One request path per send, in order.
     */
    private final List<String> received = new ArrayList<>();
    /**
     * Every method name called on the client proxy, including those answered with null.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Each argument given to client.applyStatus; a completed migration passes its new store here.
     */
    private final List<Object> applied = new ArrayList<>();
    /**
     * Read by the config proxy on each useWidevineEntityauth call, so setting it after setUp still
     * takes effect.
     */
    private boolean widevine;
    private MslStore store;
    private MslClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, read back below to build the API URL.
        server = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        server.createContext("/", exchange -> {
            received.add(exchange.getRequestURI().getPath());
            // Every request gets 200 and the two bytes "ok".
            exchange.sendResponseHeaders(200, 2);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write("ok".getBytes(StandardCharsets.UTF_8));
            }
        });
        server.start();
        final URL api = new URL("http://" + HOST + ":" + server.getAddress().getPort() + "/msl/android/7.64/api");

        final NetworkProvider network = proxy(NetworkProvider.class, (name, args) -> {
            if (name.equals("getGroovyApiUri")) return api;
            // The connection goes to whatever URL the client passes in.
            if (name.equals("createSimpleURLConnection")) return connect((String) args[0]);
            throw new UnsupportedOperationException(name);
        });
        // Every StoreProvider call returns null, void methods included.
        final StoreProvider persistence = proxy(StoreProvider.class, (name, args) -> null);
        final ClientHost host = proxy(ClientHost.class, (name, args) -> {
            switch (name) {
                case "getNetworkProvider": return network;
                case "getDataPersistenceProvider": return persistence;
                // Matches the name storeTokens files the user ID token under.
                case "getLastUserId": return "user-1";
                case "getEsnFromEsnMigrationProvider": return "NFANDROID1-OLD-ESN";
                case "getKeyRequestData": return new com.netflix.msl.b.getMetrics(new byte[] {1, 2, 3});
                default: throw new UnsupportedOperationException(name);
            }
        });
        final MslClientConfig config = proxy(MslClientConfig.class, (name, args) -> {
            switch (name) {
                case "useWidevineEntityauth": return widevine;
                case "useAppId": return true;
                case "getEsn": return "NFANDROID1-NEW-ESN";
                case "getEntityDevType": return "NFANDROID1";
                case "getApplicationContext": return RuntimeEnvironment.getApplication();
                default: throw new UnsupportedOperationException(name);
            }
        });
        final ClientContext clientContext = new ClientContext(config, host, new MslControl(), null, null, null, null, null);
        // The store the client proxy returns from getMslStore; a migration must apply a different
        // instance.
        store = new MslStore(RuntimeEnvironment.getApplication(), host, new MslEncoderFactory());
        client = proxy(MslClient.class, (name, args) -> {
            calls.add(name);
            switch (name) {
                case "getMslStore": return store;
                case "getDelegate": return host;
                case "getConfig": return config;
                case "getClientContext": return clientContext;
                case "applyStatus": return applied.add(args[0]);
                // Any other client method returns null, skipEsnMigration among them, but its name
                // is still recorded in calls.
                default: return null;
            }
        });
    }

    @After
    public void tearDown() {
        // Delay 0 closes the server at once.
        server.stop(0);
    }

    @Test
    public void widevineMigrationSendsToTheServerThenTakesTheNewStore() throws Exception {
        // Tokens go in before execute so the migration finds a master token.
        storeTokens();
        widevine = true;

        EsnMigrationFactory.create(client).execute();

        // Both requests go to the same path, since getGroovyApiUri is the only URI the network
        // proxy gives.
        assertEquals(List.of("/msl/android/7.64/api", "/msl/android/7.64/api"), received);
        assertEquals(1, applied.size());
        // The applied argument is an MslStore distinct from the client's own store.
        assertTrue(applied.get(0) instanceof MslStore);
        assertNotSame(store, applied.get(0));
    }

    @Test
    public void withoutAMasterTokenTheMigrationIsSkipped() throws Exception {
        // storeTokens is not called, so the store holds no master token.
        EsnMigrationFactory.create(client).execute();

        assertEquals(List.of(), received);
        // The skip is reported to the client, and nothing is sent or applied.
        assertTrue(calls.contains("skipEsnMigration"));
        assertEquals(List.of(), applied);
    }

    private void storeTokens() throws Exception {
        final MasterToken masterToken = new MasterToken(1, 7);
        // Registers the master token in the store together with a NullCryptoContext.
        store.setCryptoContext(masterToken, new NullCryptoContext());
        // Files a user ID token under user-1, the name getLastUserId returns.
        store.addUserIdToken("user-1", new UserIdToken(3, 7));
    }

    private static HttpConnection connect(final String url) throws IOException {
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

    /**
     * Lets a lambda answer by method name and arguments, and throw checked exceptions as an
     * InvocationHandler may.
     */
    private interface Handler {
        Object handle(String name, Object[] args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(final Class<T> type, final Handler handler) {
        return (T) Proxy.newProxyInstance(EsnMigrationTest.class.getClassLoader(), new Class<?>[] {type},
                (p, m, a) -> handler.handle(m.getName(), a));
    }
}
