/*
 * Connects the Cocos2d-x native game code to the Netflix games SDK. The public static_ methods are
 * the entry points: most forward to the single shared instance, while static_leaveBreadcrumb and
 * static_logTelemetryEvent call the SDK directly. Each SDK call gets the SDK object from the
 * application, then uses its access, blob storage, crash reporting or telemetry API. SDK results
 * come back through callbacks, which call the native on* methods inside Runnables posted with
 * Cocos2dxHelper.runOnGLThread. Player access events reach handleUserStateChange only after
 * static_initialise has registered eventReceiver.
 */
package ie.velnozo.puzzlegods;

import android.util.Log;

import com.netflix.games.NetflixGames;
import com.netflix.games.NetflixResult;
import com.netflix.games.performance.telemetry.FirstTimeUserExperienceComplete;
import com.netflix.games.performance.telemetry.FirstTimeUserExperienceStart;
import com.netflix.games.performance.telemetry.FirstTimeUserExperienceStepComplete;
import com.netflix.games.performance.telemetry.GameComplete;
import com.netflix.games.performance.telemetry.InGameEvent;
import com.netflix.games.performance.telemetry.NewGameStart;
import com.netflix.games.performance.telemetry.ProgressCheckpointComplete;
import com.netflix.games.player.access.EventHandler;
import com.netflix.games.player.access.PlayerAccessEvent;
import com.netflix.games.player.access.PlayerTransferInfo;
import com.netflix.games.player.profiles.CurrentProfile;
import com.netflix.games.storage.blobs.BlobContainer;
import com.netflix.games.storage.blobs.ConflictResolution;

import java.nio.charset.StandardCharsets;

import org.cocos2dx.lib.Cocos2dxHelper;

public class NetflixSDKWrapper
{ 
	private static final String TAG = "NetflixSDKWrapper";
	/**
	 * Created when the class loads, so sharedInstance never returns null and every static_ entry
	 * point works on the same eventReceiver.
	 */
	private static NetflixSDKWrapper sInstance = new NetflixSDKWrapper();
	 
	/**
	 * Calls testCppFunction directly on the calling thread, not through runOnGLThread as the other
	 * native calls are.
	 */
	public static void static_testSdkFunction() { Log.d(TAG, "testSdkFunction"); Log.d("", ""); testCppFunction("testStringFromJava"); Log.d("", ""); }
	public static NetflixSDKWrapper  sharedInstance() { return sInstance; }
	private static native void testCppFunction(String str);
	
