/*
 * Binds a header screen with a logo, header, sub-header and primary button inside a content
 * container under a NestedScrollView root. bind looks up all five views with ViewFinder, requires
 * every one, and passes them to the private constructor. Only primaryButton is exposed as a public
 * field, alongside getRootView().
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ContentHeaderBinding {
  private final NestedScrollView rootView;

  private ConstraintLayout content;

  private NetflixTextView header;

  private NetflixImageView logo;

  public final NetflixTextButton primaryButton;

  private NetflixTextView subHeader;

  private ContentHeaderBinding(NestedScrollView rootView,
      ConstraintLayout content, NetflixTextView header,
      NetflixImageView logo, NetflixTextButton primaryButton,
      NetflixTextView subHeader) {
    this.rootView = rootView;
    this.content = content;
    this.header = header;
    this.logo = logo;
    this.primaryButton = primaryButton;
    this.subHeader = subHeader;
  }

  public final NestedScrollView getRootView() {
    return rootView;
  }

  /**
   * ViewFinder skips the root itself, so content must be a descendant of the root. If the root
   * view carried the id content, this lookup would still return null and bind would throw.
   */
  public static ContentHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewFinder.findView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = ViewFinder.findView(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logo;
      NetflixImageView logo = ViewFinder.findView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewFinder.findView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewFinder.findView(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // The root type is unchecked until here, so a root of another type passes every lookup and
      // then fails with ClassCastException.
      return new ContentHeaderBinding((NestedScrollView) rootView, content, header, logo,
          primaryButton, subHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
