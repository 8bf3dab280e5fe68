/*
 * Wraps the subs_pay_select_dialog layout so callers get typed references to its views instead of
 * looking each one up by id. A caller either inflates the layout through inflate, which hands the
 * new root to bind, or passes an already inflated root straight to bind. bind looks up every
 * required child in a fixed order and builds a nested SubsPaySelectPage2DialogBinding from the
 * page2 view. It throws a NullPointerException naming the first id it cannot find. The resulting
 * object only holds the references and keeps no other state.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class SubsPaySelectDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the view it is given to ConstraintLayout,
   * so any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton back;

  @NonNull
  public final AppCompatButton confirmButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout layoutOption1;

  @NonNull
  public final ConstraintLayout layoutOption2;

  @NonNull
  public final AppCompatImageView option1Icon;

  @NonNull
  public final AppCompatTextView option1Price;

  @NonNull
  public final AppCompatTextView option1Text;

  @NonNull
  public final AppCompatImageView option2Icon;

  @NonNull
  public final AppCompatTextView option2Price;

  @NonNull
  public final AppCompatTextView option2Text;

  @NonNull
  public final ConstraintLayout page1Cl;

  /**
   * Holds a binding for the page2 sub-layout rather than the page2 view itself; that view is
   * reachable through page2.getRoot().
   */
  @NonNull
  public final SubsPaySelectPage2DialogBinding page2;

  @NonNull
  public final AppCompatImageView xImage;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * was found.
   */
  private SubsPaySelectDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton back, @NonNull AppCompatButton confirmButton,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout layoutOption1,
      @NonNull ConstraintLayout layoutOption2, @NonNull AppCompatImageView option1Icon,
      @NonNull AppCompatTextView option1Price, @NonNull AppCompatTextView option1Text,
      @NonNull AppCompatImageView option2Icon, @NonNull AppCompatTextView option2Price,
      @NonNull AppCompatTextView option2Text, @NonNull ConstraintLayout page1Cl,
      @NonNull SubsPaySelectPage2DialogBinding page2, @NonNull AppCompatImageView xImage) {
    this.rootView = rootView;
    this.back = back;
    this.confirmButton = confirmButton;
    this.dialogTitle = dialogTitle;
    this.layoutOption1 = layoutOption1;
    this.layoutOption2 = layoutOption2;
    this.option1Icon = option1Icon;
    this.option1Price = option1Price;
    this.option1Text = option1Text;
    this.option2Icon = option2Icon;
    this.option2Price = option2Price;
    this.option2Text = option2Text;
    this.page1Cl = page1Cl;
    this.page2 = page2;
    this.xImage = xImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout parameters and is left
   * unattached.
   */
  @NonNull
  public static SubsPaySelectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsPaySelectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only uses parent to build the root's layout parameters, and the
    // attach is done explicitly below; attachToParent true with a null parent fails at
    // parent.addView.
    View root = inflater.inflate(R.layout.subs_pay_select_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsPaySelectDialogBinding bind(@NonNull View rootView) {
    // Always holds the id being looked up at that moment, so after a break out of the labelled
    // block the code below can name the view that was missing.
    int id;
    // Each lookup searches the root's descendants, and the first null result jumps past the return
    // to the throw. For example, if back and confirmButton are found but dialogTitle is absent, id
    // is R.id.dialogTitle at the break, and the message names that resource.
    missingId: {
      id = R.id.back;
      AppCompatButton back = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AppCompatButton confirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.confirmButton);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.dialogTitle;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialogTitle);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.layoutOption1;
      ConstraintLayout layoutOption1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutOption1);
      if (layoutOption1 == null) {
        break missingId;
      }

      id = R.id.layoutOption2;
      ConstraintLayout layoutOption2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.layoutOption2);
      if (layoutOption2 == null) {
        break missingId;
      }

      id = R.id.option1Icon;
      AppCompatImageView option1Icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.option1Icon);
      if (option1Icon == null) {
        break missingId;
      }

      id = R.id.option1_price;
      AppCompatTextView option1Price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.option1_price);
      if (option1Price == null) {
        break missingId;
      }

      id = R.id.option1Text;
      AppCompatTextView option1Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.option1Text);
      if (option1Text == null) {
        break missingId;
      }

      id = R.id.option2Icon;
      AppCompatImageView option2Icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.option2Icon);
      if (option2Icon == null) {
        break missingId;
      }

      id = R.id.option2_price;
      AppCompatTextView option2Price = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.option2_price);
      if (option2Price == null) {
        break missingId;
      }

      id = R.id.option2Text;
      AppCompatTextView option2Text = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.option2Text);
      if (option2Text == null) {
        break missingId;
      }

      id = R.id.page1_cl;
      ConstraintLayout page1Cl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.page1_cl);
      if (page1Cl == null) {
        break missingId;
      }

      id = R.id.page2;
      // Fetched as a plain View because it is handed to the nested binding's bind, which does its
      // own casting.
      View page2 = ViewBindings.findChildViewById(rootView, R.id.page2);
      if (page2 == null) {
        break missingId;
      }
      // Binding the sub-layout can itself throw, naming a view missing inside page2, before xImage
      // is ever checked.
      SubsPaySelectPage2DialogBinding binding_page2 = SubsPaySelectPage2DialogBinding.bind(page2);

      id = R.id.x_image;
      AppCompatImageView xImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.x_image);
      if (xImage == null) {
        break missingId;
      }

      return new SubsPaySelectDialogBinding((ConstraintLayout) rootView, back, confirmButton,
          dialogTitle, layoutOption1, layoutOption2, option1Icon, option1Price, option1Text,
          option2Icon, option2Price, option2Text, page1Cl, binding_page2, xImage);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
