// Stand-in for com.wang.avi:library (AVLoadingIndicatorView): the library is served by no reachable registry.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/** An indeterminate spinner, as the library's view shows while loading. */
public class AVLoadingIndicatorView extends ProgressBar {
  public AVLoadingIndicatorView(Context context) {
    super(context);
  }

  public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setIndeterminate(true);
  }
}