	/**
	 * These native callbacks are only called from Runnables given to Cocos2dxHelper.runOnGLThread,
	 * so native code receives SDK results on the GL thread.
	 */
	private static native void onAuthStatusChanged(final String currentGamerProfile, final String language);
    private static native void onGameSaved(boolean success);
    /**
     * loadGame passes false with real save data, and passes true with an empty string when the
     * read fails or returns no data; conflicts go to onSaveConflict instead.
     */
    private static native void onGameLoaded(final String str, boolean isSlotConflict);
	private static native void onSaveConflict(String local, String remote);
    private static native void onSaveConflictResolved(boolean okay, String gameProfileId);
    /**
     * Registered by initialise. Only onPlayerAccessChanged acts on the event; the UI callbacks
     * just log, and onPlayerTransfer does nothing.
     */
    private final EventHandler eventReceiver = new EventHandler() {
        @Override
        public void onPlayerAccessChanged(PlayerAccessEvent accessEvent) {
            Log.d(TAG, "onSuccess sdkState=" + accessEvent);
			NetflixSDKWrapper.this.handleUserStateChange(accessEvent);
        }
        @Override
        public void onNetflixUiShown() {
            Log.d(TAG, "onNetflixUiShown");
        }
        @Override
        public void onNetflixUiHidden() {
            Log.d(TAG, "onNetflixUiHidden");
        }
        @Override
        public void onPlayerTransfer(PlayerTransferInfo playerTransferInfo) {
        }
    };
    /**
     * Builds its result from the profiles API's current profile, not from evt, which is only
     * logged. checkUserAuth passes null here, which logs an empty line and then carries on. Native
     * code always gets exactly one onAuthStatusChanged: the profile id and preferred language, or
     * two empty strings when there is no profile.
     */
    private void handleUserStateChange(PlayerAccessEvent evt)
    {		
		if (evt == null)
		{
			Log.d(TAG, "");
		}
		
		String str = sdkStateToString(evt);
		if (str != null)
			Log.d(TAG, str);

		NetflixResult<CurrentProfile> currentProfile = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider().getProfilesApi().getCurrentProfile();
		if (currentProfile != null && currentProfile.getData() != null) {
			// Falls back to "" when either the legacy id or its data is null, so a profile without
			// an id still reports its language.
			final String gamerProfileIdStr = (currentProfile.getData().getLegacyGamerProfileId() != null && currentProfile.getData().getLegacyGamerProfileId().getData() != null) ? currentProfile.getData().getLegacyGamerProfileId().getData().toString() : "";
			final String localeString = currentProfile.getData().getPreferredLanguage();
			// The final locals are read now and captured, so the Runnable that runs later on the
			// GL thread uses these values.
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				public void run() { onAuthStatusChanged(gamerProfileIdStr, localeString); }
			});
		} else {
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				public void run() { onAuthStatusChanged("", ""); }
			});
		}
    }
	/**
	 * Returns null when there is no current profile, so the caller skips logging. Otherwise it
	 * appends one line per non-null field. For example, a profile with only language "en" yields
	 * "\nlanguage=en".
	 */
	private static String sdkStateToString(PlayerAccessEvent evt) {
		NetflixResult<CurrentProfile> currentProfile = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider().getProfilesApi().getCurrentProfile();
		if (currentProfile != null && currentProfile.getData() != null) { 
			StringBuilder builder = new StringBuilder();
			if (currentProfile.getData().getLegacyGamerProfileId() != null) { 
				builder.append("\ngamerProfileId=");
				builder.append(currentProfile.getData().getLegacyGamerProfileId());
			}
			if (currentProfile.getData().getLegacyGamerAccessToken() != null) {
				// the token itself is kept out of the log output
				builder.append("\nuserToken=");
				builder.append("<redacted>");
			}
			if (currentProfile.getData().getPreferredLanguage() != null) {
				builder.append("\nlanguage=");
				builder.append(currentProfile.getData().getPreferredLanguage());
			}
			return builder.toString();
		}
		return null;
	}
	/**
	 * Until this runs, player access changes are not forwarded to native code.
	 */
	private void initialise() {
		((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider().getAccessApi().registerEventHandler(eventReceiver);
	}
	/**
	 * Requests player access on the activity's UI thread. The result is not inspected: whatever
	 * the outcome, the callback re-reads the current profile through handleUserStateChange(null).
	 */
	public void checkUserAuth() {
		final NetflixGames provider = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider();
			
		MainActivity.sharedInstance().runOnUiThread(new Runnable() {
			public void run() {
				provider.getAccessApi().requestPlayerAccess(result -> {
					Log.d("","");
					NetflixSDKWrapper.this.handleUserStateChange(null);
				});
			}
		});
	}
	/**
	 * Both button methods post to the UI thread and pass the activity itself to the SDK.
	 */
	private void hideNetflixAccessButton() { 
		final NetflixGames provider = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider();
		MainActivity.sharedInstance().runOnUiThread(new Runnable() {
			public void run() { provider.getAccessApi().hideNetflixAccessButton(MainActivity.sharedInstance()); }
		});	
	} 
	private void showNetflixAccessButton() {
		final NetflixGames provider = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider();
		MainActivity.sharedInstance().runOnUiThread(new Runnable() {
			public void run() { provider.getAccessApi().showNetflixAccessButton(MainActivity.sharedInstance()); }
		});	
	}
	/**
	 * Has three outcomes: an error or missing data sends onGameSaved(false); a conflict sends both
	 * versions to onSaveConflict; anything else sends onGameSaved(true).
	 */
	private void saveGame(String slotIdStr, String saveDataStr, String gameProfileId) {
		NetflixGames sdkProvider = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider();
		// The save string is stored as UTF-8 bytes. A null saveDataStr throws NullPointerException
		// here.
		BlobContainer container = new BlobContainer(saveDataStr.getBytes(StandardCharsets.UTF_8));
		System.out.println("");
		sdkProvider.getBlobStoreApi().writePlayerBlob(slotIdStr, container, result -> {
			Log.d(TAG, result.toString());
			if (result.getError() != null || result.getData() == null) {
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					public void run() { onGameSaved(false); }
				});
			} else {
				if (result.getData().getConflict() != null) {
					Log.d(TAG, "[Netflix Cloud] Save SLOT_CONFLICT!");
					byte[] local = result.getData().getConflict().local.getBlob();
					byte[] remote = result.getData().getConflict().remote.getBlob();
					// A null side becomes "", so a save conflict is always reported even when one
					// version is missing.
					final String localSaveData = local != null ? new String(local, StandardCharsets.UTF_8) : ""; 
					final String remoteSaveData = remote != null ? new String(remote, StandardCharsets.UTF_8) : ""; 						
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						public void run() { onSaveConflict(localSaveData, remoteSaveData); }
					}); 
				} else {
					Log.d(TAG, "[Netflix Cloud] Save Okay!"); 						
					Cocos2dxHelper.runOnGLThread(new Runnable() {
						public void run() { onGameSaved(true); }
					});
				}
			}
		});
	}
    /**
     * An error or missing data sends onGameLoaded("", true). A conflict sends onSaveConflict only
     * when both sides are non-null. A null or zero-length blob with no conflict sends no callback
     * at all.
     */
    private void loadGame(String slotIdStr) {
		((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider().getBlobStoreApi().readPlayerBlob(slotIdStr, result -> {
			if (result.getError() == null && result.getData() != null) {
				if (result.getData().getConflict() != null) {
					byte[] local = result.getData().getConflict().local.getBlob();
					byte[] remote = result.getData().getConflict().remote.getBlob();
					Log.d(TAG, "[Netflix Cloud] Load SLOT_CONFLICT!");
					// If either side's blob is null, nothing is sent to native code for this load.
					if (local != null && remote != null) {
						final String localSaveData = new String(local, StandardCharsets.UTF_8); 
						final String remoteSaveData = new String(remote, StandardCharsets.UTF_8); 					
						Cocos2dxHelper.runOnGLThread(new Runnable() {
							public void run() { onSaveConflict(localSaveData, remoteSaveData); }
						});
					}
				} else {
					byte[] blob = result.getData().getBlobContainer().getBlob(); 
					Log.d(TAG, "[Netflix Cloud] Load Okay!");
					if (blob != null && blob.length > 0) {
						final String saveDataStr = new String(blob, StandardCharsets.UTF_8); 
						Cocos2dxHelper.runOnGLThread(new Runnable() {
							public void run() { onGameLoaded(saveDataStr, false); }
						});
					}
				}
			} else {
				Cocos2dxHelper.runOnGLThread(new Runnable() {
					public void run() { onGameLoaded("", true); }
				});
			}
		});
	}
	/**
	 * The integer is mapped through the SDK's ConflictResolution.fromValue. Success means only
	 * that result.getError() is null, and gameProfileId is passed back unchanged to
	 * onSaveConflictResolved.
	 */
	private void resolveConflict(String slotIdStr, int resolutionValue, String gameProfileId)
    {
		Log.d(TAG, "[Netflix Cloud] resolveConflict! " + resolutionValue);
		NetflixGames sdkProvider = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider();
		ConflictResolution conflictResolution = ConflictResolution.fromValue(resolutionValue);
		sdkProvider.getBlobStoreApi().resolveConflict(slotIdStr, conflictResolution, result -> {
			Log.d(TAG, result.toString());
		
			final boolean okay = result.getError() == null;
			Cocos2dxHelper.runOnGLThread(new Runnable() {
				public void run() { onSaveConflictResolved(okay, gameProfileId); }
			});
		});
    }
	
	public static void static_initialise() { Log.d(TAG, "static_initialise"); sharedInstance().initialise(); }
	
	public static void static_hideNetflixAccessButton() { Log.d(TAG, "hideNetflixAccessButton"); sharedInstance().hideNetflixAccessButton();  }
	public static void static_showNetflixAccessButton() { Log.d(TAG, "static_showNetflixAccessButton"); sharedInstance().showNetflixAccessButton();  }
	public static void static_checkUserAuth() { Log.d(TAG, "static_checkUserAuth"); sharedInstance().checkUserAuth(); }
	public static void static_saveGame(String slot, String str, String gameProfileId) { Log.d(TAG, "static_saveGame"); sharedInstance().saveGame(slot, str, gameProfileId); }
	public static void static_loadGame(String str) { Log.d(TAG, "static_loadGame"); sharedInstance().loadGame(str); }
	/**
	 * Calls the crash reporting API directly on the calling thread, without using the shared
	 * instance.
	 */
	public static void static_leaveBreadcrumb(String str) { Log.d(TAG, "static_leaveBreadcrumb"); ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider().getCrashReportingApi().leaveBreadcrumb(str); }
	/**
	 * Maps a type string to a telemetry event. value is used only by the checkpoint and FTUE step
	 * events, where it forms the event strings. Unknown types log nothing, and a null type throws
	 * at the first equals.
	 */
	public static void static_logTelemetryEvent(String type, int value) {
		Log.d(TAG, "static_logTelemetryEvent"); 
		InGameEvent eventObj;
		NetflixGames sdkProvider = ((PuzzleGodsApplication) MainActivity.sharedInstance().getApplication()).getSdkProvider();
		if (type.equals("FTUEStart")) {
			eventObj = new FirstTimeUserExperienceStart();
		} else if (type.equals("NewGameStart")) {
			eventObj = new NewGameStart();
		} else if (type.equals("ProgressCheckpointComplete")) {
			String str = "ProgressCheckpointComplete_WorldRegion_Entered_" + value;
			// For example, value 2 gives "ProgressCheckpointComplete_WorldRegion_Entered_2", which
			// is passed in two places alongside "WorldRegionEntered".
			eventObj = new ProgressCheckpointComplete(value, str, "WorldRegionEntered", str);
		} else if (type.equals("GameComplete")) {
			eventObj = new GameComplete();
		} else if (type.equals("FTUEEnd")) {
			eventObj = new FirstTimeUserExperienceComplete();
		} else if (type.equals("FTUEStepComplete")) { 
			String str = "FTUE_Level_Completed_" + value;
			// For example, value 3 gives "FTUE_Level_Completed_3" for both string arguments.
			eventObj = new FirstTimeUserExperienceStepComplete(value, str, str);
		} else {
			eventObj = null;
		}
		if (eventObj != null) 
			sdkProvider.getTelemetryApi().logEvent(eventObj);
		}
	public static void static_resolveConflict(String slot, String gameProfileId, int resolutionType) {
		Log.d(TAG, "static_resolveConflict"); 
		// The entry point takes (slot, gameProfileId, resolutionType) but the instance method
		// takes (slot, resolutionValue, gameProfileId), so the arguments are reordered here.
		NetflixSDKWrapper.sharedInstance().resolveConflict(slot, resolutionType, gameProfileId); 
	}

}
