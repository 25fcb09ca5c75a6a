/*
 * Extends the cocos2d-x activity with device, audio, network and UI services for the native game
 * code, mostly exposed as static_ methods that forward to the live activity held in sInstance.
 * onCreate sets that instance and the cached cutout flag, so every static helper that calls
 * sharedInstance() depends on onCreate having run first. The initial isMusicActive check and later
 * audio focus callbacks keep mIsExternalAppPlayingMusic current. Connectivity broadcasts and
 * on-demand HTTP probes report reachability back through the native onConnectionStateChanged with
 * one of two fixed strings. Immersive mode is reapplied on create, resume and focus change, and
 * each layout change recomputes the gesture exclusion strips.
 */
package org.cocos2dx.lib;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Insets;
import android.graphics.Rect;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.opengl.GLES10;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public class GameActivity extends Cocos2dxActivity{
	private static final String TAG = "GameActivity";
	
	// reachability 
	private static final String REACHABILITY_IS_REACHABLE = "kReachable";
	/**
	 * These two strings are the only values ever passed to onConnectionStateChanged, by both the
	 * broadcast receiver and the host probe.
	 */
	private static final String REACHABILITY_NOT_REACHABLE = "kNotReachable";
	
    // cached result of the camera cutout check done in onCreate
    private static boolean mHasCutout;

    // need to hold an instance (could break stuff in weird cases)
    private static GameActivity sInstance;
    /**
     * Returns the activity from the most recent onCreate, or null before any onCreate; each
     * static_ forwarder below dereferences it without a check.
     */
    public static GameActivity sharedInstance() {
      return sInstance;
    }
    

    private AudioManager mAudioManager;
    /**
     * Set from isMusicActive at startup, then updated by the focus listener and by a granted focus
     * request.
     */
    private boolean mIsExternalAppPlayingMusic = false;

    /**
     * Empty hooks; the static_ forwarders call them on the shared instance, so a subclass override
     * is what gives them behaviour.
     */
    public void showProgressBar() {};
    public void updateProgressBarPercentage(float percentage) {};
    public void resetProgressBar() {};
    public void hideProgressBar() {};

	public void showSpinner() {};
    public void hideSpinner() {};
    public void showSpinnerWithPosition(int x, int y) {};

    /**
     * -1 is returned as "no resource" unless a subclass overrides these.
     */
    public int getWearableBackgroundResource() { return -1; };
    public int getNotificationResource() { return -1; };

    public void crashlyticsLog(String message) {}
    public void crashlyticsSetCustomKey(String key, String value) {}
    public void crashlyticsTriggerCrash() {}
    public void answersLogCustomEvent(String eventName) {}

    public static void static_lockOrientation(){
    }

    public static void static_unlockAndUpdateOrientation(){
    }

    public boolean IsExternalAppPlayingMusic() {
    	return mIsExternalAppPlayingMusic;
    }

    /**
     * Queried once in onCreate and cached in mHasCutout for the static getter.
     */
    public boolean deviceHasCameraCutout() {
        return SafeAreaHelper.hasCameraCutoutApi35Plus(this);
    }
    
	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Locks the activity to portrait before any other setup.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		java.util.logging.Logger.getLogger("com.amazonaws").setLevel(Level.ALL);

        // Computed from this activity directly, so it does not need sInstance, which is assigned
        // on the next line.
        mHasCutout = deviceHasCameraCutout();
        sInstance = this;

        hideSystemUI();

		setupAudioListener();

		// Setup reachability
		setupReachability();

		// if at start music is playing in the background then we return it
		mAudioManager = (AudioManager) sharedInstance().getSystemService(sharedInstance().AUDIO_SERVICE);
		// The AudioManager lookup above goes through sharedInstance(), so it relies on sInstance
		// being assigned earlier in this method. If music is already playing, the flag stays true
		// and no focus request is made, so the other app keeps the stream.
		mIsExternalAppPlayingMusic = mAudioManager.isMusicActive();
		if(!mIsExternalAppPlayingMusic) {
			requestAudioFocus();
		}

        // The exclusion rectangles depend on the decor view's width and height, so they are
        // rebuilt after every layout pass, including rotation or resize.
        mFrameLayout.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
				Log.d(TAG, "test");

                updateGestureExclusionRects();
            }
        });
	}

	@Override
    protected void onDestroy(){
		super.onDestroy();
	}

	@Override
	protected void onPause(){
		super.onPause();
	}

	@Override
	protected void onResume(){
	    super.onResume();

		// Immersive flags are applied again here and on every focus change so the bars are hidden
		// again after returning to the game.
		hideSystemUI();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		hideSystemUI();
	}

	  // ------------------------------------------------------------------------------------------
	  // Audio
	  // ------------------------------------------------------------------------------------------
	  private void setupAudioListener() {
	  	}
	  
	  /**
	   * Focus changes not matched below, such as a loss that allows ducking, leave the flag as it
	   * was.
	   */
	  private AudioManager.OnAudioFocusChangeListener afChangeListener = new AudioManager.OnAudioFocusChangeListener() {
	    public void onAudioFocusChange(int focusChange) {
		      Log.d( "AudioManagerTest", "onAudioFocusChange  -  "+focusChange);
		      if(focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
		          // Pause playback
		          Log.d( "AudioManagerTest", "onAudioFocusChange  -  AUDIOFOCUS_LOSS_TRANSIENT, Pause playback");
		          // A transient loss marks another app as playing, as a permanent AUDIOFOCUS_LOSS
		          // does. Only AUDIOFOCUS_GAIN or a granted request clears the flag.
		          mIsExternalAppPlayingMusic = true;
		      } else if(focusChange == AudioManager.AUDIOFOCUS_GAIN) {
		          // Resume playback
		          Log.d( "AudioManagerTest", "onAudioFocusChange  -  AUDIOFOCUS_GAIN, Resume playback");
		          mIsExternalAppPlayingMusic = false;
		      } else if(focusChange == AudioManager.AUDIOFOCUS_LOSS) {
		          // Stop playback
		          Log.d( "AudioManagerTest", "onAudioFocusChange  -  AUDIOFOCUS_LOSS, Stop playback");
		          mIsExternalAppPlayingMusic = true;
		      }
	    }
	  };
	  
	  
	  /**
	   * Only logs the action, command and track extras; it keeps no state.
	   */
	  private BroadcastReceiver mReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				Log.d("mIntentReceiver.onReceive ", intent.getAction() + " / " + intent.getStringExtra("command"));
				Log.d("intent", intent.toString());
				String artist = intent.getStringExtra("artist");
				String album = intent.getStringExtra("album");
				String track = intent.getStringExtra("track");
				Log.d("Music", artist+":"+album+":"+track);
				}
			};
	  private ComponentName mRemoteControlResponder;
	  /**
	   * Asks for permanent focus on the music stream. When granted, it registers the media button
	   * component and clears the external-music flag. When refused, the flag keeps its previous
	   * value.
	   */
	  public void requestAudioFocus() {
	      // Request audio focus for playback
		  mRemoteControlResponder = new ComponentName(getPackageName(),RemoteControlReceiver.class.getName());
		  
	      int result = mAudioManager.requestAudioFocus(afChangeListener,
	                                   // Use the music stream.
	                                   AudioManager.STREAM_MUSIC,
	                                   // Request permanent focus.
	                                   AudioManager.AUDIOFOCUS_GAIN);
		   Log.d("GameActivity", "requestAudioFocus result: "+result);
	      if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
	    	// register the media button stuff
	      	mAudioManager.registerMediaButtonEventReceiver(mRemoteControlResponder);
	    	  // start playback
	    	  Log.d("GameActivity", "AUDIOFOCUS_REQUEST_GRANTED, Start playback");
	    	  mIsExternalAppPlayingMusic = false;
	      } else {
	    	  Log.d("GameActivity", "Failed requesting audio focus");
	      }
	  }
	  
	  /**
	   * Handles media button intents by logging the key code; play is recognised but triggers
	   * nothing else.
	   */
	  public class RemoteControlReceiver extends BroadcastReceiver {
		  @Override
		  public void onReceive(Context context, Intent intent) {
			  Log.d("AudioManagerTest ", "RemoteControlReceiver::onReceive");
			  if (Intent.ACTION_MEDIA_BUTTON.equals(intent.getAction())) {
		          KeyEvent event = (KeyEvent)intent.getParcelableExtra(Intent.EXTRA_KEY_EVENT);
		          int keycode = event.getKeyCode();
		          Log.d("AudioManagerTest ", "keycode: "+keycode);
		          if (KeyEvent.KEYCODE_MEDIA_PLAY == keycode) {
		        	  Log.d("AudioManagerTest ", "KEYCODE_MEDIA_PLAY");
		          }
			  }
		  }
	  }
	  	  
	  /**
	   * Registers a receiver for connectivity changes and maps each broadcast to one of the two
	   * reachability strings.
	   */
	  private void setupReachability() {
		// setup reachability callback
		  registerReceiver(new BroadcastReceiver() {
			  @Override
			  public void onReceive(Context context, Intent intent) {
				  Log.d(TAG, "android.net.conn.CONNECTIVITY_CHANGE");
				  // When there is no active network, getActiveNetworkInfo returns null and the
				  // call after it throws; the catch below turns that, and any other exception,
				  // into not reachable.
				  try {
				    ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
		            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
				    boolean isConnected = activeNetwork.isConnectedOrConnecting();
				    
					if (isConnected) {
						Log.d(TAG, "android.net.conn.CONNECTIVITY_CHANGE - Reachable");
						onConnectionStateChanged(REACHABILITY_IS_REACHABLE);
					} else {
						Log.d(TAG, "android.net.conn.CONNECTIVITY_CHANGE - Not Reachable");
						onConnectionStateChanged(REACHABILITY_NOT_REACHABLE);
					}
				  } catch (Exception e) {
					  Log.d(TAG, "android.net.conn.CONNECTIVITY_CHANGE - {Catch} - Not Reachable");
					  onConnectionStateChanged(REACHABILITY_NOT_REACHABLE);
				  }
			  }
		  }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));		
	  }

  /**
   * The AndroidX controller may be null, for example before the decor view is attached; then only
   * the legacy flags set by the caller apply. Swiping shows the bars only transiently.
   */
  private void hideSystemBars() {
    WindowInsetsControllerCompat windowInsetsController = ViewCompat.getWindowInsetsController(getWindow().getDecorView());

    if (windowInsetsController == null) return;
    // Configure the behavior of the hidden system bars
    windowInsetsController.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    // Hide both the status bar and the navigation bar
    windowInsetsController.hide(WindowInsetsCompat.Type.systemBars());
  }

  /**
   * Sets the legacy immersive-sticky flags first, then hides the bars again through the insets
   * controller.
   */
  private void hideSystemUI() {
      // immersive sticky mode
      getWindow().getDecorView().setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
              | View.SYSTEM_UI_FLAG_FULLSCREEN
              | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
              | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
              | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY // user swipes to make it appear (it'll hide again after a bit)
              | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

    hideSystemBars();
  }

  /**
   * Reused across layout passes; cleared before each refill so it holds exactly the two current
   * strips.
   */
  List<Rect> exclusionRects = new ArrayList<Rect>();
  // while the navigation bar is hidden, the left/right system gesture areas are excluded
  protected void updateGestureExclusionRects() {
    View decorView = getWindow().getDecorView();
    int flags = decorView.getSystemUiVisibility();

    // Strips are excluded only while the hide-navigation flag is set; otherwise any earlier
    // exclusion is removed. Example: width 1080, gesture insets left 48 and right 48 give
    // rectangles (0,0,48,h) and (1032,0,1080,h).
    if ((flags & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0) {
        Insets systemGestures = decorView.getRootWindowInsets().getSystemGestureInsets();
        exclusionRects.clear(); // do this to avoid duplicates
        // Exclusion zone on the left.
        exclusionRects.add(new Rect(0, 0, systemGestures.left, decorView.getHeight()));
        // Exclusion zone on the right.
        exclusionRects.add(new Rect(decorView.getWidth() - systemGestures.right, 0, 
            decorView.getWidth(), decorView.getHeight()));
        decorView.setSystemGestureExclusionRects(exclusionRects);
    } else {
        decorView.setSystemGestureExclusionRects(Collections.<Rect>emptyList());
    }
  }

 /**
  * Returns the value cached in onCreate; false before the first onCreate.
  */
 public static boolean static_hasCameraCutout(){
    return mHasCutout;
  }

	public static String static_getIPAddress(){
		return "";
    }

    /**
     * These forwarders run the instance hooks on whatever thread calls them and need sInstance to
     * be set.
     */
    public static void static_showProgressBar(){
        sharedInstance().showProgressBar();
    }

    public static void static_hideProgressBar(){
        sharedInstance().hideProgressBar();
    }

    public static void static_updateProgressBarPercentage(float percentage){
        sharedInstance().updateProgressBarPercentage(percentage);
    }

    public static void static_resetProgressBar(){
        sharedInstance().resetProgressBar();
    }

    public static void static_showSpinner() { sharedInstance().showSpinner(); }

    public static void static_showSpinnerWithPosition(int x, int y) { sharedInstance().showSpinnerWithPosition(x, y); }

    public static void static_hideSpinner() { sharedInstance().hideSpinner(); }

    public static void static_crashlyticsLog(String message) {

    }
    public static void static_crashlyticsSetCustomKey(String key, String value) {

    }
    public static void static_crashlyticsTriggerCrash() {

    }


    public static void static_logAnswersEvent(String eventName) {

    }


    /**
     * True only when music is active and the flag marks it as another app's, so music while the
     * game holds focus gives false.
     */
    public static boolean static_isOtherAudioPlaying() {
        AudioManager audioManager = (AudioManager) sharedInstance().getSystemService(Context.AUDIO_SERVICE);
        return audioManager.isMusicActive() && sharedInstance().IsExternalAppPlayingMusic();
    }


    /**
     * Returns {widthPixels, heightPixels} of the default display from its DisplayMetrics.
     */
    public static int[] static_getScreenBounds() {
        int[] values = new int[2];

        DisplayMetrics metrics = new DisplayMetrics();
        sharedInstance().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        values[0] =  metrics.widthPixels;
        values[1] =  metrics.heightPixels;

        return values;
    }
    
    public static String static_getOSVersion() {
    	return android.os.Build.VERSION.RELEASE;
    }

    public static String static_getDeviceModel() {
        return android.os.Build.MODEL;
    }

    /**
     * Yields a country code rather than a full locale: the SIM country when the telephony service
     * exists, otherwise the default locale's country.
     */
    public static String static_getDeviceLocale() {
        String loc;
        TelephonyManager tm = (TelephonyManager) sharedInstance().getSystemService(Context.TELEPHONY_SERVICE);
        if(tm != null) {
            loc = tm.getSimCountryIso();
        } else {
            loc = Locale.getDefault().getCountry();
        }
        return loc;
    }

    public static String static_getDeviceLanguage() {
        // For example "en-US"; a locale with no country gives "en-".
        return Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry();
    }
    
    /**
     * Probes on a new thread so the caller is not blocked; the native callback is invoked from
     * that thread. The argument must be a full URL with a scheme; a bare host name throws
     * MalformedURLException and reports not reachable. Only a 200 response counts as reachable.
     */
    public static void static_reachabilityWithHostName(final String finalHostName){
    	Log.i(TAG, "static_reachabilityWithHostName - " + finalHostName);
    	
    	Thread t = new Thread(new Runnable() {
			public void run() {
				// Check if we have an active data connection
				ConnectivityManager connMgr = (ConnectivityManager) sharedInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

				if (networkInfo != null && networkInfo.isConnected()) {
					
					try {
						URL url = new URL(finalHostName);
						HttpURLConnection urlc = (HttpURLConnection) url.openConnection();
						// The connect step gives up after 30 seconds and the timeout arrives as an
						// IOException.
						urlc.setConnectTimeout(30 * 1000);
						urlc.connect();
						
						if (urlc.getResponseCode() == 200) {
							Log.i(TAG, "reachabilityWithHostName - sucess");
							onConnectionStateChanged(REACHABILITY_IS_REACHABLE);
						} else {
							Log.i(TAG, "reachabilityWithHostName - failure (Timeout or host not found)");
							onConnectionStateChanged(REACHABILITY_NOT_REACHABLE);
						}
					} catch (MalformedURLException e1) {
						Log.i(TAG, "reachabilityWithHostName - MalformedURLException");
						onConnectionStateChanged(REACHABILITY_NOT_REACHABLE);
					} catch (IOException e) {
						Log.i(TAG, "reachabilityWithHostName - IOException");
						onConnectionStateChanged(REACHABILITY_NOT_REACHABLE);
					}

				} else {
					Log.i(TAG, "reachabilityWithHostName - no connection");
					onConnectionStateChanged(REACHABILITY_NOT_REACHABLE);
				}
			}
    	});	
    	
    	t.start();
    }

    /**
     * Implemented in native game code; receives kReachable or kNotReachable.
     */
    public static native void onConnectionStateChanged(String state); 

	/**
	 * Tries the store app's market URI first and falls back to the web page when no installed app
	 * handles it.
	 */
	private void instance_openGooglePlayStoreWithAppId(String app_package_name) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app_package_name)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("https://play.google.com/store/apps/details?id=" + app_package_name)));
        }
	}
	
	public static void static_openGooglePlayStoreWithAppId(String app_package_name) {
		sharedInstance().instance_openGooglePlayStoreWithAppId(app_package_name);
	}
	
	/**
	 * Starts from "0.0.0" and keeps it if the package lookup throws.
	 */
	public static String static_getVersionName() {
		String version = new String();
		version = "0.0.0";
		try {
			version = sharedInstance().getPackageManager().getPackageInfo(sharedInstance().getPackageName(), 0).versionName;
		} catch (Exception  e) {} 
		return version;
	}
	
	/**
	 * Returns 0 if the package lookup throws; reads the int versionCode field.
	 */
	public static int static_getVersionCode() {
		int code = 0;
		try {
			code = sharedInstance().getPackageManager().getPackageInfo(sharedInstance().getPackageName(), 0).versionCode;
		} catch (Exception  e) {} 
		return code;
	}
	
	/**
	 * Starts the home screen as a new task; the activity is not finished, it just moves to the
	 * background.
	 */
	private void instance_quitGame() {
		Intent startMain = new Intent(Intent.ACTION_MAIN);
		startMain.addCategory(Intent.CATEGORY_HOME);
		startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(startMain);
	}
	
	public static void static_quitGame() {
		sharedInstance().instance_quitGame();
	}
	
	public static float static_getDeviceDPI() {
		return Cocos2dxHelper.getMaxDPIValue();
	}

	/**
	 * glGetIntegerv needs a current GL context on the calling thread; without one the array keeps
	 * its initial 0.
	 */
	public static int static_getMaxSupportedTextureSize() {
		int[] maxTextureSizeArr = new int[1];
		GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSizeArr, 0);
		int maxTextureSize = maxTextureSizeArr[0];
		Log.i("glinfo", "Max texture size = " + maxTextureSize);
		return maxTextureSize;
	}

	/**
	 * Asynchronous: the review dialog is launched only when the ReviewInfo request succeeds, a
	 * failed request is ignored, and the launch result is not examined.
	 */
	public static void static_requestReview(){
		ReviewManager manager = ReviewManagerFactory.create(sharedInstance());
		Task<ReviewInfo> request = manager.requestReviewFlow();

		request.addOnCompleteListener(task -> {
			if (task.isSuccessful()) {
				// We can get the ReviewInfo object
				ReviewInfo reviewInfo = task.getResult();
				Task<Void> flow = manager.launchReviewFlow(sharedInstance(), reviewInfo);
				flow.addOnCompleteListener(inner_task -> {
					// The flow has finished. The API does not indicate whether the user
					// reviewed or not, or even whether the review dialog was shown. Thus, no
					// matter the result, we continue our app flow.
				});
			}
		});
	}

}
