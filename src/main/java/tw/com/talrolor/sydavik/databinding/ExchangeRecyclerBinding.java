/*
 * Gives typed access to the exchange_recycler layout: a ConstraintLayout root with six
 * AppCompatTextViews, two AppCompatImageViews, a nested ConstraintLayout and a RecyclerView. The
 * inflate overloads create this tree and pass it to bind, and bind can also wrap a view the caller
 * inflated. bind looks up all ten children one after another in a labeled block. The first lookup
 * that returns null breaks out to a NullPointerException naming that id. The private constructor
 * runs only after every lookup succeeds, so all ten public fields are non-null. The binding sets
 * no adapter, layout manager or text.
 */
package tw.com.talrolor.sydavik.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class ExchangeRecyclerBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns the same view bind was given.
     */
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeRecyclerMidNumberText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView exchangeRecyclerRightIco;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeRecyclerRightNumberText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeRecyclerText;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeRecyclerTitle;

    /**
     * A ConstraintLayout inside the root, a separate object from rootView.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout exchangeRecyclerTitle2Layout;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView exchangeRecyclerTitleIco;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeRecyclerTitleSmall;

    /**
     * The binding supplies only this reference and attaches no adapter.
     */
    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView recyclerViewEmpty;

    private ExchangeRecyclerBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeRecyclerMidNumberText,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView exchangeRecyclerRightIco,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeRecyclerRightNumberText,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeRecyclerText,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeRecyclerTitle,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout exchangeRecyclerTitle2Layout,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView exchangeRecyclerTitleIco,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeRecyclerTitleSmall,
        @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView recyclerViewEmpty) {
      this.rootView = rootView;
      this.exchangeRecyclerMidNumberText = exchangeRecyclerMidNumberText;
      this.exchangeRecyclerRightIco = exchangeRecyclerRightIco;
      this.exchangeRecyclerRightNumberText = exchangeRecyclerRightNumberText;
      this.exchangeRecyclerText = exchangeRecyclerText;
      this.exchangeRecyclerTitle = exchangeRecyclerTitle;
      this.exchangeRecyclerTitle2Layout = exchangeRecyclerTitle2Layout;
      this.exchangeRecyclerTitleIco = exchangeRecyclerTitleIco;
      this.exchangeRecyclerTitleSmall = exchangeRecyclerTitleSmall;
      this.recyclerView = recyclerView;
      this.recyclerViewEmpty = recyclerViewEmpty;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static ExchangeRecyclerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Shortcut for inflate(inflater, null, false). The returned root has no parent and no
      // LayoutParams taken from one.
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ExchangeRecyclerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
      // The parent is supplied with attachToRoot false, so the inflater reads the root's layout
      // attributes against the parent's type yet still returns the root. The addView below
      // attaches it only when asked, and a null parent with attachToParent true throws
      // NullPointerException there.
      android.view.View root = inflater.inflate(R.layout.exchange_recycler, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static ExchangeRecyclerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
      int id;
      // The block's only normal exit is the return at its end. Each break skips that return and
      // lands on the exception below, with id set to the lookup that failed.
      missingId: {
        id = R.id.exchange_recycler_mid_number_text;
        androidx.appcompat.widget.AppCompatTextView exchangeRecyclerMidNumberText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerMidNumberText == null) {
          break missingId;
        }

        id = R.id.exchange_recycler_right_ico;
        androidx.appcompat.widget.AppCompatImageView exchangeRecyclerRightIco = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerRightIco == null) {
          break missingId;
        }

        id = R.id.exchange_recycler_right_number_text;
        androidx.appcompat.widget.AppCompatTextView exchangeRecyclerRightNumberText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerRightNumberText == null) {
          break missingId;
        }

        id = R.id.exchange_recycler_text;
        androidx.appcompat.widget.AppCompatTextView exchangeRecyclerText = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerText == null) {
          break missingId;
        }

        id = R.id.exchange_recycler_title;
        androidx.appcompat.widget.AppCompatTextView exchangeRecyclerTitle = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerTitle == null) {
          break missingId;
        }

        // Unlike the root, this nested ConstraintLayout is a descendant, so findChildViewById can
        // find it by id.
        id = R.id.exchange_recycler_title2_layout;
        androidx.constraintlayout.widget.ConstraintLayout exchangeRecyclerTitle2Layout = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerTitle2Layout == null) {
          break missingId;
        }

        id = R.id.exchange_recycler_title_ico;
        androidx.appcompat.widget.AppCompatImageView exchangeRecyclerTitleIco = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerTitleIco == null) {
          break missingId;
        }

        id = R.id.exchange_recycler_title_small;
        androidx.appcompat.widget.AppCompatTextView exchangeRecyclerTitleSmall = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeRecyclerTitleSmall == null) {
          break missingId;
        }

        // findChildViewById returns the first descendant it finds with this id. If the layout held
        // two views sharing the id, the first in child order would be bound.
        id = R.id.recycler_view;
        androidx.recyclerview.widget.RecyclerView recyclerView = (androidx.recyclerview.widget.RecyclerView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
          break missingId;
        }

        // This is the last lookup, so it is checked only once the nine before it have been found.
        // A layout missing several views always reports the earliest one in this order.
        id = R.id.recycler_view_empty;
        androidx.appcompat.widget.AppCompatTextView recyclerViewEmpty = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (recyclerViewEmpty == null) {
          break missingId;
        }

        // The root cast happens only here. A root that is not a ConstraintLayout gives
        // ClassCastException rather than the missing-view NullPointerException.
        return new ExchangeRecyclerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            exchangeRecyclerMidNumberText, exchangeRecyclerRightIco, exchangeRecyclerRightNumberText,
            exchangeRecyclerText, exchangeRecyclerTitle, exchangeRecyclerTitle2Layout,
            exchangeRecyclerTitleIco, exchangeRecyclerTitleSmall, recyclerView, recyclerViewEmpty);
      }
      // For a missing recycler_view_empty, this gives "tw.com.talrolor.sydavik:id/recycler_view_empty",
      // and the exception message is that string prefixed with "Missing required view with ID: ".
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
