/*
 * Binds a status screen under a FrameLayout root that holds an embedded login form, a status group
 * and a status message. bind first binds the login_form child through LoginFormBinding.bind, then
 * requires the two status views. It stores the cast root as both rootView and rootLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class LoginStatusBinding {
  private final FrameLayout rootView;

  public final LoginFormBinding loginForm;

  public final LinearLayout loginStatusGroup;

  public final NetflixTextView loginStatusMessage;

  private FrameLayout rootLayout;

  private LoginStatusBinding(FrameLayout rootView,
      LoginFormBinding loginForm, LinearLayout loginStatusGroup,
      NetflixTextView loginStatusMessage, FrameLayout rootLayout) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.loginStatusGroup = loginStatusGroup;
    this.loginStatusMessage = loginStatusMessage;
    this.rootLayout = rootLayout;
  }

  public final FrameLayout getRootView() {
    return rootView;
  }

  /**
   * Same instance as getRootView(); both return the field set from the cast root.
   */
  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  public static LoginStatusBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.login_form;
      View loginForm = ViewFinder.findView(rootView, id);
      if (loginForm == null) {
        break missingId;
      }
      // Runs before the status views are checked, so a view missing inside the form throws with
      // the form's missing id even if login_status_group is also absent. The form bind also casts
      // this child to ConstraintLayout.
      LoginFormBinding binding_loginForm = LoginFormBinding.bind(loginForm);

      id = R.id.login_status_group;
      LinearLayout loginStatusGroup = ViewFinder.findView(rootView, id);
      if (loginStatusGroup == null) {
        break missingId;
      }

      id = R.id.login_status_message;
      NetflixTextView loginStatusMessage = ViewFinder.findView(rootView, id);
      if (loginStatusMessage == null) {
        break missingId;
      }

      // The root is cast only after the form and both status views were found.
      FrameLayout rootLayout = (FrameLayout) rootView;
      return new LoginStatusBinding(rootLayout, binding_loginForm, loginStatusGroup,
          loginStatusMessage, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
