/*
 * Holds the four child views of the sdk_error_fragment layout and its root ConstraintLayout. The
 * only way to get an instance is bind, which looks up the views in order (title, message, primary
 * button, secondary button) and builds the binding only when all four are found. getRoot then
 * hands back the root the caller attaches.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.netflix.nfgsdk.R;

/** The views of sdk_error_fragment: its title, message and the two buttons. */
public final class SdkErrorFragmentBinding {
  /**
   * Set once by the private constructor and returned by getRoot; it is the view bind was given,
   * cast to ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final TextView titleView;

  public final TextView messageView;

  public final Button primaryButton;

  public final Button secondaryButton;

  private SdkErrorFragmentBinding(ConstraintLayout rootView, TextView titleView, TextView messageView,
      Button primaryButton, Button secondaryButton) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.messageView = messageView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Throws NullPointerException naming the first view the layout lacks. */
  public static SdkErrorFragmentBinding bind(View rootView) {
    // id always holds the id currently being looked up, so when a lookup fails the code falls
    // through with that id. For example, a missing message view leaves id at R.id.message_view for
    // the error.
    int id = R.id.title_view;
    TextView titleView = ViewFinder.findView(rootView, id);
    if (titleView != null) {
      id = R.id.message_view;
      TextView messageView = ViewFinder.findView(rootView, id);
      if (messageView != null) {
        id = R.id.primary_button;
        Button primaryButton = ViewFinder.findView(rootView, id);
        if (primaryButton != null) {
          id = R.id.secondary_button;
          Button secondaryButton = ViewFinder.findView(rootView, id);
          if (secondaryButton != null) {
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException here, even when all four views exist.
            return new SdkErrorFragmentBinding((ConstraintLayout) rootView, titleView, messageView,
                primaryButton, secondaryButton);
          }
        }
      }
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
