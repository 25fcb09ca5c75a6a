/*
 * Gives both AppListener callbacks empty bodies, so a subclass can override either alone.
 */
package com.netflix.mediaclient.android.app;

public class SilentAppListener implements AppStateTracker.AppListener
{
    @Override
    public void onAppBackground(final AppStateTracker appStateTracker) {
    }
    
    @Override
    public void onAppForeground(final AppStateTracker appStateTracker) {
    }
}
