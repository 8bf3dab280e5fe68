/*
 * Wraps the vod_drama_price_item layout, a ConstraintLayout root with one required text view,
 * vod_drama_price_title. inflate loads the layout and binds its root. bind resolves that single id
 * or throws naming it.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VodDramaPriceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vodDramaPriceTitle;

  /**
   * Private; bind is the only caller, and it passes the title only after the lookup returned
   * non-null.
   */
  private VodDramaPriceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vodDramaPriceTitle) {
    this.rootView = rootView;
    this.vodDramaPriceTitle = vodDramaPriceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDramaPriceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDramaPriceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the root gets layout params from that parent, while
    // adding it to a parent is left to the caller.
    View root = inflater.inflate(R.layout.vod_drama_price_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDramaPriceItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vod_drama_price_title;
      AppCompatTextView vodDramaPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDramaPriceTitle == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; otherwise this cast throws ClassCastException even
      // though the title was found.
      return new VodDramaPriceItemBinding((ConstraintLayout) rootView, vodDramaPriceTitle);
    }
    // Only one id is looked up, so whenever this is reached the message names
    // vod_drama_price_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
