/*
 * Binds a leaderboard card: three sample entries named gold, silver and bronze, a title, and an
 * optional subtitle. bind looks up the four required views in the order bronze, gold, silver,
 * title. It throws with the resource name of the first one missing, then fetches the subtitle
 * without checking it. Of the children, only the title is public; getRoot gives the scroll-view
 * root.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LeaderboardCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NetflixTextView bronze;

  @NonNull
  private NetflixTextView gold;

  @NonNull
  private NetflixTextView silver;

  @NonNull
  public final NetflixTextView educationCardTitle;

  /**
   * Has no NonNull mark because bind stores the subtitle even when the lookup returns null.
   */
  private NetflixTextView cardSubtitle;

  /**
   * The three entry views are taken in the order bronze, gold, silver; all three are the same
   * type, so a swapped argument would still compile.
   */
  private LeaderboardCardBinding(@NonNull NestedScrollView rootView, @NonNull NetflixTextView bronze,
      @NonNull NetflixTextView gold, @NonNull NetflixTextView silver,
      @NonNull NetflixTextView educationCardTitle, NetflixTextView cardSubtitle) {
    this.rootView = rootView;
    this.bronze = bronze;
    this.gold = gold;
    this.silver = silver;
    this.educationCardTitle = educationCardTitle;
    this.cardSubtitle = cardSubtitle;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaderboardCardBinding bind(@NonNull View rootView) {
    // Each required lookup sets id before its null check, so a break carries the failing view's ID
    // to the throw.
    int id;
    missingId:
    {
      NetflixTextView bronze = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.example_leaderboard_bronze);
      if (bronze == null) {
        break missingId;
      }
      NetflixTextView gold = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.example_leaderboard_gold);
      if (gold == null) {
        break missingId;
      }
      NetflixTextView silver = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.example_leaderboard_silver);
      if (silver == null) {
        break missingId;
      }
      NetflixTextView educationCardTitle = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.handle_education_card_title);
      if (educationCardTitle == null) {
        break missingId;
      }
      // The card subtitle is optional in this layout.
      NetflixTextView cardSubtitle = (NetflixTextView) ViewLookup.findChildViewById(rootView, R.id.leaderboard_card_subtitle);
      // The subtitle lookup does not set id, which is harmless because nothing after it can break
      // out of the block.
      return new LeaderboardCardBinding((NestedScrollView) rootView, bronze, gold, silver, educationCardTitle, cardSubtitle);
    }
    // For example, if bronze is found but gold is not, id still holds example_leaderboard_gold and
    // its name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
