/*
 * Binds the handles card layout: bind finds its title by ID under the given root and wraps root
 * and title, and getFocusView hands back that same title view. A missing title throws a
 * NullPointerException naming the resource.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** The interstitial's card about handles: its title, which takes the accessibility focus. */
public final class HandlesCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NetflixTextView title;

  private HandlesCardBinding(@NonNull NestedScrollView rootView, @NonNull NetflixTextView title) {
    this.rootView = rootView;
    this.title = title;
  }

  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /** The view announced when the card is shown. */
  @NonNull
  public NetflixTextView getFocusView() {
    return title;
  }

  @NonNull
  public static HandlesCardBinding bind(@NonNull View rootView) {
    NetflixTextView title = ViewLookup.findChildViewById(rootView, R.id.handles_card_title);
    if (title == null) {
      String missingId = rootView.getResources().getResourceName(R.id.handles_card_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast follows the title check, so a missing title is reported before a root that is not a
    // NestedScrollView throws ClassCastException.
    return new HandlesCardBinding((NestedScrollView) rootView, title);
  }
}
