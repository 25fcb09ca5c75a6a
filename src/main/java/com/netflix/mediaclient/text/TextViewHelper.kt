package com.netflix.mediaclient.text

import android.text.Spannable
import android.widget.TextView

/** Sets styled text on a text view, keeping its spans (links, styles). */
object TextViewHelper {
    @JvmStatic
    fun setSpannedText(textView: TextView, text: Spannable) {
        textView.setText(text, TextView.BufferType.SPANNABLE)
    }
}
