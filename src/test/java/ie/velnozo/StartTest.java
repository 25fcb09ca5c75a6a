/*
 * Starts the app through Robolectric, just as a launch would, checks that the Application from the
 * manifest and the launcher activity are running, and prints the activity's view tree along with
 * the SDK platform's description. The assertions then fix the game frame's layout: the GL surface
 * first, then the spinner layout and the progress-bar layout. The dump helper walks the views
 * depth-first to build the printed tree.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsoluteLayout;
import android.widget.FrameLayout;

import ie.velnozo.puzzlegods.MainActivity;
import ie.velnozo.puzzlegods.PuzzleGodsApplication;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.GameActivity;
import org.cocos2dx.lib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import com.netflix.mediaclient.service.PlatformStart;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android would (the Application from the manifest, then the launcher MainActivity) and prints
 * what it displays: the activity's view tree.
 */
@RunWith(AppStartTestRunner.class)
public class StartTest {
    @Test
    public void startsTheAppAndShowsTheLoaderOnTheGameFrame() {
        // setup() runs the activity through create, start and resume, so its views and static
        // instance exist afterwards.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof PuzzleGodsApplication);
        // The static instance that GameActivity's static methods use is this activity.
        assertSame(activity, GameActivity.sharedInstance());
        StringBuilder tree = new StringBuilder();
        // Dumping from the decor view includes the window frame around the app's content.
        dump(activity.getWindow().getDecorView(), "", tree);
        System.out.println("Started " + RuntimeEnvironment.getApplication().getClass().getName() + " and "
                + activity.getClass().getName() + "; it displays:\n" + tree);
        // the SDK's platform, which the app's start created: its agents and their states once its start ended
        System.out.println(PlatformStart.await().describe());

        // the game's frame: the GL surface, then the spinner layout and the progress-bar layout
        FrameLayout frame = (FrameLayout) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(3, frame.getChildCount());
        assertTrue(frame.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertTrue(frame.getChildAt(1) instanceof AbsoluteLayout);
        // Each loader view is looked up inside its own layout, so moving a view into another
        // layout fails these checks.
        assertSame(activity.getLoadingSpinner(), frame.getChildAt(1).findViewById(R.id.progress_spinner));
        assertSame(activity.getLoadingBar(), frame.getChildAt(2).findViewById(R.id.progress_bar));
    }

    /**
     * Writes one line per view, indented two spaces per level: the class name, then the id's entry
     * name, or the id in hex if it has no resource name, then the bounds as left,top width x
     * height, then the visibility.
     */
    private static void dump(View v, String indent, StringBuilder out) {
        out.append(indent).append(v.getClass().getName());
        if (v.getId() != View.NO_ID) {
            try {
                out.append(" @id/").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException e) {
                out.append(" #").append(Integer.toHexString(v.getId()));
            }
        }
        out.append(" [").append(v.getLeft()).append(',').append(v.getTop()).append(' ')
                .append(v.getWidth()).append('x').append(v.getHeight()).append("] ")
                .append(v.getVisibility() == View.VISIBLE ? "visible" : v.getVisibility() == View.GONE ? "gone" : "invisible")
                .append('\n');
        // Children are visited in drawing order, so views drawn later appear lower in the printed
        // tree.
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", out);
        }
    }
}
