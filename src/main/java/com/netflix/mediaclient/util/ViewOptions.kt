package com.netflix.mediaclient.util

import android.view.View

/** Sets how a screen's root view takes input: focus (and in touch mode), clicks, sound, long clicks, haptics, keeping the screen on. */
fun View.applyViewOptions(
    focusable: Boolean,
    focusableInTouchMode: Boolean,
    clickable: Boolean,
    soundEffectsEnabled: Boolean,
    longClickable: Boolean,
    hapticFeedbackEnabled: Boolean,
    keepScreenOn: Boolean,
) {
    isFocusable = focusable
    isFocusableInTouchMode = focusableInTouchMode
    isClickable = clickable
    isSoundEffectsEnabled = soundEffectsEnabled
    isLongClickable = longClickable
    isHapticFeedbackEnabled = hapticFeedbackEnabled
    this.keepScreenOn = keepScreenOn
}
