/*
 * Binds the header layout, whose root is a NestedScrollView, to its content layout, header and
 * sub-header texts, logo and three buttons. bind checks the seven children in a fixed order and
 * stops at the first one that is missing. It throws with that view's resource name and builds the
 * binding only when all seven are present. The header, the sub-header and the three buttons are
 * public; the root, the scroll view, the content layout and the logo stay private.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class HeaderViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Holds the same object as rootView, because bind casts the root itself rather than looking up a
   * child.
   */
  @NonNull
  private NestedScrollView scrollView;

  @NonNull
  private ConstraintLayout contentLayout;

  @NonNull
  public final NetflixTextView header;

  @NonNull
  private NetflixImageView logo;

  @NonNull
  public final NetflixTextButton primaryButton;

  @NonNull
  public final NetflixTextButton secondaryButton;

  @NonNull
  public final NetflixTextButton signOutButton;

  @NonNull
  public final NetflixTextView subHeader;

  /**
   * The parameter order differs from the field order: signOutButton comes before subHeader and
   * secondaryButton comes last. A caller must follow this list, and since all three buttons share
   * a type, a swap would still compile.
   */
  private HeaderViewBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView,
      @NonNull ConstraintLayout contentLayout, @NonNull NetflixTextView header,
      @NonNull NetflixImageView logo, @NonNull NetflixTextButton primaryButton,
      @NonNull NetflixTextButton signOutButton, @NonNull NetflixTextView subHeader,
      @NonNull NetflixTextButton secondaryButton) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.signOutButton = signOutButton;
    this.subHeader = subHeader;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // instead of the missing-view exception.
    NestedScrollView scrollView = (NestedScrollView) rootView;
    // Every lookup below assigns its ID here before the null check, so a break always leaves the
    // ID of the view that was missing.
    int id;
    missingId:
    {
      ConstraintLayout contentLayout = (ConstraintLayout) ViewLookup.findChildViewById(rootView, id = R.id.content);
      if (contentLayout == null) {
        break missingId;
      }
      NetflixTextView header = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.header);
      if (header == null) {
        break missingId;
      }
      NetflixImageView logo = (NetflixImageView) ViewLookup.findChildViewById(rootView, id = R.id.logo);
      if (logo == null) {
        break missingId;
      }
      NetflixTextButton primaryButton = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.primary_button);
      if (primaryButton == null) {
        break missingId;
      }
      NetflixTextButton secondaryButton = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.secondary_button);
      if (secondaryButton == null) {
        break missingId;
      }
      NetflixTextButton signOutButton = (NetflixTextButton) ViewLookup.findChildViewById(rootView, id = R.id.signOut);
      if (signOutButton == null) {
        break missingId;
      }
      NetflixTextView subHeader = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.sub_header);
      if (subHeader != null) {
        // The root is passed twice, as rootView and as scrollView, and secondaryButton goes last
        // to match the constructor.
        return new HeaderViewBinding((NestedScrollView) rootView, scrollView, contentLayout, header,
            logo, primaryButton, signOutButton, subHeader, secondaryButton);
      }
    }
    // For example, if all but the sub-header are found, id was last set to sub_header and that
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
