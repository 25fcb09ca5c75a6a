package com.netflix.mediaclient.ui

import androidx.lifecycle.ViewModel

/** The SDK activity's ViewModel: its scope runs the activity's work across configuration changes. */
class VisibilityCounterViewModel : ViewModel() {
    /** The activity that shows the screen now; after a rotation, the new one. */
    var activity: SdkBaseActivity? = null
}
