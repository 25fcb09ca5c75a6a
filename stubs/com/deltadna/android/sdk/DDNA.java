// Stand-in for com.deltadna.android.sdk.DDNA (the deltaDNA analytics SDK, not served by any registry).
// A small replacement that sends nothing: it keeps the configuration, the events (with their parameters)
// and the PIPL consent it is given, and whether the SDK is started, for a run to read.
package com.deltadna.android.sdk;

import android.app.Application;

import com.deltadna.android.sdk.consent.ConsentTracker;

import java.util.ArrayList;
import java.util.List;

public final class DDNA {
    private static DDNA sInstance;

    private final Configuration mConfig;
    private final ConsentTracker mConsentTracker;
    private final List<Event> mEvents = new ArrayList<>();
    private boolean mStarted = false;

    private DDNA(Configuration config) {
        mConfig = config;
        mConsentTracker = new ConsentTracker(config.application);
    }

    public static synchronized DDNA initialise(Configuration config) {
        sInstance = new DDNA(config);
        return sInstance;
    }

    public static synchronized DDNA instance() {
        if (sInstance == null) throw new IllegalStateException("SDK has not been initialised");
        return sInstance;
    }

    public DDNA startSdk() {
        // Only sets the flag; the deltaDNA SDK's startSdk also starts a session.
        mStarted = true;
        return this;
    }

    public DDNA stopSdk() {
        mStarted = false;
        return this;
    }

    public boolean isStarted() {
        return mStarted;
    }

    public synchronized void recordEvent(String name) {
        recordEvent(new Event(name));
    }

    public synchronized void recordEvent(Event event) {
        // Events are only kept in this list and never sent, unlike the deltaDNA SDK, which uploads
        // recorded events to the collect URL.
        mEvents.add(event);
    }

    public synchronized List<Event> getEvents() {
        return new ArrayList<>(mEvents);
    }

    public void isPiplConsentRequired(ConsentTracker.Callback callback) {
        mConsentTracker.isPiplConsentRequired(callback);
    }

    public void setPiplConsent(boolean useConsent, boolean exportConsent) {
        mConsentTracker.setPiplConsent(useConsent, exportConsent);
    }

    public ConsentTracker getConsentTracker() {
        return mConsentTracker;
    }

    public Configuration getConfiguration() {
        return mConfig;
    }

    public String getUserId() {
        return mConfig.userId;
    }

    public static final class Configuration {
        final Application application;
        final String environmentKey;
        final String collectUrl;
        final String engageUrl;
        String clientVersion;
        String userId;

        public Configuration(Application application, String environmentKey, String collectUrl, String engageUrl) {
            this.application = application;
            this.environmentKey = environmentKey;
            this.collectUrl = collectUrl;
            this.engageUrl = engageUrl;
        }

        public Configuration clientVersion(String version) {
            clientVersion = version;
            return this;
        }

        public Configuration userId(String id) {
            userId = id;
            return this;
        }

        public String getEnvironmentKey() {
            return environmentKey;
        }

        public String getClientVersion() {
            return clientVersion;
        }
    }
}
