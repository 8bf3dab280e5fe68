/*
 * Holds the search layout's ConstraintLayout root and five children found by id: an
 * AppCompatEditText, a ConstraintLayout, an AppCompatTextView, an AppCompatImageView and a
 * RecyclerView. A binding comes from either inflate overload, both of which go through bind, or
 * from calling bind on a tree the caller already has. bind sets every field or throws, so a
 * returned binding never has a null field. Each field refers to a view inside the one tree that
 * was bound.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

@SuppressWarnings("unused")
public final class SearchBinding implements ViewBinding
{
    /**
     * Private and reached through getRoot, which returns it typed as ConstraintLayout rather than
     * as a plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * The public fields are final and set only by the constructor, which only bind calls after
     * every lookup has succeeded.
     */
    @NonNull
    public final AppCompatEditText searchEdittext;
    
    @NonNull
    public final ConstraintLayout searchEdittextLayout;
    
    @NonNull
    public final AppCompatTextView searchEmpty;
    
    @NonNull
    public final AppCompatImageView searchIcon;
    
    @NonNull
    public final RecyclerView searchRecyclerView;
    
    private SearchBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText searchEdittext,
            @NonNull ConstraintLayout searchEdittextLayout,
            @NonNull AppCompatTextView searchEmpty,
            @NonNull AppCompatImageView searchIcon,
            @NonNull RecyclerView searchRecyclerView
    )
    {
        this.rootView = rootView;
        this.searchEdittext = searchEdittext;
        this.searchEdittextLayout = searchEdittextLayout;
        this.searchEmpty = searchEmpty;
        this.searchIcon = searchIcon;
        this.searchRecyclerView = searchRecyclerView;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static SearchBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates with no parent and without attaching, so the caller must add the root to a
        // hierarchy itself.
        return inflate( inflater, null, false );
    }
    
    @NonNull
    public static SearchBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Attach false makes inflate return the layout's root, which bind needs; a true value here
        // would return the parent instead.
        final View view = inflater.inflate( R.layout.search, parent, false );
        
        // attachToParent set to true with a null parent fails here on the dereference, before bind
        // runs.
        if( attachToParent ) parent.addView( view );
        
        return bind( view );
    }
    
    @NonNull
    public static SearchBinding bind( @NonNull View rootView )
    {
        // Lookups run in the order below and stop at the first miss. If search_empty and
        // search_icon are both absent, for example, id is left at search_empty and only that name
        // reaches the message.
        int id;
        missingId:
        {
            id = R.id.search_edittext;
            // findChildViewById yields null when no view under the root has this id; a view with
            // the id but another type makes the cast throw ClassCastException.
            final AppCompatEditText searchEdittext = ( AppCompatEditText ) ViewBindings.findChildViewById(rootView, R.id.search_edittext);
            
            if( searchEdittext != null )
            {
                id = R.id.search_edittext_layout;
                // This lookup is for a second ConstraintLayout, distinct from the root, so it must
                // carry its own search_edittext_layout id in the layout.
                final ConstraintLayout searchEdittextLayout = ( ConstraintLayout ) ViewBindings.findChildViewById(rootView, R.id.search_edittext_layout);
                
                if( searchEdittextLayout != null )
                {
                    id = R.id.search_empty;
                    final AppCompatTextView searchEmpty = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.search_empty);
                    
                    if( searchEmpty != null )
                    {
                        id = R.id.search_icon;
                        final AppCompatImageView searchIcon = ( AppCompatImageView ) ViewBindings.findChildViewById(rootView, R.id.search_icon);
                        
                        if( searchIcon != null )
                        {
                            id = R.id.search_recycler_view;
                            final RecyclerView searchRecyclerView = ( RecyclerView ) ViewBindings.findChildViewById(rootView, R.id.search_recycler_view);
                            
                            if( searchRecyclerView != null )
                            {
                                // Reached only when all five lookups returned views; the root cast
                                // throws ClassCastException if the tree's root is not a
                                // ConstraintLayout.
                                return new SearchBinding( ( ConstraintLayout ) rootView, searchEdittext,
                                                          searchEdittextLayout, searchEmpty, searchIcon,
                                                          searchRecyclerView
                                );
                            }
                        }
                    }
                }
            }
        }
        
        // getResourceName yields the full name, for example "tw.com.talrolor.sydavik:id/search_icon"
        // when the icon is missing.
        final String resourceName = rootView.getResources().getResourceName( id );
        // The failure is signalled as an unchecked NullPointerException, so callers of bind and
        // inflate need no throws clause.
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }
}
