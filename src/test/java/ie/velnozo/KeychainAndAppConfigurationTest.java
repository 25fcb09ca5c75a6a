/*
 * Checks the key-value keychain and the app configuration values the game reads. The keychain test
 * shows that values go into the "boon.settings" private SharedPreferences, so the data can be
 * checked there directly. The country comes from the SIM's ISO code in upper case and falls back
 * to the locale's country. The id test checks the fixed UUID string, fresh random UUIDs, and an
 * install id that is kept in a file.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import ie.velnozo.puzzlegods.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.UUID;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import org.robolectric.annotation.Config;

/** The keychain and the app configuration the game reads (country, ids). */
@RunWith(AppStartTestRunner.class)
@Config(qualifiers = "en-rIE")
public class KeychainAndAppConfigurationTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void keychainKeepsValuesInTheAppsSettings() {
        // A key that is missing reads as the empty string, not null, both before it is set and
        // after it is removed.
        assertEquals("", BBKeychainImpl.getStringForKey("player"));
        assertTrue(BBKeychainImpl.setStringForKey("player", "zeus"));
        assertEquals("zeus", BBKeychainImpl.getStringForKey("player"));
        assertEquals("zeus", activity.getSharedPreferences("boon.settings", Context.MODE_PRIVATE).getString("player", null));
        // Removing the key takes it out of the preferences entirely, rather than storing an empty
        // value.
        assertTrue(BBKeychainImpl.removeStringForKey("player"));
        assertEquals("", BBKeychainImpl.getStringForKey("player"));
        assertFalse(activity.getSharedPreferences("boon.settings", Context.MODE_PRIVATE).contains("player"));
    }

    @Test
    public void countryIsTheSimsOrElseTheLocalesTwoLetterCode() {
        // No SIM country is set yet, so the en-rIE locale supplies the code "IE".
        assertEquals("IE", BBAppConfigurationImpl.getCountry());
        shadowOf(activity.getSystemService(TelephonyManager.class)).setSimCountryIso("gr");
        // Once the SIM reports "gr", the SIM wins over the locale and its code is upper-cased.
        assertEquals("GR", BBAppConfigurationImpl.getCountry());
    }

    @Test
    public void idsForTheGame() throws Exception {
        assertEquals("uuid", BBAppConfigurationImpl.getUUID());
        String random = BBAppConfigurationImpl.getRandomUUID();
        // Random UUIDs are upper case, and UUID.fromString throws on a malformed value, which
        // fails the test; two calls must give different values.
        assertEquals(random.toUpperCase(), random);
        UUID.fromString(random);
        assertNotEquals(random, BBAppConfigurationImpl.getRandomUUID());

        String installId = BBAppConfigurationImpl.getInstallId();
        UUID.fromString(installId);
        // The install id is made once and then reused; its exact text is stored as UTF-8 in the
        // file INSTALLATION in the app's files directory.
        assertEquals(installId, BBAppConfigurationImpl.getInstallId());
        assertEquals(installId, new String(Files.readAllBytes(new File(activity.getFilesDir(), "INSTALLATION").toPath()), "UTF-8"));
    }
}
