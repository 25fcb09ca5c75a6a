/*
 * Binds the profiles screen, whose root is a NestedScrollView holding a ConstraintLayout and a
 * Flow helper. bind looks up the required children by id and throws, naming the first one missing.
 * The root is stored both as the private root and as scrollView. getProfilesContainer hands out
 * the ConstraintLayout, which also holds the flow.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ProfilesBinding {
  @NonNull 
  private final NestedScrollView root;

  @NonNull 
  public final ConstraintLayout constraintLayout;

  @NonNull 
  private NestedScrollView scrollView;

  @NonNull 
  public final Flow profilesFlow;

  @NonNull 
  private NetflixTextView textView2;

  private ProfilesBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull NestedScrollView scrollView,
      @NonNull Flow profilesFlow, @NonNull NetflixTextView textView2) {
    this.root = rootView;
    this.constraintLayout = constraintLayout;
    this.scrollView = scrollView;
    this.profilesFlow = profilesFlow;
    this.textView2 = textView2;
  }

  @NonNull
  public final NestedScrollView getRoot() {
    return root;
  }

  @NonNull
  public static ProfilesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup id differs from the field name: the ConstraintLayout is found under
      // constraintLayoutRoot.
      id = R.id.constraintLayoutRoot;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewFinder.findChildView(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // The root is cast before the flow lookup, so a root of the wrong type throws
      // ClassCastException even when later views are also missing.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.profilesFlow;
      Flow profilesFlow = (Flow) ViewFinder.findChildView(rootView, id);
      if (profilesFlow == null) {
        break missingId;
      }

      id = R.id.textView2;
      NetflixTextView textView2 = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // The root cast here repeats the earlier one, so it cannot fail at this point; root and
      // scrollView end up as one object.
      return new ProfilesBinding((NestedScrollView) rootView, constraintLayout, scrollView,
          profilesFlow, textView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The ConstraintLayout the profile cards are added to (the flow's parent). */
  @NonNull
  public ConstraintLayout getProfilesContainer() {
    // Returns the same object as the public constraintLayout field.
    return constraintLayout;
  }
}
