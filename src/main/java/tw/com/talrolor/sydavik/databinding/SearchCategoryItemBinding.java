/*
 * Holds a search_category_item tree: a ConstraintLayout root, two ShapeableImageViews and an
 * AppCompatTextView. The inflate overloads create the tree and pass it to bind, which resolves the
 * three children by id in a fixed order. It returns a fully set binding or throws a
 * NullPointerException that names the first child it could not find.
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
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

@SuppressWarnings("unused")
public final class SearchCategoryItemBinding implements ViewBinding
{
    /**
     * Private root, exposed through getRoot with the narrower ConstraintLayout type.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Assigned once by the constructor, which bind calls only after this view was found.
     */
    @NonNull
    public final ShapeableImageView searchCategoryCover;
    
    @NonNull
    public final ShapeableImageView searchCategoryMask;
    
    @NonNull
    public final AppCompatTextView searchCategoryTitle;
    
    private SearchCategoryItemBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView searchCategoryCover,
            @NonNull ShapeableImageView searchCategoryMask,
            @NonNull AppCompatTextView searchCategoryTitle
    )
    {
        this.rootView = rootView;
        this.searchCategoryCover = searchCategoryCover;
        this.searchCategoryMask = searchCategoryMask;
        this.searchCategoryTitle = searchCategoryTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static SearchCategoryItemBinding inflate( @NonNull LayoutInflater inflater )
    {
        // No parent is given, so the root's layout attributes are not resolved against a parent
        // and the view stays detached.
        return inflate( inflater, null, false );
    }
    
    @NonNull
    public static SearchCategoryItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Attach false keeps the layout's own root as the return value of inflate; any attaching
        // happens on the next line.
        final View view = inflater.inflate( R.layout.search_category_item, parent, false );
        
        // attachToParent set to true needs a non-null parent, which is dereferenced here.
        if( attachToParent ) parent.addView( view );
        
        return bind( view );
    }
    
    @NonNull
    public static SearchCategoryItemBinding bind( @NonNull View rootView )
    {
        // id always names the lookup in progress, so leaving the labeled block without returning
        // leaves id at the first child that was not found.
        int id;
        missingId:
        {
            id = R.id.search_category_cover;
            final ShapeableImageView searchCategoryCover = ( ShapeableImageView ) ViewBindings.findChildViewById(rootView, R.id.search_category_cover);
            
            if( searchCategoryCover != null )
            {
                id = R.id.search_category_mask;
                // The cover and the mask share the type ShapeableImageView, so a layout that
                // swapped their ids would still pass these casts, with each field bound to the
                // other's view.
                final ShapeableImageView searchCategoryMask = ( ShapeableImageView ) ViewBindings.findChildViewById(rootView, R.id.search_category_mask);
                
                if( searchCategoryMask != null )
                {
                    id = R.id.search_category_title;
                    final AppCompatTextView searchCategoryTitle = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.search_category_title);
                    
                    if( searchCategoryTitle != null )
                    {
                        // Reached only when all three lookups succeeded; the root cast throws
                        // ClassCastException if the tree's root is not a ConstraintLayout.
                        return new SearchCategoryItemBinding( ( ConstraintLayout ) rootView, searchCategoryCover,
                                                              searchCategoryMask, searchCategoryTitle
                        );
                    }
                }
            }
        }
        
        // Resolves id to its full resource name for the exception message.
        final String resourceName = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }
}
