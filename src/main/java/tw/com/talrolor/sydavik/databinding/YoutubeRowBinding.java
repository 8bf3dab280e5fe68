/*
 * Binds the youtube_row layout's views into one object: inflate builds the view tree and passes it
 * to bind, which checks four descendant ids in order and throws on the first missing one. The root
 * view itself fills two slots: the private root returned by getRoot and the public vodRowRoot
 * field.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class YoutubeRowBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout vodRowRoot;

  public final View ytRowBar;

  public final AppCompatTextView ytRowMore;

  public final RecyclerView ytRowRecyclerView;

  public final AppCompatTextView ytRowTitle;

  private YoutubeRowBinding(ConstraintLayout rootView,
      ConstraintLayout vodRowRoot, View ytRowBar,
      AppCompatTextView ytRowMore, RecyclerView ytRowRecyclerView,
      AppCompatTextView ytRowTitle) {
    this.rootView = rootView;
    this.vodRowRoot = vodRowRoot;
    this.ytRowBar = ytRowBar;
    this.ytRowMore = ytRowMore;
    this.ytRowRecyclerView = ytRowRecyclerView;
    this.ytRowTitle = ytRowTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YoutubeRowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YoutubeRowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the manual addView below keeps the returned view
    // the layout root, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.youtube_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static YoutubeRowBinding bind(View rootView) {
    ConstraintLayout vodRowRoot;
    int id;
    missingId: {
      // No lookup is done for this field, since it is the root itself, so it can never be missing;
      // the cast happens before any child search, so a wrong root type fails at once with a
      // ClassCastException.
      vodRowRoot = (ConstraintLayout) rootView;

      id = R.id.yt_row_bar;
      View ytRowBar = ViewBindings.findChildViewById(rootView, id);
      if (ytRowBar == null) {
        break missingId;
      }

      id = R.id.yt_row_more;
      AppCompatTextView ytRowMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowMore == null) {
        break missingId;
      }

      id = R.id.yt_row_recycler_view;
      RecyclerView ytRowRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowRecyclerView == null) {
        break missingId;
      }

      id = R.id.yt_row_title;
      AppCompatTextView ytRowTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowTitle == null) {
        break missingId;
      }

      // vodRowRoot and the first argument are the same object, so both getRoot and the public
      // field refer to the one root view.
      return new YoutubeRowBinding((ConstraintLayout) rootView, vodRowRoot, ytRowBar, ytRowMore,
          ytRowRecyclerView, ytRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
