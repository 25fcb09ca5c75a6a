/*
 * Holds direct references to the views of an achievements screen whose root is a NestedScrollView,
 * built once by the static bind method from an already inflated view. bind resolves each view
 * through ViewFinder, which searches only the root's descendants, and then hands them all to the
 * private constructor. Callers read the public final fields afterward. Five views are required and
 * make bind throw when absent, while callers must null-check the recycler views, list titles,
 * offline group and sublist container.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class AchievementsFragmentBinding {
  /**
   * Same object as scrollView; both come from casting the view passed to bind.
   */
  private final NestedScrollView rootView;

  public final NetflixTextView achievementCount;

  private NetflixImageView achievementCountTrophy;

  public final EpoxyRecyclerView allAchievementsRecyclerView;

  public final NetflixImageView backButton;

  private NetflixTextView body;

  private NetflixImageView centeredLogo;

  /**
   * Kept as its own binding rather than a raw view, and null when list_title_locked is not in the
   * inflated layout.
   */
  public final ListTitleBinding listTitleLocked;

  public final ListTitleBinding listTitleUnlocked;

  public final EpoxyRecyclerView lockedAchievementsRecyclerView;

  public final LinearLayout offlineGroup;

  private NestedScrollView scrollView;

  public final FrameLayout sublistTitlesContainer;

  public final EpoxyRecyclerView unlockedAchievementsRecyclerView;

  private AchievementsFragmentBinding(NestedScrollView rootView,
      NetflixTextView achievementCount,
      NetflixImageView achievementCountTrophy,
      EpoxyRecyclerView allAchievementsRecyclerView,
      NetflixImageView backButton, NetflixTextView body,
      NetflixImageView centeredLogo,
      ListTitleBinding listTitleLocked,
      ListTitleBinding listTitleUnlocked,
      EpoxyRecyclerView lockedAchievementsRecyclerView,
      LinearLayout offlineGroup, NestedScrollView scrollView,
      FrameLayout sublistTitlesContainer,
      EpoxyRecyclerView unlockedAchievementsRecyclerView) {
    this.rootView = rootView;
    this.achievementCount = achievementCount;
    this.achievementCountTrophy = achievementCountTrophy;
    this.allAchievementsRecyclerView = allAchievementsRecyclerView;
    this.backButton = backButton;
    this.body = body;
    this.centeredLogo = centeredLogo;
    this.listTitleLocked = listTitleLocked;
    this.listTitleUnlocked = listTitleUnlocked;
    this.lockedAchievementsRecyclerView = lockedAchievementsRecyclerView;
    this.offlineGroup = offlineGroup;
    this.scrollView = scrollView;
    this.sublistTitlesContainer = sublistTitlesContainer;
    this.unlockedAchievementsRecyclerView = unlockedAchievementsRecyclerView;
  }

  public final NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * Checks the required views in a fixed order inside the labeled block. The first one missing
   * breaks out with id still holding its resource id, which becomes the exception message. The
   * optional lookups never assign id, so the message always names a required view.
   */
  public static AchievementsFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.achievement_count;
      NetflixTextView achievementCount = ViewFinder.findView(rootView, id);
      if (achievementCount == null) {
        break missingId;
      }

      id = R.id.achievement_count_trophy;
      NetflixImageView achievementCountTrophy = ViewFinder.findView(rootView, id);
      if (achievementCountTrophy == null) {
        break missingId;
      }

      // Not present in every layout variant; may be null.
      EpoxyRecyclerView allAchievementsRecyclerView = ViewFinder.findView(rootView,
          R.id.all_achievements_recycler_view);

      id = R.id.back_button;
      NetflixImageView backButton = ViewFinder.findView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.body;
      NetflixTextView body = ViewFinder.findView(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.centered_logo;
      NetflixImageView centeredLogo = ViewFinder.findView(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // The remaining views are optional and may be null.
      View listTitleLocked = ViewFinder.findView(rootView, R.id.list_title_locked);
      ListTitleBinding binding_listTitleLocked;
      if (listTitleLocked != null) {
        // Called only when the view exists, so the field is either a binding of that subtree or
        // null.
        binding_listTitleLocked = ListTitleBinding.bind(listTitleLocked);
      } else {
        binding_listTitleLocked = null;
      }

      View listTitleUnlocked = ViewFinder.findView(rootView, R.id.list_title_unlocked);
      ListTitleBinding binding_listTitleUnlocked;
      if (listTitleUnlocked != null) {
        binding_listTitleUnlocked = ListTitleBinding.bind(listTitleUnlocked);
      } else {
        binding_listTitleUnlocked = null;
      }

      EpoxyRecyclerView lockedAchievementsRecyclerView = ViewFinder.findView(rootView,
          R.id.locked_achievements_recycler_view);

      LinearLayout offlineGroup = ViewFinder.findView(rootView, R.id.offline_group);

      // The cast runs only after every required view was found, so a root that is not a
      // NestedScrollView fails here with ClassCastException rather than with the missing-view
      // message.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      FrameLayout sublistTitlesContainer = ViewFinder.findView(rootView,
          R.id.sublist_titles_container);

      EpoxyRecyclerView unlockedAchievementsRecyclerView = ViewFinder.findView(rootView,
          R.id.unlocked_achievements_recycler_view);

      // scrollView is passed twice, as the root and as the scrollView field, so both refer to one
      // instance.
      return new AchievementsFragmentBinding(scrollView, achievementCount,
          achievementCountTrophy, allAchievementsRecyclerView, backButton, body, centeredLogo,
          binding_listTitleLocked, binding_listTitleUnlocked, lockedAchievementsRecyclerView,
          offlineGroup, scrollView, sublistTitlesContainer, unlockedAchievementsRecyclerView);
    }
    // Reached only through break missingId. For example, with back_button absent, id holds that id
    // and getResourceName yields its name in package:id/back_button form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
