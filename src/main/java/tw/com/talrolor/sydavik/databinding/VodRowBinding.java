/*
 * Binds the vod_row layout: a root ConstraintLayout holding a title, a "more" text view, a plain
 * bar view and a RecyclerView. inflate creates the tree and passes it to bind, which resolves the
 * child views in order and throws naming the first id not found. The root is exposed twice,
 * through getRoot and through vodRowRoot.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VodRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as a plain View with no cast in bind, so the layout element with this id may be of any
   * view type.
   */
  @NonNull
  public final View vodRowBar;

  @NonNull
  public final AppCompatTextView vodRowMore;

  @NonNull
  public final RecyclerView vodRowRecyclerView;

  /**
   * The same object as rootView, because bind takes it straight from the root rather than from a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout vodRowRoot;

  @NonNull
  public final AppCompatTextView vodRowTitle;

  private VodRowBinding(@NonNull ConstraintLayout rootView, @NonNull View vodRowBar,
      @NonNull AppCompatTextView vodRowMore, @NonNull RecyclerView vodRowRecyclerView,
      @NonNull ConstraintLayout vodRowRoot, @NonNull AppCompatTextView vodRowTitle) {
    this.rootView = rootView;
    this.vodRowBar = vodRowBar;
    this.vodRowMore = vodRowMore;
    this.vodRowRecyclerView = vodRowRecyclerView;
    this.vodRowRoot = vodRowRoot;
    this.vodRowTitle = vodRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the row root itself. Attaching happens below
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodRowBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // id is set before each lookup. If, say, both more and title are absent, vod_row_more is
    // reported because it is checked first.
    missingId: {
      id = R.id.vod_row_bar;
      View vodRowBar = ViewBindings.findChildViewById(rootView, R.id.vod_row_bar);
      if (vodRowBar == null) {
        break missingId;
      }

      id = R.id.vod_row_more;
      AppCompatTextView vodRowMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_row_more);
      if (vodRowMore == null) {
        break missingId;
      }

      id = R.id.vod_row_recycler_view;
      RecyclerView vodRowRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.vod_row_recycler_view);
      if (vodRowRecyclerView == null) {
        break missingId;
      }

      // The root itself fills the vodRowRoot role, so it is cast from rootView instead of searched
      // for. No id is recorded and no break can happen here.
      ConstraintLayout vodRowRoot = (ConstraintLayout) rootView;

      id = R.id.vod_row_title;
      AppCompatTextView vodRowTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_row_title);
      if (vodRowTitle == null) {
        break missingId;
      }

      // rootView and vodRowRoot are passed as the same instance.
      return new VodRowBinding((ConstraintLayout) rootView, vodRowBar, vodRowMore,
          vodRowRecyclerView, vodRowRoot, vodRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
