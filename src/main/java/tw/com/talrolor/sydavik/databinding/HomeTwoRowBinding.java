/*
 * Binds the home_two_row layout to typed fields. inflate builds the tree from
 * R.layout.home_two_row and passes it to bind. bind finds the intro text, the RecyclerView and the
 * title by id and keeps them, with the ConstraintLayout root, in final fields. A missing child
 * makes bind throw a NullPointerException that names its resource.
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

public final class HomeTwoRowBinding implements ViewBinding {
  /**
   * getRoot returns this view; it is the view given to bind, cast to ConstraintLayout, so a root
   * of any other class fails in bind with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView homeTwoRowIntro;

  @NonNull
  public final RecyclerView homeTwoRowRecyclerView;

  @NonNull
  public final AppCompatTextView homeTwoRowTitle;

  private HomeTwoRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeTwoRowIntro, @NonNull RecyclerView homeTwoRowRecyclerView,
      @NonNull AppCompatTextView homeTwoRowTitle) {
    this.rootView = rootView;
    this.homeTwoRowIntro = homeTwoRowIntro;
    this.homeTwoRowRecyclerView = homeTwoRowRecyclerView;
    this.homeTwoRowTitle = homeTwoRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTwoRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root stays detached and the layout_ attributes of its root element are
    // dropped, because no layout params are built for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTwoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. addView below does it only on request, and it
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.home_two_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTwoRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // The checks run in order intro, RecyclerView, title, and id is updated before each one. If
    // both the intro and the title are missing, the break comes at the intro and the intro's id is
    // reported.
    missingId: {
      id = R.id.home_two_row_intro;
      AppCompatTextView homeTwoRowIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTwoRowIntro == null) {
        break missingId;
      }

      id = R.id.home_two_row_recycler_view;
      RecyclerView homeTwoRowRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeTwoRowRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_two_row_title;
      AppCompatTextView homeTwoRowTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTwoRowTitle == null) {
        break missingId;
      }

      // Only reached when all three lookups returned views; the casts on the found views are
      // checked only at run time and throw ClassCastException on a class mismatch.
      return new HomeTwoRowBinding((ConstraintLayout) rootView, homeTwoRowIntro,
          homeTwoRowRecyclerView, homeTwoRowTitle);
    }
    // id here is the last one assigned, which is the lookup that broke out; getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
