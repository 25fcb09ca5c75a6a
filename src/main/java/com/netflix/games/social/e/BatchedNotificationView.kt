/*
 * Shows a notification popup that holds a single body line. The layout is inflated into this view
 * when it is constructed, and assigning body writes the text and shows or hides the body view.
 */
package com.netflix.games.social.e

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.views.ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

/**
 * Custom view for Batched Notification
 */
public class BatchedNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NotificationsView(context, attrs, defStyleAttr) {

    private val bodyView: NetflixTextView by ViewBinder.bindView(this, R.id.body)

    /**
     * Null hides the body with GONE so it takes no space. Any non-null value is shown, even an
     * empty one.
     */
    var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            bodyView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification_batched, this)
    }
}
