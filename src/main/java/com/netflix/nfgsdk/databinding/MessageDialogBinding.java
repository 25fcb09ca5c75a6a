/*
 * Binds a two-button message dialog under a ConstraintLayout root: a title, message text, primary
 * and secondary action buttons and a center Guideline. bind requires each of the five views, casts
 * the root partway through, and passes it as both rootView and rootLayout to the private
 * constructor.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class MessageDialogBinding {
  private final ConstraintLayout rootView;

  private Guideline centerGuideline;

  public final TextView messageTextView;

  public final NetflixTextButton primaryActionButton;

  private ConstraintLayout rootLayout;

  public final NetflixTextButton secondaryActionButton;

  public final TextView titleTextView;

  private MessageDialogBinding(ConstraintLayout rootView,
      Guideline centerGuideline, TextView messageTextView,
      NetflixTextButton primaryActionButton,
      ConstraintLayout rootLayout, NetflixTextButton secondaryActionButton,
      TextView titleTextView) {
    this.rootView = rootView;
    this.centerGuideline = centerGuideline;
    this.messageTextView = messageTextView;
    this.primaryActionButton = primaryActionButton;
    this.rootLayout = rootLayout;
    this.secondaryActionButton = secondaryActionButton;
    this.titleTextView = titleTextView;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * The resource ids here are camel-case, such as messageTextView, unlike the snake-case ids of
   * the other bindings, so layouts must declare them exactly this way.
   */
  public static MessageDialogBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.centerGuideline;
      // A Guideline is a View subclass, so ViewFinder returns it like any other view.
      Guideline centerGuideline = ViewFinder.findView(rootView, id);
      if (centerGuideline == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = ViewFinder.findView(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.primaryActionButton;
      NetflixTextButton primaryActionButton = ViewFinder.findView(rootView, id);
      if (primaryActionButton == null) {
        break missingId;
      }

      // The cast sits between required checks, so a root of the wrong type throws
      // ClassCastException before secondaryActionButton and titleTextView are looked up, and their
      // missing-id message is never produced.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.secondaryActionButton;
      NetflixTextButton secondaryActionButton = ViewFinder.findView(rootView, id);
      if (secondaryActionButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewFinder.findView(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // rootLayout is passed twice, so getRootView() and the rootLayout field refer to one object.
      return new MessageDialogBinding(rootLayout, centerGuideline, messageTextView,
          primaryActionButton, rootLayout, secondaryActionButton, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
