/*
 * Binds one inflated profile card. bind finds the avatar image and the name text under the given
 * root and throws, naming the first missing id. Otherwise it wraps both views with the root, which
 * must be a ConstraintLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfileItemBinding {
  @NonNull 
  private final ConstraintLayout root;

  @NonNull 
  public final NetflixImageView avatar;

  @NonNull 
  public final NetflixTextView profileName;

  private ProfileItemBinding(@NonNull ConstraintLayout rootView, @NonNull NetflixImageView avatar,
      @NonNull NetflixTextView profileName) {
    this.root = rootView;
    this.avatar = avatar;
    this.profileName = profileName;
  }

  /**
   * The avatar is checked before the name, so if both are missing, the avatar's id is the one
   * reported.
   */
  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.avatar;
      NetflixImageView avatar = (NetflixImageView) ViewFinder.findChildView(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.profile_name;
      NetflixTextView profileName = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root is cast only after both children are found, so a root of another type fails here
      // with ClassCastException rather than with the missing-view error.
      return new ProfileItemBinding((ConstraintLayout) rootView, avatar, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
