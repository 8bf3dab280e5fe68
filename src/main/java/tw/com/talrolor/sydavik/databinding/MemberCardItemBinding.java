/*
 * Wraps the member_card_item layout and keeps its cover image and name text as typed fields. Both
 * inflate overloads inflate the layout and then call bind. bind finds the two children in order
 * and throws, naming the first one that is missing, before it casts the root to ConstraintLayout
 * and builds the holder.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class MemberCardItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView historyCover;

  public final AppCompatTextView historyName;

  private MemberCardItemBinding(final ConstraintLayout rootView,
      final AppCompatImageView historyCover, final AppCompatTextView historyName) {
    this.rootView = rootView;
    this.historyCover = historyCover;
    this.historyName = historyName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MemberCardItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it by
   * addView after inflation.
   */
  public static MemberCardItemBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.member_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * History_cover is checked before history_name. With both missing, the exception names only
   * history_cover, because the first break skips the second lookup.
   */
  public static MemberCardItemBinding bind(final View rootView) {
    int id;
    missingId: {
      id = R.id.history_cover;
      final AppCompatImageView historyCover =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (historyCover == null) {
        break missingId;
      }

      id = R.id.history_name;
      final AppCompatTextView historyName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (historyName == null) {
        break missingId;
      }

      // This is reached only when both lookups succeeded, so neither field of the new holder is
      // ever null.
      return new MemberCardItemBinding((ConstraintLayout) rootView, historyCover, historyName);
    }
    // This turns the stored numeric id back into its resource name, so the error reads as "Missing
    // required view with ID: " followed by that name rather than a raw integer.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
