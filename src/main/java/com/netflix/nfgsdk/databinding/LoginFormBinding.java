/*
 * Binds the full login form under a ConstraintLayout root: email and password inputs with their
 * holders and inline errors, a country picker, consents, header texts and action buttons. bind
 * looks up twenty views in declaration order through ViewFinder, stops at the first missing one
 * and throws a NullPointerException with its resource name. Only when all are present does it cast
 * the root and call the private constructor. LoginStatusBinding calls this bind on its login_form
 * child, so a failure here also stops binding of the status screen.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.auth.login.phone.CountryFlagPicker;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

/**
 * Every field is non-null once bind returns, since each lookup is required and the root is cast
 * from the argument.
 */
public final class LoginFormBinding {
  private final ConstraintLayout rootView;

  public final NetflixImageView backButton;

  public final LinearLayout consents;

  /**
   * The found view must be a CountryFlagPicker or a subclass, or the assignment in bind fails with
   * ClassCastException.
   */
  public final CountryFlagPicker countryPicker;

  public final LinearLayout emailHolder;

  public final NetflixTextView emailInlineError;

  public final NetflixTextView footer;

  public final NetflixTextView header;

  public final NetflixTextButton loginActionButton;

  public final NetflixTextButton loginActionHelp;

  public final TextInputEditText loginEmail;

  public final TextInputEditText loginPassword;

  private ImageView logo;

  public final LinearLayout passwordHolder;

  public final NetflixTextView passwordInlineError;

  public final TextInputLayout passwordTextInputLayout;

  public final NetflixTextButton privacy;

  public final NetflixTextButton showPassword;

  public final NetflixTextView subHeader;

  private Space topSpacer;

  public final TextInputLayout usernameTextInputLayout;

  private LoginFormBinding(ConstraintLayout rootView,
      NetflixImageView backButton, LinearLayout consents,
      CountryFlagPicker countryPicker, LinearLayout emailHolder,
      NetflixTextView emailInlineError, NetflixTextView footer,
      NetflixTextView header, NetflixTextButton loginActionButton,
      NetflixTextButton loginActionHelp, TextInputEditText loginEmail,
      TextInputEditText loginPassword, ImageView logo,
      LinearLayout passwordHolder, NetflixTextView passwordInlineError,
      TextInputLayout passwordTextInputLayout, NetflixTextButton privacy,
      NetflixTextButton showPassword, NetflixTextView subHeader,
      Space topSpacer, TextInputLayout usernameTextInputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.consents = consents;
    this.countryPicker = countryPicker;
    this.emailHolder = emailHolder;
    this.emailInlineError = emailInlineError;
    this.footer = footer;
    this.header = header;
    this.loginActionButton = loginActionButton;
    this.loginActionHelp = loginActionHelp;
    this.loginEmail = loginEmail;
    this.loginPassword = loginPassword;
    this.logo = logo;
    this.passwordHolder = passwordHolder;
    this.passwordInlineError = passwordInlineError;
    this.passwordTextInputLayout = passwordTextInputLayout;
    this.privacy = privacy;
    this.showPassword = showPassword;
    this.subHeader = subHeader;
    this.topSpacer = topSpacer;
    this.usernameTextInputLayout = usernameTextInputLayout;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Each step assigns id before its lookup so that a break leaves id naming the view that failed.
   * Moving a lookup above its id assignment would make the message name the previous view instead.
   */
  public static LoginFormBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      NetflixImageView backButton = ViewFinder.findView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.consents;
      LinearLayout consents = ViewFinder.findView(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.country_picker;
      CountryFlagPicker countryPicker = ViewFinder.findView(rootView, id);
      if (countryPicker == null) {
        break missingId;
      }

      id = R.id.email_holder;
      LinearLayout emailHolder = ViewFinder.findView(rootView, id);
      if (emailHolder == null) {
        break missingId;
      }

      id = R.id.email_inline_error;
      NetflixTextView emailInlineError = ViewFinder.findView(rootView, id);
      if (emailInlineError == null) {
        break missingId;
      }

      id = R.id.footer;
      NetflixTextView footer = ViewFinder.findView(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      NetflixTextView header = ViewFinder.findView(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The resource id login_action_btn maps to the loginActionButton field; the names differ, so
      // a rename on either side has to keep this pairing.
      id = R.id.login_action_btn;
      NetflixTextButton loginActionButton = ViewFinder.findView(rootView, id);
      if (loginActionButton == null) {
        break missingId;
      }

      id = R.id.login_action_help;
      NetflixTextButton loginActionHelp = ViewFinder.findView(rootView, id);
      if (loginActionHelp == null) {
        break missingId;
      }

      // The two input fields are TextInputEditText; their wrapping TextInputLayout views are
      // looked up separately below as password_text_input_layout and username_text_input_layout.
      id = R.id.login_email;
      TextInputEditText loginEmail = ViewFinder.findView(rootView, id);
      if (loginEmail == null) {
        break missingId;
      }

      id = R.id.login_password;
      TextInputEditText loginPassword = ViewFinder.findView(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      // logo is typed as a plain ImageView, so any ImageView subclass under this id is accepted.
      id = R.id.logo;
      ImageView logo = ViewFinder.findView(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_holder;
      LinearLayout passwordHolder = ViewFinder.findView(rootView, id);
      if (passwordHolder == null) {
        break missingId;
      }

      id = R.id.password_inline_error;
      NetflixTextView passwordInlineError = ViewFinder.findView(rootView, id);
      if (passwordInlineError == null) {
        break missingId;
      }

      id = R.id.password_text_input_layout;
      TextInputLayout passwordTextInputLayout = ViewFinder.findView(rootView, id);
      if (passwordTextInputLayout == null) {
        break missingId;
      }

      id = R.id.privacy;
      NetflixTextButton privacy = ViewFinder.findView(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.show_password;
      NetflixTextButton showPassword = ViewFinder.findView(rootView, id);
      if (showPassword == null) {
        break missingId;
      }

      id = R.id.sub_header;
      NetflixTextView subHeader = ViewFinder.findView(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      // Even the Space spacer is required; a layout without top_spacer makes bind throw.
      id = R.id.top_spacer;
      Space topSpacer = ViewFinder.findView(rootView, id);
      if (topSpacer == null) {
        break missingId;
      }

      // This is the last required check. With every earlier view present but this one missing, the
      // message names username_text_input_layout.
      id = R.id.username_text_input_layout;
      TextInputLayout usernameTextInputLayout = ViewFinder.findView(rootView, id);
      if (usernameTextInputLayout == null) {
        break missingId;
      }

      // The root cast is the final step, so a root that is not a ConstraintLayout is only reported
      // after all twenty views were found.
      return new LoginFormBinding((ConstraintLayout) rootView, backButton, consents,
          countryPicker, emailHolder, emailInlineError, footer, header, loginActionButton,
          loginActionHelp, loginEmail, loginPassword, logo, passwordHolder, passwordInlineError,
          passwordTextInputLayout, privacy, showPassword, subHeader, topSpacer,
          usernameTextInputLayout);
    }
    // Control reaches here only via break missingId; getResourceName turns the integer id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
