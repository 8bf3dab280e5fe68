/*
 * Holds the single_order_detail layout, whose root is a ScrollView, together with eleven children
 * found by id: two AppCompatButtons, six AppCompatTextViews, an AppCompatImageView, a plain View
 * and a nested ConstraintLayout. Both inflate overloads create the tree and pass it to bind, which
 * can also be called on a tree the caller already has. bind resolves the children one by one in
 * the order the fields are declared. It returns a binding with no null field or throws, naming the
 * first id it could not find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

@SuppressWarnings("unused")
public final class SingleOrderDetailBinding implements ViewBinding
{
    /**
     * Private, and typed ScrollView rather than ConstraintLayout; getRoot returns it with that
     * type.
     */
    @NonNull
    private final ScrollView rootView;
    
    /**
     * Each public field is final and set only by the constructor, from views bind has already
     * found; none is null in a returned binding.
     */
    @NonNull
    public final AppCompatButton singleOrderDetailBackButton;
    
    @NonNull
    public final AppCompatTextView singleOrderDetailContent;
    
    @NonNull
    public final AppCompatImageView singleOrderDetailCover;
    
    @NonNull
    public final AppCompatTextView singleOrderDetailIntroContent;
    
    @NonNull
    public final AppCompatTextView singleOrderDetailIntroTitle;
    
    @NonNull
    public final AppCompatTextView singleOrderDetailOriginalPrice;
    
    /**
     * Declared as a plain View, so bind applies no cast to it and any view type with this id is
     * accepted.
     */
    @NonNull
    public final View singleOrderDetailOriginalPriceSlash;
    
    @NonNull
    public final AppCompatTextView singleOrderDetailPrice;
    
    @NonNull
    public final AppCompatButton singleOrderDetailPurchaseButton;
    
    @NonNull
    public final AppCompatTextView singleOrderDetailTitle;
    
    /**
     * A ConstraintLayout child, separate from the ScrollView root; the other lookups search the
     * whole tree under the root, so views inside this layout are still found.
     */
    @NonNull
    public final ConstraintLayout singleOrderDetailTopLayout;
    
    /**
     * The constructor is private, so bind, after all eleven lookups succeed, is the only place a
     * binding is created.
     */
    private SingleOrderDetailBinding(
            @NonNull ScrollView rootView,
            @NonNull AppCompatButton singleOrderDetailBackButton,
            @NonNull AppCompatTextView singleOrderDetailContent,
            @NonNull AppCompatImageView singleOrderDetailCover,
            @NonNull AppCompatTextView singleOrderDetailIntroContent,
            @NonNull AppCompatTextView singleOrderDetailIntroTitle,
            @NonNull AppCompatTextView singleOrderDetailOriginalPrice,
            @NonNull View singleOrderDetailOriginalPriceSlash,
            @NonNull AppCompatTextView singleOrderDetailPrice,
            @NonNull AppCompatButton singleOrderDetailPurchaseButton,
            @NonNull AppCompatTextView singleOrderDetailTitle,
            @NonNull ConstraintLayout singleOrderDetailTopLayout
    )
    {
        this.rootView = rootView;
        this.singleOrderDetailBackButton = singleOrderDetailBackButton;
        this.singleOrderDetailContent = singleOrderDetailContent;
        this.singleOrderDetailCover = singleOrderDetailCover;
        this.singleOrderDetailIntroContent = singleOrderDetailIntroContent;
        this.singleOrderDetailIntroTitle = singleOrderDetailIntroTitle;
        this.singleOrderDetailOriginalPrice = singleOrderDetailOriginalPrice;
        this.singleOrderDetailOriginalPriceSlash = singleOrderDetailOriginalPriceSlash;
        this.singleOrderDetailPrice = singleOrderDetailPrice;
        this.singleOrderDetailPurchaseButton = singleOrderDetailPurchaseButton;
        this.singleOrderDetailTitle = singleOrderDetailTitle;
        this.singleOrderDetailTopLayout = singleOrderDetailTopLayout;
    }
    
    @Override
    @NonNull
    public ScrollView getRoot()
    {
        // Returns the exact view bind received, so it is the root that inflate produced.
        return this.rootView;
    }
    
    @NonNull
    public static SingleOrderDetailBinding inflate( @NonNull LayoutInflater inflater )
    {
        // No parent and no attaching: the caller gets a detached ScrollView root and must add it
        // to a hierarchy itself.
        return inflate( inflater, null, false );
    }
    
    @NonNull
    public static SingleOrderDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Attach false makes inflate return the layout's root; attach true would return the
        // parent, and the cast to ScrollView in bind would then act on the wrong view.
        final View view = inflater.inflate( R.layout.single_order_detail, parent, false );
        
        // attachToParent set to true requires a non-null parent, since parent is dereferenced
        // here.
        if( attachToParent ) parent.addView( view );
        
        return bind( view );
    }
    
    @NonNull
    public static SingleOrderDetailBinding bind( @NonNull View rootView )
    {
        // id is reassigned before each lookup, so falling out of the labeled block leaves it at
        // the first child that came back null.
        int id;
        missingId:
        {
            // Lookups run in this fixed order. If single_order_detail_cover and
            // single_order_detail_title are both missing, the chain stops at the cover, and the
            // message names only that id.
            id = R.id.single_order_detail_back_button;
            // A view that has this id but is not an AppCompatButton makes the cast throw
            // ClassCastException instead of reaching the missing-view message.
            final AppCompatButton singleOrderDetailBackButton = ( AppCompatButton ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_back_button);
            
            if( singleOrderDetailBackButton != null )
            {
                id = R.id.single_order_detail_content;
                final AppCompatTextView singleOrderDetailContent = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_content);
                
                if( singleOrderDetailContent != null )
                {
                    id = R.id.single_order_detail_cover;
                    final AppCompatImageView singleOrderDetailCover = ( AppCompatImageView ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_cover);
                    
                    if( singleOrderDetailCover != null )
                    {
                        id = R.id.single_order_detail_intro_content;
                        final AppCompatTextView singleOrderDetailIntroContent = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_intro_content);
                        
                        if( singleOrderDetailIntroContent != null )
                        {
                            id = R.id.single_order_detail_intro_title;
                            final AppCompatTextView singleOrderDetailIntroTitle = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_intro_title);
                            
                            if( singleOrderDetailIntroTitle != null )
                            {
                                id = R.id.single_order_detail_original_price;
                                final AppCompatTextView singleOrderDetailOriginalPrice =
                                        ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_original_price);
                                
                                if( singleOrderDetailOriginalPrice != null )
                                {
                                    id = R.id.single_order_detail_original_price_slash;
                                    // Only a null result stops the chain here, because no type is
                                    // checked for this child.
                                    final View singleOrderDetailOriginalPriceSlash =
                                            ViewBindings.findChildViewById(rootView, R.id.single_order_detail_original_price_slash);
                                    
                                    if( singleOrderDetailOriginalPriceSlash != null )
                                    {
                                        id = R.id.single_order_detail_price;
                                        final AppCompatTextView singleOrderDetailPrice = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_price);
                                        
                                        if( singleOrderDetailPrice != null )
                                        {
                                            id = R.id.single_order_detail_purchase_button;
                                            // The purchase button needs the same AppCompatButton
                                            // type as the back button; a mismatch in either throws
                                            // at its cast.
                                            final AppCompatButton singleOrderDetailPurchaseButton =
                                                    ( AppCompatButton ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_purchase_button);
                                            
                                            if( singleOrderDetailPurchaseButton != null )
                                            {
                                                id = R.id.single_order_detail_title;
                                                final AppCompatTextView singleOrderDetailTitle = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_title);
                                                
                                                if( singleOrderDetailTitle != null )
                                                {
                                                    id = R.id.single_order_detail_top_layout;
                                                    // This child must itself be a ConstraintLayout,
                                                    // while the root cast below expects a ScrollView.
                                                    final ConstraintLayout singleOrderDetailTopLayout =
                                                            ( ConstraintLayout ) ViewBindings.findChildViewById(rootView, R.id.single_order_detail_top_layout);
                                                    
                                                    if( singleOrderDetailTopLayout != null )
                                                    {
                                                        // Reached only after all eleven lookups succeeded;
                                                        // the root cast throws ClassCastException if the
                                                        // tree's root is not a ScrollView, for example a
                                                        // layout changed to a ConstraintLayout root.
                                                        return new SingleOrderDetailBinding( ( ScrollView ) rootView, singleOrderDetailBackButton,
                                                                                             singleOrderDetailContent, singleOrderDetailCover,
                                                                                             singleOrderDetailIntroContent,
                                                                                             singleOrderDetailIntroTitle,
                                                                                             singleOrderDetailOriginalPrice,
                                                                                             singleOrderDetailOriginalPriceSlash,
                                                                                             singleOrderDetailPrice,
                                                                                             singleOrderDetailPurchaseButton,
                                                                                             singleOrderDetailTitle,
                                                                                             singleOrderDetailTopLayout
                                                        );
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        
        // Reached only by falling out of the block after a null lookup. The message carries the
        // full name, for example "tw.com.talrolor.sydavik:id/single_order_detail_price".
        final String resourceName = rootView.getResources().getResourceName( id );
        // An unchecked NullPointerException carries the failure, so neither inflate nor bind
        // declares an exception.
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }
}
