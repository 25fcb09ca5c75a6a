/*
 * Popup window that hosts the notifier's container and runs one batch of achievement
 * notifications. showNotifications shows the window on the activity first, then suspends until the
 * notifier has finished its animation. dismiss closes the window and removes every notification
 * view. updateContentView sets the content to the notifier's container only when no content is set
 * yet.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.notifications

import android.app.Activity
import android.content.Context
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.mediaclient.ui.common.NetflixPopupWindow

internal class AchievementNotificationPopup(context: Context) :
  NetflixPopupWindow(context) {

  private val notifier = AchievementNotifier(NotificationContainer(context))

  suspend fun showNotifications(
    activity: Activity,
    achievements: List<Achievement>,
    clickCallback: (List<Achievement>) -> Unit,
    shownCallback: (List<Achievement>) -> Unit
  ) {
    show(activity)
    notifier.showAchievements(achievements, clickCallback, shownCallback)
  }

  /** [showNotifications] under the name the presenter calls. */
  suspend fun show(
    activity: Activity,
    ach: List<Achievement>,
    onTapped: (List<Achievement>) -> Unit,
    onShown: (List<Achievement>) -> Unit
  ) = showNotifications(activity, ach, onTapped, onShown)

  override fun dismiss() {
    super.dismiss()
    notifier.clear()
  }

  override fun updateContentView(context: Context) {
    if (contentView == null) {
      contentView = notifier.container
    }
  }
}
