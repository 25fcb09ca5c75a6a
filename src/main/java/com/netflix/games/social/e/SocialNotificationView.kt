/*
 * Shows a social notification popup with an avatar, a title and a body, inflating its layout into
 * itself when it is constructed. Each property setter stores the value and pushes it straight into
 * its bound child view. Callers configure the popup just by assigning the properties after
 * construction, in any order.
 */
package com.netflix.games.social.e

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.netflix.games.views.ViewBinder
import com.netflix.mediaclient.ui.widget.NetflixImageView
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

public class SocialNotificationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : NotificationsView(context, attrs, defStyleAttr) {

    private val avatarView: NetflixImageView by ViewBinder.bindView(this, R.id.avatar)
    private val bodyView: NetflixTextView by ViewBinder.bindView(this, R.id.body)
    private val titleView: NetflixTextView by ViewBinder.bindView(this, R.id.title)

    /**
     * Null hides the title with GONE. The body setter below follows the same null rule.
     */
    var title: String? = null
        set(value) {
            field = value
            titleView.text = value
            titleView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    var body: String? = null
        set(value) {
            field = value
            bodyView.text = value
            bodyView.visibility = if (value != null) View.VISIBLE else View.GONE
        }

    /**
     * A null URL does not clear the avatar, so the view keeps whatever image it showed before.
     * Only non-null values call showImage.
     */
    var avatarUrl: String? = null
        set(value) {
            field = value
            if (value != null) {
                avatarView.showImage(value)
            }
        }

    init {
        LayoutInflater.from(context).inflate(R.layout.social_notification, this)
    }
}
