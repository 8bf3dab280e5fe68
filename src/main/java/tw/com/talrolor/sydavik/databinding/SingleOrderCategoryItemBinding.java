/*
 * Holds a single_order_category_item tree: a ConstraintLayout root and two AppCompatTextViews
 * whose ids start with point_sale_category. Both inflate overloads create the tree and hand it to
 * bind, which can also be used on an existing tree. bind finds the two children in order and
 * returns a binding, or throws a NullPointerException naming the first one missing.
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

@SuppressWarnings("unused")
public final class SingleOrderCategoryItemBinding implements ViewBinding
{
    /**
     * Private root, exposed through getRoot with the narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Both public fields are final and set only by the constructor, after bind has found each
     * view.
     */
    @NonNull
    public final AppCompatTextView pointSaleCategoryNum;
    
    @NonNull
    public final AppCompatTextView pointSaleCategoryTitle;
    
    private SingleOrderCategoryItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView pointSaleCategoryNum,
            @NonNull AppCompatTextView pointSaleCategoryTitle
    )
    {
        this.rootView = rootView;
        this.pointSaleCategoryNum = pointSaleCategoryNum;
        this.pointSaleCategoryTitle = pointSaleCategoryTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static SingleOrderCategoryItemBinding inflate( @NonNull LayoutInflater inflater )
    {
        // With a null parent, no layout parameters are resolved for the root and it is left
        // detached.
        return inflate( inflater, null, false );
    }
    
    @NonNull
    public static SingleOrderCategoryItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Attach false returns the layout's own root, which bind needs; attaching, when requested,
        // is done on the next line.
        final View view = inflater.inflate( R.layout.single_order_category_item, parent, false );
        
        // attachToParent set to true needs a non-null parent, since parent is dereferenced here.
        if( attachToParent ) parent.addView( view );
        
        return bind( view );
    }
    
    @NonNull
    public static SingleOrderCategoryItemBinding bind( @NonNull View rootView )
    {
        // id tracks the lookup in progress. If point_sale_category_num is missing, the block is
        // left at once and id still holds that id, even when the title would also be missing.
        int id;
        missingId:
        {
            id = R.id.point_sale_category_num;
            // A view with this id that is not an AppCompatTextView makes the cast throw
            // ClassCastException rather than take the missing-view path.
            final AppCompatTextView pointSaleCategoryNum = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.point_sale_category_num);
            
            if( pointSaleCategoryNum != null )
            {
                id = R.id.point_sale_category_title;
                final AppCompatTextView pointSaleCategoryTitle = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.point_sale_category_title);
                
                if( pointSaleCategoryTitle != null )
                {
                    // Reached only when both lookups succeeded; the root cast throws
                    // ClassCastException if the tree's root is not a ConstraintLayout.
                    return new SingleOrderCategoryItemBinding( ( ConstraintLayout ) rootView, pointSaleCategoryNum,
                                                               pointSaleCategoryTitle
                    );
                }
            }
        }
        
        // Turns the failing id into its full resource name for the message.
        final String resourceName = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }
}
