/*
 * Inflates the external web page layout and exposes its web view, view flipper and toolbar.
 * inflate builds the tree with no parent, checks each required child by id, and throws naming the
 * first missing one. The root LinearLayout is kept twice: as the private root returned by getRoot
 * and as the public rootLayout.
 */
package com.netflix.nfgsdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.netflix.mediaclient.ui.widget.SafeViewFlipper;
import com.netflix.nfgsdk.R;

public final class ExternalWebBinding {
  @NonNull 
  private final LinearLayout root;

  @NonNull 
  private ImageView centeredLogo;

  @NonNull 
  public final LinearLayout rootLayout;

  @NonNull 
  public final WebView externalWebView;

  @NonNull 
  public final SafeViewFlipper flipper;

  @NonNull 
  public final Toolbar webToolbar;

  private ExternalWebBinding(@NonNull LinearLayout rootView, @NonNull ImageView centeredLogo,
      @NonNull LinearLayout rootLayout, @NonNull WebView externalWebView,
      @NonNull SafeViewFlipper flipper, @NonNull Toolbar webToolbar) {
    this.root = rootView;
    this.centeredLogo = centeredLogo;
    this.rootLayout = rootLayout;
    this.externalWebView = externalWebView;
    this.flipper = flipper;
    this.webToolbar = webToolbar;
  }

  @NonNull
  public final LinearLayout getRoot() {
    return root;
  }

  /** The page's web view ({@link #externalWebView}). */
  @NonNull
  public final WebView getWebView() {
    return externalWebView;
  }

  @NonNull
  public static ExternalWebBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters from the XML are applied to the root, so whatever
    // later attaches getRoot() has to size it.
    View rootView = inflater.inflate(R.layout.external_web, null, false);
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.centered_logo;
      ImageView centeredLogo = (ImageView) ViewFinder.findChildView(rootView, id);
      if (centeredLogo == null) {
        break missingId;
      }

      // The root is taken as rootLayout before the remaining lookups. A different root type fails
      // this cast with ClassCastException before any later child is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.externalWebView;
      WebView externalWebView = (WebView) ViewFinder.findChildView(rootView, id);
      if (externalWebView == null) {
        break missingId;
      }

      id = R.id.flipper;
      SafeViewFlipper flipper = (SafeViewFlipper) ViewFinder.findChildView(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.web_toolbar;
      Toolbar webToolbar = (Toolbar) ViewFinder.findChildView(rootView, id);
      if (webToolbar == null) {
        break missingId;
      }

      // rootLayout fills both the root and the rootLayout parameters, so getRoot() and the public
      // field refer to the same view.
      return new ExternalWebBinding(rootLayout, centeredLogo, rootLayout,
          externalWebView, flipper, webToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
