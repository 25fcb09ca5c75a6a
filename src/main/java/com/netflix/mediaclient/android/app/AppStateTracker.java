/*
 * Defines how the app's foreground or background state and its current activity are queried.
 * ActivityListener receives each activity as it becomes current. AppListener receives foreground
 * and background transitions, with the tracker passed back to it.
 */
package com.netflix.mediaclient.android.app;

import android.app.Activity;

public interface AppStateTracker
{
    void addActivityListener(final ActivityListener listener);
    
    void addAppListener(final AppListener listener);
    
    Activity getCurrentActivity();
    
    boolean isInBackground();
    
    boolean isInForeground();
    
    void removeActivityListener(final ActivityListener listener);
    
    void removeAppListener(final AppListener listener);
    
    public interface ActivityListener
    {
        void onActivity(final Activity activity);
    }
    
    public interface AppListener
    {
        void onAppBackground(final AppStateTracker tracker);
        
        void onAppForeground(final AppStateTracker tracker);
    }
}
