/*
 * Checks the device facts that GameActivity's static methods hand to the native game, with screen
 * qualifiers fixed and the GpuDriver shadow installed. The fixed screen, locale and version values
 * make each expected number exact. The audio test drives the focus listener that the activity
 * registered at startup, so it depends on the activity having asked for audio focus during setup.
 */
package ie.velnozo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import ie.velnozo.jni.GpuDriver;
import ie.velnozo.puzzlegods.MainActivity;

import org.cocos2dx.lib.GameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import org.robolectric.annotation.Config;

/** The device facts the native game reads through GameActivity's static_* methods. */
@RunWith(AppStartTestRunner.class)
@Config(qualifiers = "en-rIE-w360dp-h640dp-xhdpi", shadows = GpuDriver.class)
public class DeviceFactsTest {
    /**
     * Setup has to run before the static getters are used, because they read from the live
     * activity.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void reportsScreenSystemAppAndDisplayFacts() {
        // With 360x640 dp at xhdpi, where one dp is two pixels, the screen is 720x1280 pixels,
        // reported as a {width, height} array.
        assertArrayEquals(new int[] {720, 1280}, GameActivity.static_getScreenBounds());
        assertEquals(Build.VERSION.RELEASE, GameActivity.static_getOSVersion());
        assertEquals(Build.MODEL, GameActivity.static_getDeviceModel());
        // The language is the locale's language and country joined with a hyphen, so the en-rIE
        // qualifier gives "en-IE".
        assertEquals("en-IE", GameActivity.static_getDeviceLanguage());
        assertEquals("1.0", GameActivity.static_getVersionName());
        assertEquals(1, GameActivity.static_getVersionCode());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // A tolerance of 0 means the DPI must equal exactly the larger of the horizontal and
        // vertical densities.
        assertEquals(Math.max(metrics.xdpi, metrics.ydpi), GameActivity.static_getDeviceDPI(), 0f);
        assertFalse(GameActivity.static_hasCameraCutout());
        // This value is the one expected with the GpuDriver shadow that the class's @Config
        // installs.
        assertEquals(16384, GameActivity.static_getMaxSupportedTextureSize());
    }

    @Test
    public void deviceLocaleIsTheSimCountry() {
        TelephonyManager tm = activity.getSystemService(TelephonyManager.class);
        shadowOf(tm).setSimCountryIso("ie");
        // The SIM country is returned just as it was set, in lower case; compare getCountry, which
        // upper-cases it.
        assertEquals("ie", GameActivity.static_getDeviceLocale());
    }

    @Test
    public void otherAudioIsPlayingOnlyWhileAnotherAppHoldsTheMusic() {
        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).setIsMusicActive(true);
        assertFalse(GameActivity.static_isOtherAudioPlaying());   // the game's own music

        // This is the listener the activity passed in its last audio focus request, so calling it
        // directly acts like the system changing the focus.
        AudioManager.OnAudioFocusChangeListener listener = shadowOf(audio).getLastAudioFocusRequest().listener;
        // A transient loss counts as another app playing audio, and a later gain clears that
        // state.
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertTrue(GameActivity.static_isOtherAudioPlaying());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertFalse(GameActivity.static_isOtherAudioPlaying());
        listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);    // another app's music takes the focus for good
        assertTrue(GameActivity.static_isOtherAudioPlaying());
    }
}
