/*
 * Checks that the analytics wrapper starts the DDNA SDK singleton and queues the events the game
 * records. Each test first calls static_initialise and then reads state back through
 * DDNA.instance(), so the wrapper must have started that shared instance before any record call.
 * The first test checks the user id, the configuration and the event queue. The second test, run
 * under a zh-CN locale, checks the other environment key and both consent flags.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.Event;

import ie.velnozo.puzzlegods.DeltaDNAWrapper;
import ie.velnozo.puzzlegods.MainActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import org.robolectric.annotation.Config;

/** Analytics the game sends through DeltaDNAWrapper. */
@RunWith(AppStartTestRunner.class)
public class DeltaDNATest {
    /**
     * JUnit builds a new test object for each test method, so each test runs against a freshly
     * set-up MainActivity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void startsForThePlayerAndRecordsEventsWithTheirParameters() {
        // The second argument is false here, and the locale is not zh-CN; together these select
        // environment key 2 and leave the use consent unset.
        DeltaDNAWrapper.static_initialise("player-7", false);
        DDNA ddna = DDNA.instance();
        assertTrue(ddna.isStarted());
        assertEquals("player-7", ddna.getUserId());
        assertEquals("YOUR_ENVIRONMENT_KEY_2", ddna.getConfiguration().getEnvironmentKey());
        assertEquals("5.0.2", ddna.getConfiguration().getClientVersion());
        assertNull(ddna.getConsentTracker().getUseConsent());        // outside China no PIPL consent is asked

        // Events are queued in the order they are recorded, so index 0 must be this event and
        // index 1 the next one.
        DeltaDNAWrapper.static_recordEventWithName("gameStarted");
        DeltaDNAWrapper.static_recordEventWithNameAndParams("levelComplete", "{\"level\":3.7,\"god\":\"Zeus\",\"perfect\":true}");

        List<Event> events = ddna.getEvents();
        assertEquals(2, events.size());
        assertEquals("gameStarted", events.get(0).name);
        assertEquals("levelComplete", events.get(1).name);
        Map<String, Object> params = new LinkedHashMap<>();
        // The JSON sends 3.7, but the test expects the integer 3, so the wrapper must turn that
        // JSON number into a whole int by dropping the fraction rather than keeping a double.
        params.put("level", 3);
        params.put("god", "Zeus");
        params.put("perfect", true);
        // LinkedHashMap equality ignores insertion order, so this compares only the keys, the
        // values and their types.
        assertEquals(params, events.get(1).getParams());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void guestInChinaGivesPiplConsent() {
        // With true as the second argument under the zh-CN locale, the wrapper must select
        // environment key 1 and set both the use and the export consent to Boolean.TRUE.
        DeltaDNAWrapper.static_initialise("guest-1", true);
        assertEquals("YOUR_ENVIRONMENT_KEY_1", DDNA.instance().getConfiguration().getEnvironmentKey());
        assertEquals(Boolean.TRUE, DDNA.instance().getConsentTracker().getUseConsent());
        assertEquals(Boolean.TRUE, DDNA.instance().getConsentTracker().getExportConsent());
    }
}
