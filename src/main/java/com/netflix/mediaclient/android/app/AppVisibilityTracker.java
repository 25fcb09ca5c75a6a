/*
 * Works out whether the app is in the foreground or background, whether SDK UI is visible, and
 * which activity is current, all from activity lifecycle callbacks, and notifies three listener
 * collections when these change. Started activities are kept as a set of hash codes: the add that
 * fills an empty set fires onAppForeground, and the removal that empties it fires onAppBackground.
 * A separate counter of started SdkBaseActivity instances fires onSdkUiVisible when it rises from
 * zero or below, and onSdkUiHidden when it falls to zero or below. Each resume stores the activity
 * weakly and hands it to every ActivityListener. The counts stay balanced only while each start is
 * matched by one stop for the same activity.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.visibility.SdkUiVisibility;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class AppVisibilityTracker extends ActivityLifecycleAdapter implements AppStateTracker, SdkUiVisibility
{
    /**
     * Foreground and background listeners in a synchronized list. addAppListener skips a listener
     * already present by equals, so each one hears a transition once.
     */
    private List<AppListener> appListeners;
    /**
     * Hash codes of activities that are between onActivityStarted and onActivityStopped.
     * Background means only that this set is empty, so isInBackground is true until the first
     * start.
     */
    private Set<Integer> startedActivityIds;
    /**
     * Weak, so the tracker does not keep a finished activity alive. It is null until the first
     * resume.
     */
    private WeakReference<Activity> activityRef;
    private Set<ActivityListener> activityListeners;
    /**
     * Starts at 1, then rises on each resume and falls on each pause.
     */
    private AtomicInteger resumedCount;
    /**
     * Number of SdkBaseActivity starts minus SdkBaseActivity stops. isSdkUiVisible is true only
     * while it is above zero.
     */
    private AtomicInteger sdkVisibleCount;
    private List<SdkUiVisibility.Listener> uiListeners;
    
    public AppVisibilityTracker() {
        this.resumedCount = new AtomicInteger(1);
        this.startedActivityIds = new HashSet<Integer>();
        this.sdkVisibleCount = new AtomicInteger();
        // Collections.synchronizedList and synchronizedSet require callers to hold the
        // collection's own lock while iterating, which is why every notify loop below synchronizes
        // on the collection first.
        this.appListeners = Collections.synchronizedList(new ArrayList<AppListener>());
        this.activityListeners = Collections.synchronizedSet(new HashSet<ActivityListener>());
        this.uiListeners = Collections.synchronizedList(new ArrayList<SdkUiVisibility.Listener>());
        Log.d("nf_appVisible", "AppStateChanged:: Changing app state from none to foreground");
    }
    
    @Override
    public final boolean isSdkUiVisible() {
        // A count of zero, or a negative count left by stops without matching starts, both read as
        // hidden.
        return sdkVisibleCount.get() > 0;
    }
    
    @Override
    public final Activity getCurrentActivity() {
        // Null before the first resume, or once the last resumed activity has been
        // garbage-collected.
        Activity activity;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        else {
            activity = null;
        }
        return activity;
    }
    
    @Override
    public final void onActivityResumed(final Activity referent) {
        super.onActivityResumed(referent);
        resumedCount.incrementAndGet();
        // Replaced on every resume, so getCurrentActivity follows the most recently resumed
        // activity, not the most recently started one.
        activityRef = new WeakReference<Activity>(referent);
        Log.d("nf_appVisible", "send onActivity:: activityAvailabilityListeners ");
        // The lock stops other threads from changing the set during the loop. It is re-entrant, so
        // a listener that adds or removes activity listeners from inside onActivity still changes
        // the set while it is being iterated.
        synchronized (activityListeners) {
            for (final ActivityListener activityListener : activityListeners) {
                Activity currentActivity;
                // Re-read for each listener. It is the activity just stored unless that activity
                // was collected in the meantime, in which case the listener is skipped.
                if (activityRef != null) {
                    currentActivity = activityRef.get();
                }
                else {
                    currentActivity = null;
                }
                if (currentActivity != null) {
                    activityListener.onActivity(currentActivity);
                }
            }
        }
        final StringBuilder append = new StringBuilder("onActivityResumed ");
        append.append(referent.getClass().getCanonicalName());
        Log.v("nf_appVisible", append.toString());
    }
    
    @Override
    public final void onActivityPaused(final Activity activity) {
        super.onActivityPaused(activity);
        final StringBuilder append = new StringBuilder("onActivityPaused ");
        append.append(activity.getClass().getCanonicalName());
        Log.v("nf_appVisible", append.toString());
        // Pause only lowers the resume counter; foreground and background state change only on
        // start and stop.
        resumedCount.decrementAndGet();
    }
    
    @Override
    public final void onActivityStarted(final Activity activity) {
        Log.v("nf_appVisible", "onActivityStarted %s", activity.getClass().getCanonicalName());
        // A start whose hash code is already tracked returns here and skips SDK counting, all
        // listener events and the NetflixActivityStateManager call.
        if (startedActivityIds.contains(activity.hashCode())) {
            Log.v("nf_appVisible", "onActivityStarted %s alreadyDone", activity.getClass().getCanonicalName());
            return;
        }
        if (activity instanceof SdkBaseActivity) {
            final StringBuilder append = new StringBuilder("visible mSdkActivitiesVisibleCount = ");
            append.append(this.sdkVisibleCount.get());
            Log.d("nf_appVisible", append.toString());
            // Sampled before the increment, so only a start from zero or below notifies. From 0, b
            // is false and onSdkUiVisible fires; from 1, b is true and only a log line is written.
            final boolean b = this.sdkVisibleCount.get() > 0;
            this.sdkVisibleCount.incrementAndGet();
            if (!b) {
                Log.d("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from hidden to visible");
                synchronized (this.uiListeners) {
                    final Iterator<SdkUiVisibility.Listener> iterator = this.uiListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onSdkUiVisible();
                    }
                }
            }
            else {
                Log.d("nf_appVisible", "sendNetflixUiChange: SDK UI from visible to visible");
            }
        }
        // Sampled before the add: an empty set plus A gives one foreground event, while {A} plus B
        // gives none.
        final boolean empty = this.startedActivityIds.isEmpty();
        this.startedActivityIds.add(activity.hashCode());
        if (empty) {
            Log.d("nf_appVisible", "Application was in background, send AppInForegroundEvent");
            if (!this.startedActivityIds.isEmpty()) {
                synchronized (this.appListeners) {
                    final Iterator<AppListener> iterator2 = this.appListeners.iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next().onAppForeground(this);
                    }
                }
            }
        }
        else {
            Log.d("nf_appVisible", "Application was already in foreground, do NOT send event");
        }
        // Runs for every start not rejected as a duplicate, after all listener callbacks have
        // returned.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }
    
    @Override
    public final void onActivityStopped(final Activity activity) {
        Log.v("nf_appVisible", "onActivityStopped %s", activity.getClass().getCanonicalName());
        // Stop has no duplicate check, so every stop of an SdkBaseActivity lowers the count.
        if (activity instanceof SdkBaseActivity) {
            final StringBuilder append = new StringBuilder("hidden mSdkActivitiesVisibleCount = ");
            append.append(this.sdkVisibleCount.get());
            Log.d("nf_appVisible", append.toString());
            this.sdkVisibleCount.decrementAndGet();
            // After the decrement, a value above zero means another SDK activity is still started
            // and nothing is sent. Going from 2 to 1 is silent; going from 1 to 0, or lower, sends
            // onSdkUiHidden.
            if (this.sdkVisibleCount.get() > 0) {
                Log.w("nf_appVisible", "sendNetflixUiChange: SDK UI from hidden to hidden?");
            }
            else {
                Log.d("nf_appVisible", "sendNetflixUiChange: mSdkActivitiesVisibleCount SDK UI (activity) from visible to hidden, report");
                synchronized (this.uiListeners) {
                    final Iterator<SdkUiVisibility.Listener> iterator = this.uiListeners.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().onSdkUiHidden();
                    }
                }
            }
        }
        // Sampled before removal. With {A, B}, stopping A leaves {B} and sends nothing; stopping B
        // then empties the set and sends onAppBackground. Stopping an untracked activity while
        // others are started removes nothing and sends nothing.
        final boolean empty = this.startedActivityIds.isEmpty();
        this.startedActivityIds.remove(activity.hashCode());
        if (!empty) {
            Log.d("nf_appVisible", "Application was in foreground, send AppInBackgroundEvent");
            if (this.startedActivityIds.isEmpty()) {
                synchronized (this.appListeners) {
                    final Iterator<AppListener> iterator2 = this.appListeners.iterator();
                    while (iterator2.hasNext()) {
                        iterator2.next().onAppBackground(this);
                    }
                }
            }
        }
        else {
            Log.d("nf_appVisible", "Application was already in background, do NOT send event");
        }
    }
    
    @Override
    public final boolean isInForeground() {
        // Exact complement of isInBackground, since both read only whether startedActivityIds is
        // empty.
        return !this.startedActivityIds.isEmpty();
    }
    
    @Override
    public final void addAppListener(final AppListener appListener) {
        // contains and add are two separate calls, each locked on its own. A listener equal to one
        // already present is not added again.
        if (!this.appListeners.contains(appListener)) {
            this.appListeners.add(appListener);
        }
    }
    
    @Override
    public final void addActivityListener(final ActivityListener activityListener) {
        // A set, so a listener added twice is kept once and a single remove drops it.
        this.activityListeners.add(activityListener);
    }
    
    @Override
    public final void removeAppListener(final AppListener appListener) {
        // Removes the first equal entry; removing a listener that was never added changes nothing.
        this.appListeners.remove(appListener);
    }
    
    @Override
    public final void removeActivityListener(final ActivityListener activityListener) {
        this.activityListeners.remove(activityListener);
    }
    
    @Override
    public final void addSdkUiListener(final SdkUiVisibility.Listener item) {
        // Same duplicate rule as addAppListener, applied to SDK UI listeners.
        if (!this.uiListeners.contains(item)) {
            this.uiListeners.add(item);
        }
    }
    
    @Override
    public final boolean isInBackground() {
        return this.startedActivityIds.isEmpty();
    }
}
