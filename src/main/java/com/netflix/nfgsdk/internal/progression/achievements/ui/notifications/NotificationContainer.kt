/*
 * FrameLayout with child and padding clipping off, so notification views can draw outside its
 * bounds while they animate.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.notifications

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NotificationContainer @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
  init {
    clipChildren = false
    clipToPadding = false
  }
}
