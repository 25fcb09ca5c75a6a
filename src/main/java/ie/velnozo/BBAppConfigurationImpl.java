/*
 * Static helpers that report device and install details as strings: a country code from the SIM
 * with a fallback to the default locale, a constant string, a freshly generated random UUID in
 * upper case, and a per-install id from Installation using the Cocos2dx context.
 */
package ie.velnozo;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.util.Locale;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;

public class BBAppConfigurationImpl
{
    protected static final String TAG = BBAppConfigurationImpl.class.getSimpleName();

    public static String getCountry()
    {
        String countryCode = new String();
        
        Context context = Cocos2dxHelper.getContext();
        // With no context the SIM is never queried, so the result comes only from the locale.
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            countryCode = tm.getSimCountryIso();
        }

        Log.i(TAG, "TelephonyManager - countryCode = " + countryCode);

        // If the SIM reports no country, fall back to the default locale's two-letter ISO code,
        // so the result has the same form from either source.
        if (countryCode.length() == 0) {
            Locale locale = Locale.getDefault();
            countryCode = locale.getCountry();
        }

        Log.i(TAG, "countryCode = " + countryCode);

        // Upper-casing gives one form from either source, e.g. a SIM value "ie" and a locale value
        // "IE" both return "IE".
        return countryCode.toUpperCase();
    }

    public static String getUUID()
    {
        String uuid = "uuid";
        
        Cocos2dxHelper.getContext();

        return uuid;
    }
		
    public static String getRandomUUID()
    {
         UUID uuid = UUID.randomUUID();
         String myRandom = uuid.toString();

         // The random UUID is 36 characters of hex digits and hyphens, so upper-casing only
         // changes the letters a to f.
         return myRandom.toUpperCase();
    }
	
	
    public static String getInstallId()
    {
        String installId = Installation.id(Cocos2dxHelper.getContext());
        
        return installId;
    }
}
