/*
 * Holds direct references to the views of the announcement layout: a ConstraintLayout root with
 * one WebView. Both inflate overloads create the layout and pass its root to bind. bind finds the
 * WebView once and builds the binding, so callers use the field instead of searching the view tree
 * again.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class AnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView announcementWebView;

  private AnnouncementBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView announcementWebView) {
    this.rootView = rootView;
    this.announcementWebView = announcementWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, so LayoutInflater returns the layout root rather than the
    // parent. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.announcement_web_view;
      WebView announcementWebView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (announcementWebView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new AnnouncementBinding((ConstraintLayout) rootView, announcementWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
