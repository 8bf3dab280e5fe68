/*
 * Wraps the scheme layout, keeping only its ConstraintLayout root because this binding has no
 * child views to look up. Both inflate overloads create the tree and pass it to bind, which checks
 * the root and casts it.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

@SuppressWarnings("unused")
public final class SchemeBinding implements ViewBinding
{
    @NonNull
    private final ConstraintLayout rootView;
    
    private SchemeBinding(
            @NonNull ConstraintLayout rootView
    )
    {
        this.rootView = rootView;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        return this.rootView;
    }
    
    @NonNull
    public static SchemeBinding inflate( @NonNull LayoutInflater inflater )
    {
        return inflate( inflater, null, false );
    }
    
    @NonNull
    public static SchemeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Inflated with attach false so that bind receives the layout's own root rather than the
        // parent; attaching, when requested, happens on the next line and needs a non-null parent.
        final View view = inflater.inflate( R.layout.scheme, parent, false );
        
        if( attachToParent ) parent.addView( view );
        
        return bind( view );
    }
    
    @NonNull
    public static SchemeBinding bind( @NonNull View rootView )
    {
        // @NonNull is not enforced at run time, so a null root is rejected here with the parameter
        // name as the message; the cast below throws ClassCastException for a root that is not a
        // ConstraintLayout.
        if( rootView == null ) throw new NullPointerException( "rootView" );
        
        return new SchemeBinding( ( ConstraintLayout ) rootView );
    }
}
