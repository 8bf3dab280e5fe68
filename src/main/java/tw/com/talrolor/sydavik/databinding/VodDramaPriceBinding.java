/*
 * Wraps the vod_drama_price layout: a ConstraintLayout root holding an edit text, a message text
 * view and a RecyclerView. inflate loads the layout and passes its root to bind. bind finds the
 * three ids in order and builds the object, or throws naming the first id it could not find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VodDramaPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText vodDramaPriceEditText;

  @NonNull
  public final AppCompatTextView vodDramaPriceMessage;

  @NonNull
  public final RecyclerView vodDramaPriceRecyclerView;

  private VodDramaPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText vodDramaPriceEditText,
      @NonNull AppCompatTextView vodDramaPriceMessage,
      @NonNull RecyclerView vodDramaPriceRecyclerView) {
    this.rootView = rootView;
    this.vodDramaPriceEditText = vodDramaPriceEditText;
    this.vodDramaPriceMessage = vodDramaPriceMessage;
    this.vodDramaPriceRecyclerView = vodDramaPriceRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDramaPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDramaPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching is left to the next step, and parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.vod_drama_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodDramaPriceBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is edit text, then message, then recycler view, and the first missing one is
    // reported. For example, with both the message and the recycler view absent, the exception
    // names vod_drama_price_message.
    missingId: {
      id = R.id.vod_drama_price_edit_text;
      AppCompatEditText vodDramaPriceEditText = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (vodDramaPriceEditText == null) {
        break missingId;
      }

      id = R.id.vod_drama_price_message;
      AppCompatTextView vodDramaPriceMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDramaPriceMessage == null) {
        break missingId;
      }

      id = R.id.vod_drama_price_recycler_view;
      // The recycler view is stored as found; no adapter or layout manager is set here, so callers
      // must attach them before it can show items.
      RecyclerView vodDramaPriceRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vodDramaPriceRecyclerView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException after all
      // three lookups have succeeded.
      return new VodDramaPriceBinding((ConstraintLayout) rootView, vodDramaPriceEditText,
          vodDramaPriceMessage, vodDramaPriceRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
