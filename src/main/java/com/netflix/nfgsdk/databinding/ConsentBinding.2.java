/*
 * Binds the checkbox, divider and text of a consent row whose root is a ConstraintLayout. bind
 * finds all three under the root through ViewFinder and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.netflix.mediaclient.ui.widget.NetflixTextView;
import com.netflix.nfgsdk.R;

public final class ConsentBinding {
  private final ConstraintLayout rootView;

  public final MaterialCheckBox consentCheckbox;

  private View consentDivider;

  public final NetflixTextView consentText;

  private ConsentBinding(ConstraintLayout rootView,
      MaterialCheckBox consentCheckbox, View consentDivider,
      NetflixTextView consentText) {
    this.rootView = rootView;
    this.consentCheckbox = consentCheckbox;
    this.consentDivider = consentDivider;
    this.consentText = consentText;
  }

  public final ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * The order of the checks decides the error. With both consent_divider and consent_text absent,
   * the block breaks at the divider, so only it is named. The root cast runs last and throws
   * ClassCastException if the root is not a ConstraintLayout.
   */
  public static ConsentBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.consent_checkbox;
      MaterialCheckBox consentCheckbox = ViewFinder.findView(rootView, id);
      if (consentCheckbox == null) {
        break missingId;
      }

      id = R.id.consent_divider;
      View consentDivider = ViewFinder.findView(rootView, id);
      if (consentDivider == null) {
        break missingId;
      }

      id = R.id.consent_text;
      NetflixTextView consentText = ViewFinder.findView(rootView, id);
      if (consentText == null) {
        break missingId;
      }

      return new ConsentBinding((ConstraintLayout) rootView, consentCheckbox, consentDivider,
          consentText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
