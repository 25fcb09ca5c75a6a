/*
 * Drives MslStore through one master token's life: a key exchange yields a crypto context, the
 * store receives it along with a user ID token and two service tokens, and then the master token
 * is removed. The host, crypto and persistence providers are dynamic proxies that answer only the
 * method names they expect and throw on any other call. The saveMslStore and releaseCryptoSession
 * calls are recorded in two lists, and the assertions read the last saved JSON before and after
 * the removal.
 */
package com.netflix.msl.client.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.robolectric.RuntimeEnvironment;

import com.netflix.android.org.json.JSONObject;
import com.netflix.msl.AsymmetricWrappedKeyExchange;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.client.config.CryptoProvider;
import com.netflix.msl.client.config.StoreProvider;
import com.netflix.msl.crypto.CryptoContext;
import com.netflix.msl.io.MslEncoderFactory;
import com.netflix.msl.io.MslObject;
import com.netflix.msl.tokens.MasterToken;
import com.netflix.msl.tokens.ServiceToken;
import com.netflix.msl.tokens.UserIdToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The store keeps the tokens of the MSL key exchange and saves itself after each change; dropping
 * a master token releases its crypto session and drops what is bound to it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MslStoreTest {
    /**
     * Each string passed to saveMslStore, in call order; the assertions parse only the last entry
     * as the current saved state.
     */
    private final List<String> saved = new ArrayList<>();
    /**
     * Arguments passed to releaseCryptoSession; the removal is expected to add exactly one, the
     * session object the crypto proxy hands out.
     */
    private final List<Object> released = new ArrayList<>();

    @Test
    public void removingTheMasterTokenReleasesItsSessionAndDropsBoundTokens() throws Exception {
        // Every method of this proxy throws, so it serves only as an object identity returned by
        // updateKeyResponse and later checked with assertSame.
        final com.netflix.msl.putMetric session = proxy(com.netflix.msl.putMetric.class, (name, args) -> { throw new UnsupportedOperationException(name); });
        final CryptoProvider crypto = proxy(CryptoProvider.class, (name, args) -> {
            if (name.equals("updateKeyResponse")) return session;
            if (name.equals("releaseCryptoSession")) return released.add(args[0]);
            throw new UnsupportedOperationException(name);
        });
        final StoreProvider persistence = proxy(StoreProvider.class, (name, args) -> {
            if (name.equals("saveMslStore")) return saved.add((String) args[0]);
            throw new UnsupportedOperationException(name);
        });
        final ClientHost host = proxy(ClientHost.class, (name, args) -> {
            switch (name) {
                case "getCryptoManagerProvider": return crypto;
                case "getDataPersistenceProvider": return persistence;
                case "getCurrentProfileGuid":
                case "getMslUserCredentialRegistryUserId": return "user-1";
                default: throw new UnsupportedOperationException(name);
            }
        });

        // The user ID token is built with the same 42, and the saved JSON later reports 42 as that
        // token's mtSerialNumber.
        final MasterToken masterToken = new MasterToken(1, 42);
        final CryptoContext context = exchangeKeys(host, masterToken);
        final MslStore store = new MslStore(RuntimeEnvironment.getApplication(), host, new MslEncoderFactory());
        store.setCryptoContext(masterToken, context);
        final UserIdToken userIdToken = new UserIdToken(7, 42);
        store.addUserIdToken("user-1", userIdToken);
        // One service token has no master or user ID token and one is bound to both; the removal
        // should drop only the bound one.
        store.addServiceTokens(new HashSet<>(Arrays.asList(
                new ServiceToken("unbound", new byte[0], null, null),
                new ServiceToken("bound", new byte[0], masterToken, userIdToken))));

        final JSONObject before = new JSONObject(saved.get(saved.size() - 1));
        // The first crypto context entry must equal a fixed encoded string, and the user ID token
        // entry must carry 42 as its mtSerialNumber.
        assertEquals("a2V5LXNldC0x", before.getJSONArray("cryptoContexts").getJSONObject(0).getString("cryptoContext"));
        assertEquals(42, before.getJSONArray("userIdTokens").getJSONObject(0).getLong("mtSerialNumber"));
        assertEquals(2, store.getServiceTokens(masterToken, userIdToken).size());

        store.removeMasterToken(masterToken);

        assertEquals(1, released.size());
        // assertSame checks identity, so the released object must be the very proxy that
        // updateKeyResponse returned during the exchange.
        assertSame(session, released.get(0));
        assertNull(store.getMasterToken());
        assertNull(store.getUserIdToken("user-1"));
        // Only the unbound token is left, and the last save shows the same: empty context, user ID
        // token and bound service token arrays, plus one unbound entry.
        assertEquals(1, store.getServiceTokens(null, null).size());
        final JSONObject after = new JSONObject(saved.get(saved.size() - 1));
        assertEquals(0, after.getJSONArray("cryptoContexts").length());
        assertEquals(0, after.getJSONArray("userIdTokens").length());
        assertEquals(0, after.getJSONArray("mtServiceTokens").length());
        assertEquals(1, after.getJSONArray("unboundServiceTokens").length());
        // isEmpty is expected to be true while one unbound service token is still held.
        assertTrue(store.isEmpty());
    }

    /** The client's side of an asymmetric wrapped key exchange, answered with key set ID "key-set-1". */
    private static CryptoContext exchangeKeys(ClientHost host, MasterToken masterToken) throws Exception {
        final AsymmetricWrappedKeyExchange exchange = new AsymmetricWrappedKeyExchange(host);
        final MslObject request = new MslObject().put("keyrequest", new byte[] {1, 2});
        final MslObject response = new MslObject()
                .put("keysetid", Base64.encodeToString("key-set-1".getBytes(), Base64.NO_WRAP))
                .put("keyresponse", new byte[] {3, 4});
        final com.netflix.msl.h.putMetric output = new com.netflix.msl.h.putMetric() {
            @Override
            public com.netflix.msl.h.set getMetric(com.netflix.msl.h.putMetric.getMetric reauth) {
                return () -> { };
            }
        };
        // Java evaluates arguments left to right, so diff(request) runs before putMetric, and
        // getMetric receives both results.
        return exchange.getMetric(output, exchange.diff(request), exchange.putMetric(output, masterToken, response));
    }

    private interface Answer {
        Object answer(String name, Object[] args);
    }

    @SuppressWarnings("unchecked")
    private static <T> T proxy(Class<T> type, Answer answer) {
        // Every call on the proxy, including equals, hashCode and toString, reaches answer by
        // method name. A lambda that throws on unknown names therefore also throws for those
        // methods.
        return (T) Proxy.newProxyInstance(MslStoreTest.class.getClassLoader(), new Class<?>[] {type},
                (p, method, args) -> answer.answer(method.getName(), args));
    }
}
