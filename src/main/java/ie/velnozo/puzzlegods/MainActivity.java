/*
 * Hosts the game as a Cocos2d-x activity that loads the native library and renders through a GL
 * surface. Before the view exists, onCreate asks for a display mode near 60 Hz at the current
 * resolution, then sets up billing, notifications and two overlays inside the inherited frame
 * layout: a loading spinner and a progress bar. The progress and spinner methods are overrides
 * that hop onto the UI thread and position these overlays as fractions of the screen size.
 * showProgressBar also starts a timer that creeps the bar forward until real progress arrives
 * through updateProgressBarPercentage. Lifecycle callbacks clear notifications on resume and pass
 * resume, result and teardown events to the billing helper.
 */
package ie.velnozo.puzzlegods;

import android.animation.ObjectAnimator;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Point;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.netflix.games.NetflixGames;
import com.wang.avi.AVLoadingIndicatorView;

import ie.velnozo.BBLocalNotificationReceiver;

import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.GameActivity;
import org.cocos2dx.lib.InAppBillingHelper;
import org.cocos2dx.lib.R;

public class MainActivity extends GameActivity
{
    static
    {
        // Runs once when the class loads, so the native code is present before any activity
        // instance calls into it.
        System.loadLibrary("puzzlegodscpp");
    }

    private ProgressBar mLoadingBar;
    private AVLoadingIndicatorView mLoadingSpinner;
    private Timer mProgressTimer;

    private static final String TAG = "MainActivity";

    /**
     * Filled lazily by getSdkProvider; the first instance fetched is cached and returned on every
     * later call.
     */
    private NetflixGames sdkProvider = null;
    AbsoluteLayout mSpinnerLayout = null;

    public NetflixGames getSdkProvider() {
        if (sdkProvider != null) {
            return sdkProvider;
        }

        sdkProvider = NetflixGames.getInstance();
        return sdkProvider;
    }

    @Override
    public int getNotificationResource()
    {
        return R.mipmap.ic_launcher;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // Passing 0 for both animations shows the activity without an enter or exit transition.
        overridePendingTransition(0, 0);

        // Prefer a ~60Hz display mode at the current resolution
        Display display = getWindowManager().getDefaultDisplay();
        Display.Mode ModeCurrent = display.getMode();
        Display.Mode[] ModeAllAvailableModes = display.getSupportedModes();

        int width = ModeCurrent.getPhysicalWidth();
        int height = ModeCurrent.getPhysicalHeight();

        for (Display.Mode aMode : ModeAllAvailableModes)
        {
            float aRefreshRate = aMode.getRefreshRate();
            // Accepts any rate within 2 Hz of 60, so 59.94 Hz matches and 90 Hz or 120 Hz do not;
            // the loop stops at the first mode that also has the same physical width and height.
            if (Math.abs(aRefreshRate - (60.0f)) < 2.0f)
            {
                if ( aMode.getPhysicalWidth() == width && aMode.getPhysicalHeight() == height)
                {
                    WindowManager.LayoutParams params = getWindow().getAttributes();
                    // The preference is written to the window attributes before super.onCreate
                    // builds the view.
                    params.preferredDisplayModeId = aMode.getModeId();
                    getWindow().setAttributes(params);
                    break;
                }
            }
        }

        super.onCreate(savedInstanceState);
        // Disable dark mode
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Lock to portrait
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Paired with tearDownInAppBillingHelper in onDestroy.
        InAppBillingHelper.initInAppBillingHelper(this);

        // Points the notification receiver at this activity class.
        BBLocalNotificationReceiver.sClass = MainActivity.class;

        LayoutInflater layoutInflater = (LayoutInflater)getApplicationContext().getSystemService(Service.LAYOUT_INFLATER_SERVICE);

        // Inflated with no parent and then added to the frame layout; showSpinnerWithPosition
        // removes and re-adds this layout later.
        mSpinnerLayout = (AbsoluteLayout)layoutInflater.inflate(R.layout.progress_spinner, null);
        mFrameLayout.addView(mSpinnerLayout);
        mLoadingSpinner = mSpinnerLayout.findViewById(R.id.progress_spinner);

        // The bar sits in its own absolute layout, also added to the frame layout.
        mLoadingBar = inflateProgressBarLayout(layoutInflater, R.layout.progress_bar, R.id.progress_bar);


        System.out.println("");

}

