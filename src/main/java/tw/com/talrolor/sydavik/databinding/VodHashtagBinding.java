/*
 * Wraps the vod_hashtag layout: a ConstraintLayout root holding a plain View, three arrow images,
 * a FlowLayout and a title text view. inflate loads the layout and passes its root to bind. bind
 * finds the six ids in order, casts each view to its declared type and builds the object, or
 * throws naming the first id it could not find. The FlowLayout type comes from an external
 * library, so the view with that id must be of that class or a subclass for bind to succeed.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VodHashtagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind stores it without a cast and a view of any type with this id is
   * accepted.
   */
  @NonNull
  public final View vodHashtagBar;

  @NonNull
  public final AppCompatImageView vodHashtagBottomArrow;

  /**
   * bind neither adds nor removes children of this FlowLayout; filling it is left to callers.
   */
  @NonNull
  public final FlowLayout vodHashtagLayout;

  @NonNull
  public final AppCompatImageView vodHashtagLeftArrow;

  @NonNull
  public final AppCompatImageView vodHashtagRightArrow;

  @NonNull
  public final AppCompatTextView vodHashtagTitle;

  /**
   * Three AppCompatImageView parameters come in the order bottom, left, right. bind's new call
   * must pass them in the same order, or the arrows land on swapped fields without any compile
   * error.
   */
  private VodHashtagBinding(@NonNull ConstraintLayout rootView, @NonNull View vodHashtagBar,
      @NonNull AppCompatImageView vodHashtagBottomArrow, @NonNull FlowLayout vodHashtagLayout,
      @NonNull AppCompatImageView vodHashtagLeftArrow,
      @NonNull AppCompatImageView vodHashtagRightArrow, @NonNull AppCompatTextView vodHashtagTitle) {
    this.rootView = rootView;
    this.vodHashtagBar = vodHashtagBar;
    this.vodHashtagBottomArrow = vodHashtagBottomArrow;
    this.vodHashtagLayout = vodHashtagLayout;
    this.vodHashtagLeftArrow = vodHashtagLeftArrow;
    this.vodHashtagRightArrow = vodHashtagRightArrow;
    this.vodHashtagTitle = vodHashtagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so bind receives the inflated root rather than the
    // parent; parent must be non-null when attachToParent is true, because addView is called on
    // it.
    View root = inflater.inflate(R.layout.vod_hashtag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodHashtagBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is bar, bottom arrow, layout, left arrow, right arrow, then title. For example,
      // if vod_hashtag_layout is missing while the first two are present, id holds
      // R.id.vod_hashtag_layout and the message names it, even if later ids are missing too.
      id = R.id.vod_hashtag_bar;
      View vodHashtagBar = ViewBindings.findChildViewById(rootView, id);
      if (vodHashtagBar == null) {
        break missingId;
      }

      id = R.id.vod_hashtag_bottom_arrow;
      AppCompatImageView vodHashtagBottomArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodHashtagBottomArrow == null) {
        break missingId;
      }

      id = R.id.vod_hashtag_layout;
      // A view with this id whose class is not FlowLayout or a subclass fails this cast with
      // ClassCastException, not with the NullPointerException below.
      FlowLayout vodHashtagLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodHashtagLayout == null) {
        break missingId;
      }

      id = R.id.vod_hashtag_left_arrow;
      AppCompatImageView vodHashtagLeftArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodHashtagLeftArrow == null) {
        break missingId;
      }

      id = R.id.vod_hashtag_right_arrow;
      AppCompatImageView vodHashtagRightArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodHashtagRightArrow == null) {
        break missingId;
      }

      id = R.id.vod_hashtag_title;
      AppCompatTextView vodHashtagTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodHashtagTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; this cast runs only after all six lookups succeed.
      return new VodHashtagBinding((ConstraintLayout) rootView, vodHashtagBar,
          vodHashtagBottomArrow, vodHashtagLayout, vodHashtagLeftArrow, vodHashtagRightArrow,
          vodHashtagTitle);
    }
    // Resolves the id that failed into its package:id/entry name for the message, for example
    // ending in id/vod_hashtag_title when only the title lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
