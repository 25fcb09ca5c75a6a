/*
 * Binds the profile view: bind finds the avatar image and then the name text under the given root,
 * and wraps both with the root. The name is looked up only after the avatar is found.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/** The profile view nested in the interstitial's profile card: the avatar and the name. */
public final class ProfileViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NetflixImageView avatarImage;

  @NonNull
  public final NetflixTextView nameText;

  private ProfileViewBinding(@NonNull View rootView, @NonNull NetflixImageView avatarImage,
      @NonNull NetflixTextView nameText) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileViewBinding bind(@NonNull View rootView) {
    int id = R.id.profile_avatar_image;
    NetflixImageView avatarImage = ViewLookup.findChildViewById(rootView, id);
    if (avatarImage != null) {
      // id always holds the ID being looked up, so the message names the view that failed. For
      // example, if the avatar is found but the name is not, id is already profile_name_text here,
      // and that name is reported.
      id = R.id.profile_name_text;
      NetflixTextView nameText = ViewLookup.findChildViewById(rootView, id);
      if (nameText != null) {
        return new ProfileViewBinding(rootView, avatarImage, nameText);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
