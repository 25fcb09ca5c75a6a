/*
 * Checks the loader views that the native game shows, moves and hides through GameActivity's
 * static methods. Some updates are posted to the main looper, so the test advances the looper
 * clock by set amounts to check their timing. The spinner test checks how a requested point
 * becomes the layout's top-left position, and that hiding detaches the spinner's layout while
 * showing puts it back into the same frame.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.wang.avi.AVLoadingIndicatorView;

import ie.velnozo.puzzlegods.MainActivity;

import java.time.Duration;

import org.cocos2dx.lib.GameActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;

/** The loader UI the native game drives through GameActivity's static_* methods. */
@RunWith(AppStartTestRunner.class)
public class LoaderUiTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void progressBarShowsAdvancesResetsAndHides() {
        // The bar is the activity's own view, so any change made by the static calls shows up on
        // this reference.
        ProgressBar bar = activity.getLoadingBar();

        GameActivity.static_showProgressBar();
        assertEquals(View.VISIBLE, bar.getVisibility());
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) bar.getLayoutParams();
        assertEquals(0, params.x);
        // Showing the bar places it at x 0 and at 80% of the screen height, cut down to a whole
        // pixel.
        assertEquals((int) (activity.getScreenDimensions().y * 0.80f), params.y);

        GameActivity.static_updateProgressBarPercentage(0.412f);
        // The percentage update runs later on the main looper; 41.2% must show as 42, which
        // neither truncation nor rounding to the nearest value gives.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(42, bar.getProgress());

        GameActivity.static_resetProgressBar();
        // Unlike the percentage update, the reset takes effect at once, with no looper idle.
        assertEquals(0, bar.getProgress());

        GameActivity.static_hideProgressBar();
        // Hiding is delayed: at 999 ms the bar is still visible, and 1 ms later it is gone, so the
        // delay is 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(View.VISIBLE, bar.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void spinnerShowsOnTopAtItsPositionAndHides() {
        AVLoadingIndicatorView spinner = activity.getLoadingSpinner();
        AbsoluteLayout spinnerLayout = (AbsoluteLayout) spinner.getParent();
        // The view's size is read before showing, because the expected positions are worked out
        // from it.
        int width = spinner.getLayoutParams().width, height = spinner.getLayoutParams().height;

        GameActivity.static_showSpinnerWithPosition(540, 1420);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) spinner.getLayoutParams();
        // The requested point is moved left by three quarters of the width and down by half the
        // height; for example, a 100x100 spinner at (540, 1420) lands at (465, 1470).
        assertEquals(540 - (int) (width * 0.75), params.x);
        assertEquals(1420 + (int) (height * 0.5), params.y);
        // the spinner layout is now the frame's last child, drawn above the progress bar
        android.view.ViewGroup parent = (android.view.ViewGroup) spinnerLayout.getParent();
        assertSame(spinnerLayout, parent.getChildAt(parent.getChildCount() - 1));

        GameActivity.static_hideSpinner();
        assertEquals(View.GONE, spinner.getVisibility());
        // Hiding both hides the spinner and removes its layout from the frame.
        assertNull(spinnerLayout.getParent());

        GameActivity.static_showSpinner();
        // Without a position, the spinner is placed at the horizontal centre and at 74% of the
        // screen height, then offset just as above.
        int x = activity.getScreenDimensions().x / 2, y = (int) (activity.getScreenDimensions().y * 0.74f);
        assertSame(parent, spinnerLayout.getParent());
        assertEquals(x - (int) (width * 0.75), params.x);
        assertEquals(y + (int) (height * 0.5), params.y);
    }
}
