/*
 * Schedules and cancels local notifications through AlarmManager. registerNotification sends a
 * broadcast to BBLocalNotificationReceiver carrying the title, message and a request code, and
 * sets an RTC_WAKEUP alarm delta seconds ahead. Request codes start at 1000000 and climb, and the
 * last one used is stored in default shared preferences. cancelNotifications uses that stored
 * value to rebuild a matching PendingIntent for each code from 1000000 up, cancel each alarm, and
 * reset the counter. requestLocalNotificationPermission asks for POST_NOTIFICATIONS where needed
 * and creates the "default_channel_5" channel the receiver posts to.
 */
package ie.velnozo;

import android.Manifest;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.GameActivity;
import org.cocos2dx.lib.R;

public class BBLocalNotification
{
	protected static final String TAG = BBLocalNotification.class.getSimpleName();

    private static BBLocalNotification sharedLocalNotificationImpl   = new BBLocalNotification();

	private static final int REQUEST_CODE = 347220394;
	private static final String MAX_NOTIFICATION_REQUEST_CODE = "MAX_NOTIFICATION_REQUEST_CODE";
	private static final int sInitialRequestCode = 1000000;
	private static int sRequestCode = sInitialRequestCode;
	private static int sCounter = 1;
	/**
	 * Identifies this request in the activity's permission result callback.
	 */
	private static final int REQUEST_CODE_POST_NOTIFICATIONS = 1001;

	private void instanceRegisterNotification(String message, String title, float delta)
	{
		Log.i(TAG, "instanceRegisterNotification, message = " + message + ", time = " + delta);

        final Context context = Cocos2dxHelper.getContext();
		
		// Save the request code so it can be cancelled later
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        // Continues past the saved maximum so a new process does not reuse codes still pending.
        sRequestCode = Math.max(sRequestCode, sharedPrefs.getInt(MAX_NOTIFICATION_REQUEST_CODE, sInitialRequestCode - 1) + 1);
        // Example: with nothing stored, max(1000000, 999999 + 1) = 1000000; if 1000004 was stored
        // before a restart, this call uses 1000005. The stored value is the code about to be used.
        editor.putInt(MAX_NOTIFICATION_REQUEST_CODE, sRequestCode);
        editor.commit();
		
        final Intent myIntent = new Intent(context, BBLocalNotificationReceiver.class);

        myIntent.putExtra("title", 		title);
        myIntent.putExtra("message", 	message);
        // The receiver uses this as the notification id, so each alarm shows as its own
        // notification.
        myIntent.putExtra("requestCode",sRequestCode);

        final Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // The cast drops fractions, so a delta of 90.9 schedules 90 seconds ahead.
        calendar.add(Calendar.SECOND, (int) delta);

        // Note: request code should increment else only single notification will be displayed
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, sRequestCode, myIntent,
        																PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        
        final AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        // set is inexact on current Android, so the system may deliver the alarm somewhat later
        // than requested.
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), pendingIntent);

		// Increments after scheduling so the next call gets a fresh code. The counter is static,
		// so a new process starts again at 1000000 and is raised past the saved maximum before use.
		++sRequestCode;
		++sCounter;
	}

	public static void requestLocalNotificationPermission()
	{
		final Context context = Cocos2dxHelper.getContext();

		// Request for notification permission from the user
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			// POST_NOTIFICATIONS is a runtime permission only from Android 13, hence the version
			// gate.
			if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
			{
				GameActivity activity = GameActivity.sharedInstance();
				if (activity == null)
				{
					Log.e("NotificationPermission", "Activity is null, cannot request permission");
					// This early return also skips creating the channel below.
					return;
				}

				ActivityCompat.requestPermissions(activity,
												  new String[]{Manifest.permission.POST_NOTIFICATIONS},
											      REQUEST_CODE_POST_NOTIFICATIONS);
			}
		}

		// Create the notification channel
		NotificationChannel channel = new NotificationChannel("default_channel_5", "PuzzleGods", NotificationManager.IMPORTANCE_DEFAULT);
		channel.setDescription("PuzzleGods description");

		// Builds an android.resource URI from the package name and the raw resource id.
		final Uri soundUri = Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.notification_sound);

		AudioAttributes audioAttributes = new AudioAttributes.Builder()
				.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
				.setUsage(AudioAttributes.USAGE_NOTIFICATION)
				.build();
		// Android keeps a channel's sound fixed once the channel exists, so changing it needs a
		// new channel id.
		channel.setSound(soundUri, audioAttributes);

		NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
		notificationManager.createNotificationChannel(channel);
	}
    
    public static void registerNotification(String message, String title, float delta)
    {	
		// From Android 13, nothing is scheduled while notifications are disabled; on older
		// versions scheduling always happens.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
		{
			final Context context = Cocos2dxHelper.getContext();
			NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
			if (notificationManager.areNotificationsEnabled())
			{
				sharedLocalNotificationImpl.instanceRegisterNotification(message, title, delta);
			}
		}
		else
		{
			sharedLocalNotificationImpl.instanceRegisterNotification(message, title, delta);
		}
    }

    public static void cancelNotifications()
    {
        final Context context = Cocos2dxHelper.getContext();
        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        final SharedPreferences.Editor editor = sharedPrefs.edit();
        // The default here is 1000000 rather than 999999, so with nothing stored the loop still
        // cancels code 1000000.
        final int maxRequestCode = sharedPrefs.getInt(MAX_NOTIFICATION_REQUEST_CODE, sInitialRequestCode);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // This clears notifications already shown; the loop below removes alarms that have not
        // fired yet.
        notificationManager.cancelAll();

        // Remove any pending PendingIntent
        final Intent myIntent = new Intent(context, BBLocalNotificationReceiver.class);
        final AlarmManager am = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);

        int requestCode = sInitialRequestCode;
        while (requestCode <= maxRequestCode)
        {
            // PendingIntent matching ignores extras, so this bare intent with the same receiver
            // and code matches the scheduled one. Example: a stored value of 1000004 cancels five
            // codes, 1000000 to 1000004.
            final PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestCode, myIntent,
                                                                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            am.cancel(pendingIntent);
            ++requestCode;
        }

        // Reset the request code
        sRequestCode = sInitialRequestCode;
        // After this reset, the next registration computes max(1000000, 1000000 + 1) and uses
        // 1000001.
        editor.putInt(MAX_NOTIFICATION_REQUEST_CODE, sRequestCode);
        editor.commit();
    }
}
