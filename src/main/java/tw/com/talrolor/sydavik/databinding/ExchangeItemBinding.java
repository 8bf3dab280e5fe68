/*
 * Gives typed access to the exchange_item layout, a ConstraintLayout root with three
 * AppCompatImageViews and three AppCompatTextViews. Callers get an instance either through one of
 * the two inflate methods, which forward the new view to bind, or by calling bind on an existing
 * view. bind resolves the six children in declaration order inside a labeled block. The first
 * missing child ends the block and leads to a NullPointerException naming it, so the private
 * constructor only ever receives non-null views. getRoot returns the same ConstraintLayout that
 * bind was given.
 */
package tw.com.talrolor.sydavik.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class ExchangeItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView exchangeItemCover;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeItemFinal;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView exchangeItemIco;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeItemPrice;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView exchangeItemTitle;

    /**
     * Like every public field, this is set once in the constructor, from a view that bind has
     * already checked for null.
     */
    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView exchangePremiumIco;

    private ExchangeItemBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView exchangeItemCover,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeItemFinal,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView exchangeItemIco,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeItemPrice,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView exchangeItemTitle,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView exchangePremiumIco) {
      this.rootView = rootView;
      this.exchangeItemCover = exchangeItemCover;
      this.exchangeItemFinal = exchangeItemFinal;
      this.exchangeItemIco = exchangeItemIco;
      this.exchangeItemPrice = exchangeItemPrice;
      this.exchangeItemTitle = exchangeItemTitle;
      this.exchangePremiumIco = exchangePremiumIco;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static ExchangeItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Uses no parent, so the root's layout_width and layout_height are not turned into
      // LayoutParams and the view is not attached.
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ExchangeItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
      // attachToRoot is always false here, so the returned view is the item root. When
      // attachToParent is true, parent must be non-null for addView.
      android.view.View root = inflater.inflate(R.layout.exchange_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static ExchangeItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
      int id;
      // Writing id before every findChildViewById call keeps it pointing at the latest lookup,
      // which is the failing one when a break occurs.
      missingId: {
        id = R.id.exchange_item_cover;
        androidx.appcompat.widget.AppCompatImageView exchangeItemCover = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeItemCover == null) {
          break missingId;
        }

        id = R.id.exchange_item_final;
        androidx.appcompat.widget.AppCompatTextView exchangeItemFinal = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeItemFinal == null) {
          break missingId;
        }

        // A lookup matches only descendants of rootView, not rootView itself. The cast fails with
        // ClassCastException if the view found is not an AppCompatImageView.
        id = R.id.exchange_item_ico;
        androidx.appcompat.widget.AppCompatImageView exchangeItemIco = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeItemIco == null) {
          break missingId;
        }

        id = R.id.exchange_item_price;
        androidx.appcompat.widget.AppCompatTextView exchangeItemPrice = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeItemPrice == null) {
          break missingId;
        }

        id = R.id.exchange_item_title;
        androidx.appcompat.widget.AppCompatTextView exchangeItemTitle = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (exchangeItemTitle == null) {
          break missingId;
        }

        id = R.id.exchange_premium_ico;
        androidx.appcompat.widget.AppCompatImageView exchangePremiumIco = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (exchangePremiumIco == null) {
          break missingId;
        }

        // rootView is cast only after all six lookups succeed. A root that is not a
        // ConstraintLayout throws ClassCastException here, not the missing-view
        // NullPointerException.
        return new ExchangeItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            exchangeItemCover, exchangeItemFinal, exchangeItemIco, exchangeItemPrice, exchangeItemTitle,
            exchangePremiumIco);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // getResourceName turns the id into a "package:id/name" string, for example
      // "tw.com.talrolor.sydavik:id/exchange_item_title", which the message appends.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
