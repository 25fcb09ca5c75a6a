/*
 * Binds a catalog card whose root is a NestedScrollView. bind looks up the subtitle and title as
 * required views and the illustration as an optional one. It then builds the binding, or throws
 * with the resource name of the first required view that was missing. getFocusView hands out the
 * title view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class GamesCatalogCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  private NetflixTextView subtitle;

  @NonNull
  public final NetflixTextView title;

  /**
   * Has no NonNull mark because bind stores whatever the illustration lookup returns, including
   * null.
   */
  private NetflixImageView illustration;

  private GamesCatalogCardBinding(@NonNull NestedScrollView rootView,
      @NonNull NetflixTextView subtitle, @NonNull NetflixTextView title,
      NetflixImageView illustration) {
    this.rootView = rootView;
    this.subtitle = subtitle;
    this.title = title;
    this.illustration = illustration;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GamesCatalogCardBinding bind(@NonNull View rootView) {
    // The required lookups assign id before they are checked, so a break leaves the missing view's
    // ID here for the message below.
    int id;
    missingId:
    {
      NetflixTextView subtitle = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.games_catalog_card_subtitle);
      if (subtitle == null) {
        break missingId;
      }
      NetflixTextView title = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.games_catalog_card_title);
      if (title == null) {
        break missingId;
      }
      // The illustration is optional in this layout.
      NetflixImageView illustration = (NetflixImageView) ViewLookup.findChildViewById(rootView, R.id.games_illustration);
      // The illustration lookup leaves id unchanged, which is harmless because nothing after it
      // can break out of the block.
      return new GamesCatalogCardBinding((NestedScrollView) rootView, subtitle, title, illustration);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The view announced when the card is shown. */
  @NonNull
  public NetflixTextView getFocusView() {
    // Returns the same object as the public title field, so changes through either name affect one
    // view.
    return title;
  }
}
