/*
 * Declares how an activity moves to an app view, with optional tracking info and render options.
 */
package com.netflix.nfgsdk.internal.qoe.api.navigation;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.mediaclient.ui.NetflixActivity;

public interface Navigator {
    /**
     * Passes a null TrackingInfo to the three-argument overload, so implementers only supply the
     * longer forms.
     */
    default void navigate(NetflixActivity activity, AppView view) {
        navigate(activity, view, null);
    }

    void navigate(NetflixActivity netflixActivity, AppView appView, TrackingInfo trackingInfo);

    void navigate(NetflixActivity netflixActivity,
                  AppView appView,
                  TrackingInfo trackingInfo,
                  boolean doPushBackstackAnimation,
                  RenderCompletionReason reason,
                  boolean doSkipIfEquals);
}