    private void hideSystemBars()
    {
        // Returns without changes when no insets controller is available for the decor view.
        WindowInsetsControllerCompat windowInsetsController =
                ViewCompat.getWindowInsetsController(getWindow().getDecorView());
        if (windowInsetsController == null) {
            return;
        }

        // Configure the behavior of the hidden system bar.
        windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);

        // Hide the system bars.
        windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());

    }

    private void createNotificationChannel()
    {
        CharSequence name = getString(R.string.channel_name);
        String description = getString(R.string.channel_description);
        int importance = NotificationManager.IMPORTANCE_DEFAULT;
        // The channel id is fixed, so calling this again updates the existing channel instead of
        // making a new one.
        NotificationChannel channel = new NotificationChannel("default_channel_5", name, importance);
        channel.setDescription(description);
        // Builds a resource URI from the package name and the raw sound's resource id; the sound
        // plays with alarm usage.
        Uri sound = Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.notification_sound);
        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .setUsage(AudioAttributes.USAGE_ALARM)
                .build();
        channel.setSound(null, null);
        channel.setSound(sound, audioAttributes);
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(channel);
    }

    // override crashlytics function
    @Override
    public void crashlyticsSetCustomKey(String pKey, String pValue)
    {
    }

    /**
     * Empty overrides: calls to these crash-reporting hooks have no effect in this activity.
     */
    @Override
    public void crashlyticsTriggerCrash()
    {
    }

    @Override
    public void crashlyticsLog(String pKey)
    {
    }

    /**
     * Adds the inflated wrapper layout to the frame layout and returns only the inner bar found by
     * its id.
     */
    private ProgressBar inflateProgressBarLayout(LayoutInflater inflater, int layoutResource, int progressBarID) {
        AbsoluteLayout progressLayout = (AbsoluteLayout) inflater.inflate(layoutResource, null);
        mFrameLayout.addView(progressLayout);

        return progressLayout.findViewById(progressBarID);
    }

    public ProgressBar getLoadingBar() {
        return mLoadingBar;
    }
    public AVLoadingIndicatorView getLoadingSpinner() {
        return mLoadingSpinner;
    }

    @Override
    public void showProgressBar() {
        runOnUiThread(new Runnable() {
            public void run() {
                ProgressBar pLoadingBar = getLoadingBar();

                // All view changes run inside runOnUiThread because callers may be on another
                // thread.
                pLoadingBar.setVisibility(View.VISIBLE);

                Point screenDimensions = getScreenDimensions();

                AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) pLoadingBar.getLayoutParams();
                params.x = 0;
                // Places the bar at the left edge, 80% of the way down; on a 2000-pixel-tall
                // screen y is 1600.
                params.y = (int) (screenDimensions.y * 0.80f);
                pLoadingBar.setLayoutParams(params);

                // Called on the UI thread, but the timer it starts ticks on its own background
                // thread.
                fakeProgressUpdate();
            }
        });
    }

    public Point getScreenDimensions() {
        Display screenDimensions = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        screenDimensions.getSize(point);
        return point;
    }


    @Override
    public void hideProgressBar() {
        runOnUiThread(new Runnable() {
            public void run() {
            // A Handler created here binds to the UI thread's looper, so the bar disappears about
            // one second after the request.
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getLoadingBar().setVisibility(View.GONE);
                }
            }, 1000);

            }
        });
    }

    @Override
    public void updateProgressBarPercentage(float percentage)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {

                ProgressBar bar = getLoadingBar();


                // Takes a fraction, not a percent: with max 100, 0.423 becomes ceil(42.3) = 43.
                // The fake timer may still add steps during or after the animation.
                int stepTo = (int)Math.ceil(percentage * bar.getMax());

                ObjectAnimator anim = ObjectAnimator.ofInt(bar, "progress", stepTo);// animate towards the target value
                // Animates from the current progress to the target over 500 ms, slowing near the
                // end.
                anim.setDuration(500);
                anim.setInterpolator(new DecelerateInterpolator());
                anim.start();
            }
        });
    }

    public void fakeProgressUpdate() {
        // Cancels any earlier timer so only one fake updater runs at a time.
        if (mProgressTimer != null) {
            mProgressTimer.cancel();
        }
        final Timer updateTimer = new Timer();
        mProgressTimer = updateTimer;
        updateTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Starts at once and adds 1 every 1500 ms; from zero with max 100, the bar fills
                // after about 150 seconds. The timer cancels itself once progress reaches max.
                if (mLoadingBar.getProgress() >= mLoadingBar.getMax()) {
                    updateTimer.cancel();
                }

                mLoadingBar.incrementProgressBy(1);
            }
        }, 0, 1500);
    }

    @Override
    public void resetProgressBar() {
        runOnUiThread(new Runnable() {
            public void run() {
                ProgressBar pLoadingBar = getLoadingBar();
                // Only the value is reset; a running fake timer is not cancelled, so the bar keeps
                // climbing from 0.
                pLoadingBar.setProgress(0);
            }
        });
    }

    @Override
    public void showSpinner() {
        Point screenDimensions = getScreenDimensions();
        // Centres horizontally and sits 74% of the way down; on a 1080 by 2000 screen that passes
        // (540, 1480).
        showSpinnerWithPosition(screenDimensions.x/2, (int) (screenDimensions.y * 0.74f));
    }

    @Override
    public void showSpinnerWithPosition(int x, int y) {
        runOnUiThread(new Runnable() {
            public void run() {
                AVLoadingIndicatorView pLoadingSpinner = getLoadingSpinner();
                if (pLoadingSpinner != null) {
                    pLoadingSpinner.setVisibility(View.VISIBLE);

                // Removing and re-adding the layout and spinner moves each to the end of its
                // parent's child list, so they draw above the surface view and the progress
                // overlay.
                mFrameLayout.removeView(mSpinnerLayout);

                mSpinnerLayout.removeView(pLoadingSpinner);
                mSpinnerLayout.addView(pLoadingSpinner);
                mFrameLayout.addView(mSpinnerLayout);
                // move it to view index N-1
                mSpinnerLayout.bringChildToFront(pLoadingSpinner);

                    int spinnerWidth = pLoadingSpinner.getLayoutParams().width;
                    int spinnerHeight = pLoadingSpinner.getLayoutParams().height;

                    AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) pLoadingSpinner.getLayoutParams();
                    // Offsets use the spinner's declared layout size: with a 100 by 100 spinner at
                    // (540, 1480), its corner lands at (465, 1530).
                    params.x = x - (int)(spinnerWidth * 0.75);
                    params.y = y + (int)(spinnerHeight * 0.5);
                    pLoadingSpinner.setLayoutParams(params);
                }


            }
        });
    }

    @Override
    public void hideSpinner() {
        runOnUiThread(new Runnable() {
            public void run() {

                // Hiding detaches the whole spinner layout from the frame layout;
                // showSpinnerWithPosition attaches it again.
                if ( mSpinnerLayout != null )
                {
                    mFrameLayout.removeView(mSpinnerLayout);
                    AVLoadingIndicatorView pLoadingSpinner = getLoadingSpinner();
                    pLoadingSpinner.setVisibility(View.GONE);
                    mFrameLayout.removeView(pLoadingSpinner);
                }


            }
        });
    }

    @Override
    public Cocos2dxGLSurfaceView onCreateView() {
        Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
        // Requests a 16-bit RGB565 colour buffer with no alpha, a 16-bit depth buffer and an 8-bit
        // stencil buffer.
        glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
        // Asks to keep the GL context across pauses so resources need not be rebuilt on resume.
        glSurfaceView.setPreserveEGLContextOnPause(true);

        return glSurfaceView;
    }

    /**
     * Because super is not called, the framework stores no view hierarchy state for this activity
     * either.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Intentionally does not save any instance state
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        NotificationManager notificationManager = this.getSystemService(NotificationManager.class);
        // Clears every notification this app has posted whenever the activity returns to the
        // foreground, before the base resume logic runs.
        notificationManager.cancelAll();

        super.onResume();
        InAppBillingHelper.handleOnResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InAppBillingHelper.tearDownInAppBillingHelper();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base handling runs first, then the billing helper receives the same request and
        // result codes.
        InAppBillingHelper.handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getWearableBackgroundResource() {
        // 0 is not a valid resource id, so no background resource is supplied.
        return 0;
    }
}
