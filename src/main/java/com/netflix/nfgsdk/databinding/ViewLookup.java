package com.netflix.nfgsdk.databinding;

import android.view.View;

/** The child-view lookup of the bindings that call it by this name (see {@link ViewFinder}). */
public final class ViewLookup {
  private ViewLookup() {}

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return ViewFinder.findView(rootView, id);
  }
}
