package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Views of the login status screen: a nested login form, a status group and a status message, all
 * required.
 */
public final class LoginStatusBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoginFormBinding loginForm;

  @NonNull
  public final LinearLayout statusGroup;

  @NonNull
  public final NetflixTextView statusMessage;

  private LoginStatusBinding(@NonNull FrameLayout rootView, @NonNull LoginFormBinding loginForm,
      @NonNull LinearLayout statusGroup, @NonNull NetflixTextView statusMessage) {
    this.rootView = rootView;
    this.loginForm = loginForm;
    this.statusGroup = statusGroup;
    this.statusMessage = statusMessage;
  }

  @NonNull
  public final FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId:
    {
      View loginForm = ViewLookup.findChildViewById(rootView, id = R.id.login_form);
      if (loginForm == null) {
        break missingId;
      }
      // The nested bind checks the form's own children, so a child missing there is reported by
      // its own id rather than login_form, before the status views are looked up.
      LoginFormBinding loginFormBinding = LoginFormBinding.bind(loginForm);
      LinearLayout statusGroup = (LinearLayout) ViewLookup.findChildViewById(rootView, id = R.id.login_status_group);
      if (statusGroup == null) {
        break missingId;
      }
      NetflixTextView statusMessage = (NetflixTextView) ViewLookup.findChildViewById(rootView, id = R.id.login_status_message);
      if (statusMessage != null) {
        return new LoginStatusBinding((FrameLayout) rootView, loginFormBinding, statusGroup, statusMessage);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
