/*
 * Sends analytics events to the DeltaDNA SDK through static entry points that all forward to one
 * eagerly created instance. static_initialise configures and starts the SDK for a user, and a
 * later call stops the running SDK and starts it again with the new settings. Parameterised events
 * arrive as a JSON object string, are converted field by field into event parameters, and are
 * recorded only after initialisation has completed.
 */
package ie.velnozo.puzzlegods;

import android.util.Log;

import com.deltadna.android.sdk.DDNA;
import com.deltadna.android.sdk.Event;
import com.deltadna.android.sdk.consent.ConsentTracker;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

public class DeltaDNAWrapper
{
    private static final String TAG = "DeltaDNAWrapper";
    /**
     * Created when the class loads, so sharedInstance never returns null and every static entry
     * point shares this state.
     */
    private static DeltaDNAWrapper sInstance = new DeltaDNAWrapper();

    public static DeltaDNAWrapper sharedInstance()
    {
        return(sInstance);
    }

    /**
     * Set only after startSdk succeeds; later initialise calls use it to stop the running SDK
     * first, and parameterised events are dropped while it is false.
     */
    Boolean mHasInitialised = false;

    private void initialise(String pUserID, boolean isGuest)
    {
        // Requires MainActivity.sharedInstance() to return a live activity, since its application
        // supplies the context for the configuration.
        PuzzleGodsApplication app = (PuzzleGodsApplication) MainActivity.sharedInstance().getApplication();
        if (mHasInitialised) {
            // Restart the SDK so it picks up the new configuration
            DDNA.instance().stopSdk();
        }

        DDNA.Configuration ddnaConfig;

        // Guest and signed-in users get different environment keys but the same collect and engage
        // endpoints and client version.
        if (isGuest)
        {
            ddnaConfig = new DDNA.Configuration(app, "YOUR_ENVIRONMENT_KEY_1", "https://collectYOUR_ACCOUNT_ID.deltadna.net/collect/api", "https://engageYOUR_ACCOUNT_ID.deltadna.net")
                    .clientVersion("5.0.2");

        }
        else
        {
            ddnaConfig = new DDNA.Configuration(app, "YOUR_ENVIRONMENT_KEY_2", "https://collectYOUR_ACCOUNT_ID.deltadna.net/collect/api", "https://engageYOUR_ACCOUNT_ID.deltadna.net")
                    .clientVersion("5.0.2");

        }
        // The user id must be on the configuration before DDNA.initialise so events are attributed
        // to this user.
        ddnaConfig.userId(pUserID);
        DDNA.initialise(ddnaConfig);

        // Asynchronous check; when consent is required it is granted with both flags true, and a
        // failure is silently ignored.
        DDNA.instance().isPiplConsentRequired(new ConsentTracker.Callback() {
            @Override
            public void onSuccess(boolean b) {
                if (b) {
                    DDNA.instance().setPiplConsent(true, true);
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
            }
        });
        DDNA.instance().startSdk();
        mHasInitialised = true;
    }

    private void recordEventWithName(String pEventName) {
        // Forwards straight to the SDK, without the mHasInitialised check used for parameterised
        // events.
        DDNA.instance().recordEvent(pEventName);
    }

    private void recordEventWithNameAndParams(String pEventName, String pEventParameters)
    {
        Event ddnaEvent = new Event(pEventName);
        Gson gson = new Gson();
        Gson braveNewGson = new Gson();
        // Expects a JSON object such as {"level":3,"mode":"daily","won":true}.
        JsonObject paramsAsJson = braveNewGson.fromJson(pEventParameters, JsonObject.class);

        for ( String property : paramsAsJson.keySet() )
        {
            System.out.println(property);

            JsonPrimitive sampleValue = paramsAsJson.getAsJsonPrimitive(property);
            // Each key keeps its name; in the example, level is added via getAsInt, mode as a
            // string and won as a boolean. Values of any other kind add no parameter.
            if ( sampleValue.isNumber() )
            {
                ddnaEvent.putParam(property, sampleValue.getAsInt());
            }
            else if ( sampleValue.isString() )
            {
                ddnaEvent.putParam(property, sampleValue.getAsString());
            }
            else if ( sampleValue.isBoolean() )
            {
                ddnaEvent.putParam(property, sampleValue.getAsBoolean());
            }
        }


        if ( mHasInitialised )
        {
            DDNA.instance().recordEvent(ddnaEvent);
        }
    }

    public static void static_initialise(String pUserID, boolean isGuest)
    {
        Log.d(TAG, "static_initialise");
        sharedInstance().initialise(pUserID, isGuest);
    }

    public static void static_recordEventWithName(String pEventName)
    {
        sharedInstance().recordEventWithName(pEventName);
    }

    public static void static_recordEventWithNameAndParams(String pEventName, String pEventParameters)
    {
        sharedInstance().recordEventWithNameAndParams(pEventName, pEventParameters);
    }
}
