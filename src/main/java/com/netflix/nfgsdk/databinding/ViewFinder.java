package com.netflix.nfgsdk.databinding;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
  // Searches only the children of the given view, not the view itself.
  public static <T extends View> T findView(View rootView, int id) {
    // A view that is not a ViewGroup has no children, so any id yields null.
    if (rootView instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) rootView;
      int length = group.getChildCount();
      // Children are tried in index order, and the first subtree holding the id wins.
      for (int i = 0; i < length; i++) {
        T v = group.getChildAt(i).findViewById(id);
        if (v != null) {
          return v;
        }
      }
    }
    return null;
  }

  /** The same lookup under the name most bindings call it by. */
  public static <T extends View> T findChildView(View rootView, int id) {
    return findView(rootView, id);
  }
}
