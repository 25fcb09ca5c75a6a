/*
 * Receives the alarm broadcasts scheduled by BBLocalNotification and posts a notification on
 * "default_channel_5" with the carried title and message. The request code is used as the
 * notification id, so separate alarms show separately. Tapping the notification opens sClass,
 * GameActivity by default, and brings it to the front if it is already running.
 */
package ie.velnozo;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import org.cocos2dx.lib.GameActivity;
import org.cocos2dx.lib.R;

public class BBLocalNotificationReceiver extends BroadcastReceiver
{
	protected static final String TAG = BBLocalNotificationReceiver.class.getSimpleName();

	/**
	 * Static and public, so other code can change which activity a tap opens.
	 */
	public static Class sClass = GameActivity.class;

    @Override
    public void onReceive(Context context, Intent intent)
    {
    	Log.i(TAG, "LocalNotificationReceiver::onReceive");
 
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        final Intent launchIntent = new Intent(context, sClass);
        launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        Bundle extras = intent.getExtras();
        // A broadcast without extras posts nothing.
        if (extras != null)
        {
            String title = extras.getString("title");
            String message = extras.getString("message");
            // Defaults to 0 when missing, and a second notification with the same id replaces the
            // first.
            int requestCode = extras.getInt("requestCode");

            Log.i(TAG, "Message = " + message + ", Title = " + title);

            // The launch intent and code 0 are the same every time, so all notifications share one
            // PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE);

			AudioAttributes audioAttributes = new AudioAttributes.Builder()
					.setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
					.setUsage(AudioAttributes.USAGE_ALARM)
					.build();

			Bitmap pushAlertIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
			Bitmap pushAlertLI = BitmapFactory.decodeResource(context.getResources(), R.raw.ic_launcher_square);

			NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default_channel_5")
					.setSmallIcon(R.drawable.lg_spinner_gold)
					.setContentTitle(title)
					.setLargeIcon(pushAlertLI)
					.setContentText(message)
					.setContentIntent(pendingIntent)
					.setAutoCancel(true);

			Notification notification = builder.build();

            notificationManager.notify(requestCode, notification);
		}
    }
}
