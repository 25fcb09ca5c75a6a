/*
 * Static string store backed by the app's private shared preferences file "boon.settings". Each
 * static call forwards to one shared instance, which fetches the Cocos2dx context on every call.
 * When no context is available, reads return the empty string and writes and removals return false
 * without touching storage.
 */
package ie.velnozo;

import android.content.Context;
import android.content.SharedPreferences;

import org.cocos2dx.lib.Cocos2dxHelper;

public class BBKeychainImpl
{
	private static final String SHARED_PREFERENCE_NAME = "boon.settings";

	private static BBKeychainImpl sharedKeychainImpl = new BBKeychainImpl();

    public static String getStringForKey(final String key)
    {
        return sharedKeychainImpl.instanceGetStringForKey(key);
    }

    public static boolean setStringForKey(final String key, final String value)
    {
        return sharedKeychainImpl.instanceSetStringForKey(key, value);
    }

    public static boolean removeStringForKey(final String key)
    {
        return sharedKeychainImpl.instanceRemoveStringForKey(key);
    }

    private String instanceGetStringForKey(final String key)
	{
        String value = "";

        Context context = Cocos2dxHelper.getContext();
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
            // A missing key also yields "", so callers cannot tell an absent key from a stored
            // empty string.
            value = sharedPrefs.getString(key, "");
        }

		return value;
	}
	
	private boolean instanceSetStringForKey(final String key, final String value)
	{
        boolean result = false;

        Context context = Cocos2dxHelper.getContext();
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            editor.putString(key, value);
            // commit writes synchronously, but its boolean result is dropped, so true only means a
            // context was found.
            editor.commit();
            result = true;
        }

		return result;
	}
	
	private boolean instanceRemoveStringForKey(final String key)
	{
		boolean result = false;

        Context context = Cocos2dxHelper.getContext();
        if (context != null) {
            SharedPreferences sharedPrefs = context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPrefs.edit();
            // Removing a key that is not stored still returns true.
            editor.remove(key);
            editor.commit();
            result = true;
        }

        return result;
	}
	
}
