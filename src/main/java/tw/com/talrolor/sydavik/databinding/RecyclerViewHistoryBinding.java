/*
 * Holds one inflated recycler_view_history tree: its ConstraintLayout root, a RecyclerView and two
 * AppCompatTextViews, so callers reach them without repeated lookups. Both inflate overloads
 * create the tree and end in bind, which can also be called directly on a tree that already
 * exists. bind finds each child in a fixed order and either builds the binding with every field
 * set or throws, naming the first child it could not find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

@SuppressWarnings("unused")
public final class RecyclerViewHistoryBinding implements ViewBinding
{
    /**
     * Kept private and handed out through getRoot, whose return type narrows the ViewBinding root
     * to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Set once in the constructor from bind's lookup results and never null in a binding that bind
     * returns.
     */
    @NonNull
    public final RecyclerView recyclerView;
    
    @NonNull
    public final AppCompatTextView recyclerViewEmpty;
    
    @NonNull
    public final AppCompatTextView recyclerViewTitle;
    
    private RecyclerViewHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView recyclerViewEmpty,
            @NonNull AppCompatTextView recyclerViewTitle
    )
    {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.recyclerViewEmpty = recyclerViewEmpty;
        this.recyclerViewTitle = recyclerViewTitle;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static RecyclerViewHistoryBinding inflate( @NonNull LayoutInflater inflater )
    {
        // A null parent means the root's layout attributes have no parent to be resolved against,
        // and nothing gets attached.
        return inflate( inflater, null, false );
    }
    
    @NonNull
    public static RecyclerViewHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Attach is passed as false even when attachToParent is true, because inflating with
        // attach true would return the parent rather than the layout's own root, and bind needs
        // that root.
        final View view = inflater.inflate( R.layout.recycler_view_history, parent, false );
        
        // attachToParent set to true needs a non-null parent, since parent is dereferenced here.
        if( attachToParent ) parent.addView( view );
        
        return bind( view );
    }
    
    @NonNull
    public static RecyclerViewHistoryBinding bind( @NonNull View rootView )
    {
        // id is reassigned before each lookup, so when control falls out of the labeled block it
        // still holds the id of the first child that came back null.
        int id;
        missingId:
        {
            id = R.id.recycler_view;
            final RecyclerView recyclerView = ( RecyclerView ) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            
            if( recyclerView != null )
            {
                id = R.id.recycler_view_empty;
                // A view that has the right id but a type other than AppCompatTextView makes this
                // cast throw ClassCastException rather than fall through to the missing-view path.
                final AppCompatTextView recyclerViewEmpty = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.recycler_view_empty);
                
                if( recyclerViewEmpty != null )
                {
                    id = R.id.recycler_view_title;
                    final AppCompatTextView recyclerViewTitle = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.recycler_view_title);
                    
                    if( recyclerViewTitle != null )
                    {
                        // Reached only when all three lookups succeeded; the root cast throws
                        // ClassCastException if the tree's root is not a ConstraintLayout.
                        return new RecyclerViewHistoryBinding( ( ConstraintLayout ) rootView, recyclerView,
                                                               recyclerViewEmpty, recyclerViewTitle
                        );
                    }
                }
            }
        }
        
        // The id is turned into its full package-qualified resource name so that the exception
        // message names the missing view.
        final String resourceName = rootView.getResources().getResourceName( id );
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }
}
