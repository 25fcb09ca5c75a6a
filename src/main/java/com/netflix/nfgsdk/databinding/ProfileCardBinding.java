/*
 * Binds a profile card. The required profile child is bound through ProfileViewBinding.bind, which
 * gives a nested binding, and the required title and the optional subtitle and separator are
 * looked up around it. A missing profile or title raises an exception with that view's resource
 * name, and a missing optional view is stored as null. getProfileInfo and getFocusView return the
 * nested binding and the title.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileCardBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProfileViewBinding builder;

  /**
   * Has no NonNull mark because bind stores the subtitle lookup unchecked.
   */
  private NetflixTextView subtitle;

  @NonNull
  public final NetflixTextView title;

  /**
   * May be null for the same reason as the subtitle.
   */
  private Guideline separator;

  private ProfileCardBinding(@NonNull NestedScrollView rootView,
      @NonNull ProfileViewBinding builder, NetflixTextView subtitle,
      @NonNull NetflixTextView title, Guideline separator) {
    this.rootView = rootView;
    this.builder = builder;
    this.subtitle = subtitle;
    this.title = title;
    this.separator = separator;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileCardBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      // Kept as a plain View because it is only handed to the nested bind, which does its own
      // lookups.
      View profile = ViewLookup.findChildViewById(rootView, id = R.id.profile);
      if (profile == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before the title is
      // checked, so a broken profile is reported ahead of a missing title.
      ProfileViewBinding builder = ProfileViewBinding.bind(profile);
      // Subtitle and separator are optional in this layout.
      NetflixTextView subtitle = (NetflixTextView) ViewLookup.findChildViewById(rootView, R.id.profile_card_subtitle);
      // The subtitle lookup above did not touch id, so a missing title is still reported correctly
      // as profile_card_title.
      NetflixTextView title = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.profile_card_title);
      if (title == null) {
        break missingId;
      }
      Guideline separator = (Guideline) ViewLookup.findChildViewById(rootView, R.id.separator);
      return new ProfileCardBinding((NestedScrollView) rootView, builder, subtitle, title,
          separator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the interstitial's profile card reads these views by.
  @NonNull
  public ProfileViewBinding getProfileInfo() {
    // Same object as the public builder field.
    return builder;
  }

  /** The view announced when the card is shown. */
  @NonNull
  public NetflixTextView getFocusView() {
    // Returns the same object as the public title field.
    return title;
  }
}
