/*
 * Checks the calls that send the player out of the game: opening the app's Play Store page, asking
 * for an in-app review, and quitting to the home screen. Started intents are read back from the
 * activity's shadow. The store test with a browser registered makes unresolved intents fail, to
 * drive the fallback from the store app to the web page.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import ie.velnozo.puzzlegods.MainActivity;

import org.cocos2dx.lib.GameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** Leaving the game for the Play Store, a review request, and quitting. */
@RunWith(AppStartTestRunner.class)
public class PlayStoreReviewQuitTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ShadowActivity shadow = shadowOf(activity);

    @Test
    public void opensTheStorePageOfTheApp() {
        // With no resolution checks, the market intent counts as started without a store app
        // installed.
        GameActivity.static_openGooglePlayStoreWithAppId("ie.velnozo.puzzlegods");
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=ie.velnozo.puzzlegods", intent.getDataString());
    }

    @Test
    public void withoutAStoreAppOpensTheWebPage() {
        String web = "https://play.google.com/store/apps/details?id=ie.velnozo.puzzlegods";
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "org.browser";
        browser.activityInfo.name = "org.browser.Browser";
        // Only the web URL gets a matching activity; with checkActivities on, starting an
        // unresolvable intent throws, so the market intent fails and the web page opens in its
        // place.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), browser);
        shadowOf(activity.getApplication()).checkActivities(true);

        GameActivity.static_openGooglePlayStoreWithAppId("ie.velnozo.puzzlegods");
        assertEquals(web, shadow.getNextStartedActivity().getDataString());
    }

    @Test
    public void quitGoesHomeWithoutFinishing() {
        GameActivity.static_quitGame();
        Intent intent = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_HOME));
        // The flags must equal NEW_TASK exactly, so adding any other flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.getFlags());
        // Quitting only brings the home screen forward; the activity is not finished.
        assertFalse(activity.isFinishing());
    }

    /** This machine has no Play Store, so the review library reports it not found and no review dialog opens. */
    @Test
    public void asksPlayForAReview() {
        GameActivity.static_requestReview();
        // The review request finishes through tasks run on the main looper, so the looper is idled
        // before the log is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream()
                .anyMatch(l -> l.msg.contains("requestInAppReview (ie.velnozo.puzzlegods)")));
        assertNull(shadow.getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }
}
