/*
 * Shows one notification view per list of achievements inside a container and runs its slide-in,
 * hold and slide-out as one suspend call, about 3 seconds (300 + 2400 + 300 ms). A single
 * achievement shows its display name; more than one shows the batched message. The view stays in
 * the container after sliding out until clear is called.
 */
package com.netflix.nfgsdk.internal.progression.achievements.ui.notifications

import android.view.View
import android.view.ViewGroup
import com.netflix.games.progression.achievements.uiInfra.api.models.Achievement
import com.netflix.nfgsdk.R
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

class AchievementNotifier(val container: ViewGroup) {
  companion object {

    private const val ENTER_DURATION = 300L
    private const val EXIT_DURATION = 300L
    private const val DISPLAY_DURATION = 2_400L
  }

  suspend fun showAchievements(
    achievements: List<Achievement>,
    clickCallback: (List<Achievement>) -> Unit,
    shownCallback: (List<Achievement>) -> Unit
  ) {
    // An empty list adds no view and calls neither callback.
    if (achievements.isEmpty()) return

    AchievementNotificationView(container.context)
      .apply {

        if (achievements.size == 1) {
          with(achievements.first()) {
            body = displayName()
          }
          title = container.resources.getString(R.string.achievement_notification_single_title)
        } else {
          body = container.resources.getString(R.string.achievement_notification_batched_title)
        }

        setOnClickListener {
          // Clearing the listener first means repeated taps call clickCallback only once.
          setOnClickListener(null)
          clickCallback(achievements)
        }
      }
      .let {
        container.addView(it)
        // The callback gets a fresh ArrayList copy, not the caller's list.
        shownCallback(ArrayList<Achievement>(achievements.size).apply { addAll(achievements) })
        showThenHide(it)
      }
  }

  fun clear() {
    container.removeAllViews()
  }

  private suspend fun showThenHide(view: NotificationsView) {
    // Suspends until the enter animation ends, then returns its offset so the exit animation
    // reverses the same distance. Example: container top 100 px on screen, height 200, gives an
    // offset of -300.
    val offset = suspendCancellableCoroutine<Int> {
      it.invokeOnCancellation { view.animate().cancel() }

      // The offset needs a measured layout; an unlaid view waits for its first layout change
      // instead.
      if (view.isLaidOut && !view.isLayoutRequested) {
        // Negative offset spanning the container's on-screen top and its height
        (-(screenTop() + container.height)).apply {
          view.animationIn(ENTER_DURATION, offset = this) { it.resume(this) }
        }
      } else {
        view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // Removed on first call so the enter animation starts only once.
            v.removeOnLayoutChangeListener(this)
            (-(screenTop() + container.height)).apply {
              view.animationIn(ENTER_DURATION, offset = this) { it.resume(this) }
            }
          }
        })
      }
    }

    delay(DISPLAY_DURATION)

    suspendCancellableCoroutine<Unit> {
      it.invokeOnCancellation { view.animate().cancel() }
      view.setOnClickListener(null)
      view.animationOut(EXIT_DURATION,
        offset = offset) { it.resume(Unit) }
    }
  }

  private fun screenTop(): Int {
    // getLocationOnScreen fills [x, y]; index 1 is the container's top in screen pixels.
    IntArray(2).apply {
      container.getLocationOnScreen(this)
      return this[1]
    }
  }

}
