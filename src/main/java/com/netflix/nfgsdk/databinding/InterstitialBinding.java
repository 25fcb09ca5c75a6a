/*
 * Binds a paged interstitial card under a CardView root: a ViewPager2 with its TabLayout, plus
 * back, close, done and primary buttons. bind requires all six views, looks them up through
 * ViewFinder in declaration order, and throws a NullPointerException naming the first missing id.
 * The getters at the end return the same objects as the public fields under other names, so either
 * form reaches the same view.
 */
package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.widget.ImageButton;

import androidx.cardview.widget.CardView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.netflix.mediaclient.ui.widget.NetflixTextButton;
import com.netflix.nfgsdk.R;

public final class InterstitialBinding {
  private final CardView rootView;

  public final NetflixTextButton backButton;

  public final ImageButton closeButton;

  public final NetflixTextButton doneButton;

  public final ViewPager2 interstitialPager;

  public final TabLayout interstitialTabLayout;

  public final NetflixTextButton primaryButton;

  private InterstitialBinding(CardView rootView, NetflixTextButton backButton,
      ImageButton closeButton, NetflixTextButton doneButton,
      ViewPager2 interstitialPager, TabLayout interstitialTabLayout,
      NetflixTextButton primaryButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.doneButton = doneButton;
    this.interstitialPager = interstitialPager;
    this.interstitialTabLayout = interstitialTabLayout;
    this.primaryButton = primaryButton;
  }

  public final CardView getRootView() {
    return rootView;
  }

  public static InterstitialBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.back_button;
      // back_button is the id the achievements binding reads as an image view; here the generic
      // result is cast to NetflixTextButton at this assignment. If the view under that id in this
      // layout is another type, it throws ClassCastException.
      NetflixTextButton backButton = ViewFinder.findView(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // This id is camel-case unlike the others, so the layout must declare exactly closeButton.
      id = R.id.closeButton;
      ImageButton closeButton = ViewFinder.findView(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.done_button;
      NetflixTextButton doneButton = ViewFinder.findView(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.interstitial_pager;
      ViewPager2 interstitialPager = ViewFinder.findView(rootView, id);
      if (interstitialPager == null) {
        break missingId;
      }

      id = R.id.interstitial_tab_layout;
      TabLayout interstitialTabLayout = ViewFinder.findView(rootView, id);
      if (interstitialTabLayout == null) {
        break missingId;
      }

      id = R.id.primary_button;
      NetflixTextButton primaryButton = ViewFinder.findView(rootView, id);
      if (primaryButton == null) {
        break missingId;
      }

      // The CardView cast comes after all six lookups, so a wrong root type surfaces only when
      // every button and the pager were found.
      return new InterstitialBinding((CardView) rootView, backButton, closeButton, doneButton,
          interstitialPager, interstitialTabLayout, primaryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  // The names the interstitial dialog reads these views by.
  public CardView getRoot() {
    return rootView;
  }

  public ViewPager2 getViewPager() {
    return interstitialPager;
  }

  public TabLayout getTabLayout() {
    return interstitialTabLayout;
  }

  /**
   * The next button is the primary button, the same view as the primaryButton field, not a
   * separate control.
   */
  public NetflixTextButton getNextButton() {
    return primaryButton;
  }
}
