/*
 * Notification view that inflates the achievement_notifications layout into itself and exposes
 * title and body text. Each setter writes the text to its view and hides that view (GONE) on null,
 * so a batched notification with only a body shows no title row.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.notifications

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.netflix.games.ui.ViewBindings.inflateFindViewBy
import com.netflix.mediaclient.ui.widget.NetflixTextView
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView

class AchievementNotificationView @JvmOverloads constructor(context: Context,
  attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
  NotificationsView(context, attrs, defStyleAttr) {

  private val bodyView by inflateFindViewBy<NetflixTextView>(R.id.body)
  private val titleView by inflateFindViewBy<NetflixTextView>(R.id.title)

  var body: String? = null
    set(value) {
      field = value
      bodyView.text = value
      bodyView.visibility = if(value != null) VISIBLE else GONE
    }

  var title: String? = null
    set(value) {
      field = value
      titleView.text = value
      titleView.visibility = if(value != null) VISIBLE else GONE
    }

  init {
    // Inflates with this view as parent, so the ids that bodyView and titleView look up are found
    // under it.
    LayoutInflater.from(context).inflate(R.layout.achievement_notifications, this)
  }

}
