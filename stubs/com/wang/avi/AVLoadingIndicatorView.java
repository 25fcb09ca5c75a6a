// Stand-in for com.wang.avi.AVLoadingIndicatorView (the AVLoadingIndicatorView library, not served by Maven
// Central): a plain view inflated from layout/progress_spinner; the shell only shows, hides and places it.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) {
        super(context);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
