package com.netflix.msl.client.error;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.netflix.msl.client.MslClient;
import com.netflix.msl.client.config.ClientHost;
import com.netflix.msl.message.ErrorMessage;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The factory picks the metric by the error code of the server's error: an ESN migration error asks
 * the host for a migration, a code it does not handle gives no metric.
 */
public class ErrorMetricFactoryTest {
    private final List<String> calls = new ArrayList<>();

    private final ClientHost host = (ClientHost) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{ClientHost.class}, (p, m, a) -> { calls.add(m.getName()); return null; });
    private final MslClient client = (MslClient) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[]{MslClient.class}, (p, m, a) -> {
                calls.add(m.getName());
                return m.getName().equals("getDelegate") ? host : null;
            });

    @Test
    public void esnMigrationErrorAsksTheHostForAMigration() {
        ErrorMetricFactory.create(new ErrorMessage(106046, "ENTITY_REAUTH", new ErrorMessage.Data(7)), client).report();

        assertEquals(List.of("getDelegate", "requestEsnMigrationWhenPossible"), calls);
    }

    @Test
    public void unhandledErrorCodeGivesNoMetric() {
        assertNull(ErrorMetricFactory.create(new ErrorMessage(1, "FAIL", new ErrorMessage.Data(0)), client));
        assertEquals(List.of(), calls);
    }
}
