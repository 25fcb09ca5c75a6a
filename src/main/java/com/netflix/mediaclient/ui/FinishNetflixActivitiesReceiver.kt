/*
 * A receiver tied to one activity that finishes it on any broadcast it gets, whatever the intent;
 * which broadcasts arrive depends on how it is registered.
 */
package com.netflix.mediaclient.ui

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/** Finishes [activity] when the local "com.netflix.ACTION_FINISH_ACTIVITY" broadcast arrives. */
internal class FinishNetflixActivitiesReceiver(private val activity: Activity) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.finish()
    }
}
