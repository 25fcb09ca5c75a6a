/*
 * Inflates the handle creation screen and holds its views. inflate checks every required view by
 * id in a fixed order and throws, naming the first one missing. The button container and the
 * loading view may be absent; they are then stored as null. Besides the public fields, a set of
 * getters returns the same view objects under other names, so both paths reach identical
 * instances.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.netflix.mediaclient.ui.widget.NetflixImageView;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class IdentityFragmentBinding {
  @NonNull 
  private final ConstraintLayout root;

  @NonNull 
  public final NetflixTextButton handleCreationButton;

  /**
   * Null when the inflated layout has no view with this id, because inflate does not require it.
   */
  @Nullable 
  private FrameLayout handleCreationButtonContainer;

  @NonNull 
  public final NetflixTextView handleDesc;

  @NonNull 
  public final LinearLayout handleEntryContainer;

  @NonNull 
  public final NetflixTextView handleHelperText;

  @NonNull 
  private LinearLayout handleHelperTextContainer;

  @NonNull 
  private NetflixImageView handleImage;

  @NonNull 
  public final TextInputEditText handleInputField;

  @NonNull 
  public final NetflixTextView handleTextCounter;

  @NonNull 
  public final TextInputLayout handleTextInputLayout;

  @NonNull 
  public final NetflixTextView handleTitle;

  @NonNull 
  public final Toolbar handleToolbar;

  @NonNull 
  public final NetflixTextButton learnMoreButton;

  @NonNull 
  public final ProgressBar loadingIndicator;

  /**
   * Null when the layout lacks this id. Anything reading it directly or through getSubmitProgress
   * must allow for null.
   */
  @Nullable 
  public final ProgressBar loadingView;

  @NonNull 
  public final ScrollView scrollView;

  @NonNull 
  public final AppCompatImageButton suggestHandleButton;

  /**
   * Only handleCreationButtonContainer and loadingView may be null here, because inflate verifies
   * every other view first.
   */
  private IdentityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull NetflixTextButton handleCreationButton,
      @Nullable FrameLayout handleCreationButtonContainer, @NonNull NetflixTextView handleDesc,
      @NonNull LinearLayout handleEntryContainer, @NonNull NetflixTextView handleHelperText,
      @NonNull LinearLayout handleHelperTextContainer, @NonNull NetflixImageView handleImage,
      @NonNull TextInputEditText handleInputField, @NonNull NetflixTextView handleTextCounter,
      @NonNull TextInputLayout handleTextInputLayout, @NonNull NetflixTextView handleTitle,
      @NonNull Toolbar handleToolbar, @NonNull NetflixTextButton learnMoreButton,
      @NonNull ProgressBar loadingIndicator, @Nullable ProgressBar loadingView,
      @NonNull ScrollView scrollView, @NonNull AppCompatImageButton suggestHandleButton) {
    this.root = rootView;
    this.handleCreationButton = handleCreationButton;
    this.handleCreationButtonContainer = handleCreationButtonContainer;
    this.handleDesc = handleDesc;
    this.handleEntryContainer = handleEntryContainer;
    this.handleHelperText = handleHelperText;
    this.handleHelperTextContainer = handleHelperTextContainer;
    this.handleImage = handleImage;
    this.handleInputField = handleInputField;
    this.handleTextCounter = handleTextCounter;
    this.handleTextInputLayout = handleTextInputLayout;
    this.handleTitle = handleTitle;
    this.handleToolbar = handleToolbar;
    this.learnMoreButton = learnMoreButton;
    this.loadingIndicator = loadingIndicator;
    this.loadingView = loadingView;
    this.scrollView = scrollView;
    this.suggestHandleButton = suggestHandleButton;
  }

  @NonNull
  public final ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IdentityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // The tree is not attached to parent. parent only supplies the root's layout parameters, and
    // the caller adds getRoot() itself.
    View rootView = inflater.inflate(R.layout.identity_fragment, parent, false);
    // Leaves the block with the id of the first required view that is missing;
    // the button container and the loading view are optional.
    int id;
    missingId: {
      // Order matters only for which id gets reported: the first failed lookup sets id and breaks
      // out, skipping all later lookups.
      id = R.id.handle_creation_button;
      NetflixTextButton handleCreationButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (handleCreationButton == null) {
        break missingId;
      }

      // This lookup passes the id directly instead of through id and has no null check. A missing
      // container therefore neither breaks out nor changes the id that would be reported.
      FrameLayout handleCreationButtonContainer = (FrameLayout) ViewFinder.findChildView(rootView, R.id.handle_creation_button_container);

      id = R.id.handle_desc;
      NetflixTextView handleDesc = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (handleDesc == null) {
        break missingId;
      }

      id = R.id.handle_entry_container;
      LinearLayout handleEntryContainer = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (handleEntryContainer == null) {
        break missingId;
      }

      id = R.id.handle_helper_text;
      NetflixTextView handleHelperText = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (handleHelperText == null) {
        break missingId;
      }

      id = R.id.handle_helper_text_container;
      LinearLayout handleHelperTextContainer = (LinearLayout) ViewFinder.findChildView(rootView, id);
      if (handleHelperTextContainer == null) {
        break missingId;
      }

      id = R.id.handle_image;
      NetflixImageView handleImage = (NetflixImageView) ViewFinder.findChildView(rootView, id);
      if (handleImage == null) {
        break missingId;
      }

      id = R.id.handle_input_field;
      TextInputEditText handleInputField = (TextInputEditText) ViewFinder.findChildView(rootView, id);
      if (handleInputField == null) {
        break missingId;
      }

      id = R.id.handle_text_counter;
      NetflixTextView handleTextCounter = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (handleTextCounter == null) {
        break missingId;
      }

      id = R.id.handle_text_input_layout;
      TextInputLayout handleTextInputLayout = (TextInputLayout) ViewFinder.findChildView(rootView, id);
      if (handleTextInputLayout == null) {
        break missingId;
      }

      id = R.id.handle_title;
      NetflixTextView handleTitle = (NetflixTextView) ViewFinder.findChildView(rootView, id);
      if (handleTitle == null) {
        break missingId;
      }

      id = R.id.handle_toolbar;
      Toolbar handleToolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
      if (handleToolbar == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      NetflixTextButton learnMoreButton = (NetflixTextButton) ViewFinder.findChildView(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = (ProgressBar) ViewFinder.findChildView(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // This view is optional like the container: a null result is kept and passed to the
      // constructor as is.
      ProgressBar loadingView = (ProgressBar) ViewFinder.findChildView(rootView, R.id.loading_view);

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewFinder.findChildView(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.suggest_handle_button;
      AppCompatImageButton suggestHandleButton = (AppCompatImageButton) ViewFinder.findChildView(rootView, id);
      if (suggestHandleButton == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root of the wrong type shows up as
      // ClassCastException only once every required child has been found.
      return new IdentityFragmentBinding((ConstraintLayout) rootView, handleCreationButton,
          handleCreationButtonContainer, handleDesc, handleEntryContainer, handleHelperText,
          handleHelperTextContainer, handleImage, handleInputField, handleTextCounter,
          handleTextInputLayout, handleTitle, handleToolbar, learnMoreButton, loadingIndicator,
          loadingView, scrollView, suggestHandleButton);
    }
    // id always names a required view here, never an optional one, because only the required
    // lookups assign id before a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the handle screen reads these views by.
  @NonNull
  public NetflixTextButton getSubmitButton() {
    // Returns the same object as the public handleCreationButton field, so listeners or state set
    // through either one are shared.
    return handleCreationButton;
  }

  // The optional loading view beside the submit button (the layout here always has it).
  public ProgressBar getSubmitProgress() {
    // Unlike the other getters, this carries no @NonNull, matching the @Nullable field it returns.
    return loadingView;
  }

  @NonNull
  public NetflixTextView getDescriptionText() {
    // Returns the public handleDesc field under the description name.
    return handleDesc;
  }

  @NonNull
  public LinearLayout getInputBackground() {
    // Returns handleEntryContainer, the LinearLayout itself, so changes made to the "background"
    // apply to that whole container.
    return handleEntryContainer;
  }

  @NonNull
  public NetflixTextView getStatusText() {
    // The status text is the helper text view itself. Its container stays private and has no
    // getter.
    return handleHelperText;
  }

  @NonNull
  public TextInputEditText getHandleInput() {
    // Returns the TextInputEditText for reading or setting the typed handle. It is a different
    // view from the TextInputLayout returned by getHandleInputLayout.
    return handleInputField;
  }

  @NonNull
  public NetflixTextView getCounterText() {
    // The counter is the separate handleTextCounter view held in this binding.
    return handleTextCounter;
  }

  @NonNull
  public TextInputLayout getHandleInputLayout() {
    // Returns the TextInputLayout that wraps the input. It is a different object from the
    // TextInputEditText returned by getHandleInput.
    return handleTextInputLayout;
  }

  @NonNull
  public NetflixTextView getTitleText() {
    // Returns the public handleTitle field under the title name.
    return handleTitle;
  }

  /**
   * Returns the public handleToolbar field.
   */
  @NonNull
  public Toolbar getToolbar() {
    return handleToolbar;
  }

  @NonNull
  public ProgressBar getProgressBar() {
    // Returns the required loadingIndicator, which is distinct from the optional loadingView
    // returned by getSubmitProgress.
    return loadingIndicator;
  }

  @NonNull
  public AppCompatImageButton getSuggestButton() {
    // The suggest button is an AppCompatImageButton, so it shows an image rather than button text.
    return suggestHandleButton;
  }
}
