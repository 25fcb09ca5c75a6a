package com.netflix.mediaclient.extensions

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

/** Hide the soft keyboard associated with this [EditText]. */
fun EditText.hideSoftKeyboard(): Boolean {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Returns true only if the keyboard was actually hidden. Flags 0 means no special hide
    // conditions.
    return imm.hideSoftInputFromWindow(windowToken, 0)
}
