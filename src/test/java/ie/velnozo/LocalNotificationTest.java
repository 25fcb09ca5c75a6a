/*
 * Checks how local notifications are scheduled: asking for permission and creating the channel,
 * setting wake-up alarms, posting the notification when an alarm fires, and cancelling everything.
 * Each notification test asks for permission first, so the channel exists before alarms are
 * scheduled. The last test resets the class's private static counters by reflection to act like a
 * process restart, and checks that earlier alarms are kept and still cancelled.
 */
package ie.velnozo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Looper;

import ie.velnozo.puzzlegods.MainActivity;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.netflix.games.AppStartTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

/** Local notifications the game schedules: permission and channel, the alarm, the posted notification, cancelling. */
@RunWith(AppStartTestRunner.class)
public class LocalNotificationTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * Both services come from the activity set up above, so they have to be declared after it.
     */
    private final NotificationManager notifications = activity.getSystemService(NotificationManager.class);
    private final ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));

    @Test
    public void asksPermissionAndCreatesTheChannel() {
        BBLocalNotification.requestLocalNotificationPermission();

        // The request asks for POST_NOTIFICATIONS as the first permission.
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        NotificationChannel channel = notifications.getNotificationChannel("default_channel_5");
        assertNotNull(channel);
        // The channel's sound is a raw resource of the app, addressed by package and resource id.
        assertEquals("android.resource://ie.velnozo.puzzlegods/" + org.cocos2dx.lib.R.raw.notification_sound, channel.getSound().toString());
    }

    @Test
    public void scheduledNotificationIsPostedWhenItsAlarmFiresAndCancelledWithTheRest() {
        BBLocalNotification.requestLocalNotificationPermission();
        long before = System.currentTimeMillis();
        BBLocalNotification.registerNotification("Your lives are full", "Puzzle Gods", 90.7f);
        BBLocalNotification.registerNotification("A new puzzle awaits", "Puzzle Gods", 3600f);
        long after = System.currentTimeMillis();

        ShadowAlarmManager.ScheduledAlarm first = alarms.getScheduledAlarms().get(0);
        assertEquals(2, alarms.getScheduledAlarms().size());
        assertEquals(AlarmManager.RTC_WAKEUP, first.type);
        // A delay of 90.7 seconds must land about 90000 ms after the call, so the fraction of a
        // second is dropped.
        assertTrue(first.triggerAtTime >= before + 90_000 && first.triggerAtTime <= after + 90_000);

        // Firing the alarm delivers its intent; the idle then runs the work posted to the main
        // looper that posts the notification.
        alarms.fireAlarm(first);
        shadowOf(Looper.getMainLooper()).idle();
        // The first notification is posted under id 1000000, the same value the test uses as
        // sRequestCode's starting value.
        Notification posted = shadowOf(notifications).getNotification(1000000);
        assertEquals("default_channel_5", posted.getChannelId());
        assertEquals("Puzzle Gods", shadowOf(posted).getContentTitle());
        assertEquals("Your lives are full", shadowOf(posted).getContentText());
        // Tapping the notification opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());

        // Cancelling removes both pending alarms and every posted notification.
        BBLocalNotification.cancelNotifications();
        assertEquals(0, alarms.getScheduledAlarms().size());
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }

    @Test
    public void notificationScheduledAfterTheGameRestartsKeepsTheEarlierAlarmsAndIsCancelledWithThem() throws Exception {
        BBLocalNotification.requestLocalNotificationPermission();
        BBLocalNotification.registerNotification("Your lives are full", "Puzzle Gods", 90f);
        BBLocalNotification.registerNotification("A new puzzle awaits", "Puzzle Gods", 3600f);

        // A new process: the class's static counters start again at their initial values, while
        // the saved preferences and the pending alarms survive.
        setStatic("sRequestCode", 1000000);
        setStatic("sCounter", 1);
        BBLocalNotification.registerNotification("Your daily reward is ready", "Puzzle Gods", 7200f);

        assertEquals(3, alarms.getScheduledAlarms().size());
        BBLocalNotification.cancelNotifications();
        assertEquals(0, alarms.getScheduledAlarms().size());
    }

    /**
     * The fields are private statics, so a null receiver is used; renaming them makes
     * getDeclaredField throw and the test fail.
     */
    private static void setStatic(String name, int value) throws Exception {
        Field field = BBLocalNotification.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(null, value);
    }
}
