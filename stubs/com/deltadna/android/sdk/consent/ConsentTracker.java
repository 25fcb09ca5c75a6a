// Stand-in for com.deltadna.android.sdk.consent.ConsentTracker (deltaDNA analytics SDK; see DDNA). The real
// tracker asks deltaDNA's geo-location service whether the player is in China (where PIPL consent is needed);
// this one answers from the device's country and keeps the consent it is given.
package com.deltadna.android.sdk.consent;

import android.content.Context;

import java.util.Locale;

public class ConsentTracker {
    public interface Callback {
        void onSuccess(boolean required);

        void onFailure(Throwable t);
    }

    private final Context mContext;
    private Boolean mUseConsent = null;
    private Boolean mExportConsent = null;

    public ConsentTracker(Context context) {
        mContext = context;
    }

    public void isPiplConsentRequired(Callback callback) {
        Locale locale = mContext.getResources().getConfiguration().getLocales().get(0);
        callback.onSuccess("CN".equals(locale.getCountry()) && mUseConsent == null);
    }

    public void setPiplConsent(boolean useConsent, boolean exportConsent) {
        mUseConsent = useConsent;
        mExportConsent = exportConsent;
    }

    /** The use consent given, or null when none was given. */
    public Boolean getUseConsent() {
        return mUseConsent;
    }

    public Boolean getExportConsent() {
        return mExportConsent;
    }
}
