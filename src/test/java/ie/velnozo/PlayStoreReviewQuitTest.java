package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import ie.velnozo.puzzlegods.MainActivity;

import org.cocos2dx.lib.GameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Leaving the game for the Play Store, a review request, and quitting. */
@RunWith(RobolectricTestRunner.class)
public class PlayStoreReviewQuitTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void opensTheStorePageOfTheApp() {
        GameActivity.static_openGooglePlayStoreWithAppId("ie.velnozo.puzzlegods");
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=ie.velnozo.puzzlegods", intent.getDataString());
    }

    @Test
    public void quitGoesHomeWithoutFinishing() {
        GameActivity.static_quitGame();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void requestsAReview() {
        GameActivity.static_requestReview();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started: " + shadow.getNextStartedActivity() + " service " + shadowOf(activity.getApplication()).getNextStartedService()
          + " bound " + shadowOf(activity.getApplication()).getBoundServiceConnections());
    }
}
