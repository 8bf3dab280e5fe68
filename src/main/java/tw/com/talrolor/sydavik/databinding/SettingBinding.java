/*
 * Holds the setting layout's ConstraintLayout root and eleven children found by id: arrow images
 * and texts grouped as delete account, delete data, edit data and subscription management, plus a
 * hint text, a nested ConstraintLayout and an AppCompatButton. Both inflate overloads create the
 * tree and go through bind, which can also be called on a tree the caller has already inflated.
 * bind looks the children up one after another, in the order the fields are declared. It either
 * returns a binding whose fields are all non-null or throws, naming the first id it could not
 * resolve.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
public final class SettingBinding implements ViewBinding
{
    /**
     * Private, so callers reach the root only through getRoot, which returns it typed as
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    
    /**
     * Each public field is final and receives the view that bind found for the matching id; none
     * can be null in a binding that bind returns.
     */
    @NonNull
    public final AppCompatImageView settingDeleteAccountArrow;
    
    @NonNull
    public final AppCompatTextView settingDeleteAccountText;
    
    @NonNull
    public final AppCompatImageView settingDeleteDataArrow;
    
    @NonNull
    public final AppCompatTextView settingDeleteDataText;
    
    @NonNull
    public final AppCompatTextView settingDeleteHint;
    
    /**
     * A ConstraintLayout child distinct from the root; the other lookups search the whole tree
     * beneath the root, so views nested inside this layout are still found.
     */
    @NonNull
    public final ConstraintLayout settingDeleteLayout;
    
    @NonNull
    public final AppCompatImageView settingEditDataArrow;
    
    @NonNull
    public final AppCompatTextView settingEditDataText;
    
    /**
     * Typed AppCompatButton, so bind's cast requires the view with the setting_logout id to be of
     * that class or a subclass.
     */
    @NonNull
    public final AppCompatButton settingLogout;
    
    @NonNull
    public final AppCompatImageView settingSubsManageArrow;
    
    @NonNull
    public final AppCompatTextView settingSubsManageText;
    
    /**
     * The constructor is private, so bind, after all eleven lookups succeed, is the only place a
     * binding is created.
     */
    private SettingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView settingDeleteAccountArrow,
            @NonNull AppCompatTextView settingDeleteAccountText,
            @NonNull AppCompatImageView settingDeleteDataArrow,
            @NonNull AppCompatTextView settingDeleteDataText,
            @NonNull AppCompatTextView settingDeleteHint,
            @NonNull ConstraintLayout settingDeleteLayout,
            @NonNull AppCompatImageView settingEditDataArrow,
            @NonNull AppCompatTextView settingEditDataText,
            @NonNull AppCompatButton settingLogout,
            @NonNull AppCompatImageView settingSubsManageArrow,
            @NonNull AppCompatTextView settingSubsManageText
    )
    {
        this.rootView = rootView;
        this.settingDeleteAccountArrow = settingDeleteAccountArrow;
        this.settingDeleteAccountText = settingDeleteAccountText;
        this.settingDeleteDataArrow = settingDeleteDataArrow;
        this.settingDeleteDataText = settingDeleteDataText;
        this.settingDeleteHint = settingDeleteHint;
        this.settingDeleteLayout = settingDeleteLayout;
        this.settingEditDataArrow = settingEditDataArrow;
        this.settingEditDataText = settingEditDataText;
        this.settingLogout = settingLogout;
        this.settingSubsManageArrow = settingSubsManageArrow;
        this.settingSubsManageText = settingSubsManageText;
    }
    
    @Override
    @NonNull
    public ConstraintLayout getRoot()
    {
        // Returns the view bind received, so it is the same object that inflate produced.
        return this.rootView;
    }
    
    @NonNull
    public static SettingBinding inflate( @NonNull LayoutInflater inflater )
    {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root in a hierarchy.
        return inflate( inflater, null, false );
    }
    
    @NonNull
    public static SettingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    )
    {
        // Attach false makes inflate return the layout's root instead of the parent, which is what
        // bind must receive.
        final View view = inflater.inflate( R.layout.setting, parent, false );
        
        // attachToParent set to true requires a non-null parent, because it is dereferenced here.
        if( attachToParent ) parent.addView( view );
        
        return bind( view );
    }
    
    @NonNull
    public static SettingBinding bind( @NonNull View rootView )
    {
        // id is reassigned just before each lookup, so once control drops out of the labeled block
        // it holds the id of the lookup that returned null.
        int id;
        missingId:
        {
            // Lookups run in this fixed order. If setting_delete_hint and setting_edit_data_text
            // are both missing, id stops at setting_delete_hint, the earlier one, and the later id
            // is never checked.
            id = R.id.setting_delete_account_arrow;
            // A view that has this id but is not an AppCompatImageView makes the cast throw
            // ClassCastException instead of reaching the missing-view message.
            final AppCompatImageView settingDeleteAccountArrow = ( AppCompatImageView ) ViewBindings.findChildViewById(rootView, R.id.setting_delete_account_arrow);
            
            if( settingDeleteAccountArrow != null )
            {
                id = R.id.setting_delete_account_text;
                final AppCompatTextView settingDeleteAccountText = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.setting_delete_account_text);
                
                if( settingDeleteAccountText != null )
                {
                    id = R.id.setting_delete_data_arrow;
                    final AppCompatImageView settingDeleteDataArrow = ( AppCompatImageView ) ViewBindings.findChildViewById(rootView, R.id.setting_delete_data_arrow);
                    
                    if( settingDeleteDataArrow != null )
                    {
                        id = R.id.setting_delete_data_text;
                        final AppCompatTextView settingDeleteDataText = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.setting_delete_data_text);
                        
                        if( settingDeleteDataText != null )
                        {
                            id = R.id.setting_delete_hint;
                            final AppCompatTextView settingDeleteHint = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.setting_delete_hint);
                            
                            if( settingDeleteHint != null )
                            {
                                id = R.id.setting_delete_layout;
                                // The cast needs this child to be a ConstraintLayout, separate
                                // from the cast applied to the root below.
                                final ConstraintLayout settingDeleteLayout = ( ConstraintLayout ) ViewBindings.findChildViewById(rootView, R.id.setting_delete_layout);
                                
                                if( settingDeleteLayout != null )
                                {
                                    id = R.id.setting_edit_data_arrow;
                                    final AppCompatImageView settingEditDataArrow = ( AppCompatImageView ) ViewBindings.findChildViewById(rootView, R.id.setting_edit_data_arrow);
                                    
                                    if( settingEditDataArrow != null )
                                    {
                                        id = R.id.setting_edit_data_text;
                                        final AppCompatTextView settingEditDataText = ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.setting_edit_data_text);
                                        
                                        if( settingEditDataText != null )
                                        {
                                            id = R.id.setting_logout;
                                            // An AppCompatButton lookup like the others; a missing
                                            // or mistyped setting_logout stops the chain here, so
                                            // the two subscription lookups after it are skipped.
                                            final AppCompatButton settingLogout = ( AppCompatButton ) ViewBindings.findChildViewById(rootView, R.id.setting_logout);
                                            
                                            if( settingLogout != null )
                                            {
                                                id = R.id.setting_subs_manage_arrow;
                                                final AppCompatImageView settingSubsManageArrow = ( AppCompatImageView ) ViewBindings.findChildViewById(rootView, R.id.setting_subs_manage_arrow);
                                                
                                                if( settingSubsManageArrow != null )
                                                {
                                                    id = R.id.setting_subs_manage_text;
                                                    final AppCompatTextView settingSubsManageText =
                                                            ( AppCompatTextView ) ViewBindings.findChildViewById(rootView, R.id.setting_subs_manage_text);
                                                    
                                                    if( settingSubsManageText != null )
                                                    {
                                                        // Reached only after all eleven lookups succeeded;
                                                        // the root cast throws ClassCastException if the
                                                        // tree's root is not a ConstraintLayout.
                                                        return new SettingBinding( ( ConstraintLayout ) rootView, settingDeleteAccountArrow,
                                                                                   settingDeleteAccountText, settingDeleteDataArrow,
                                                                                   settingDeleteDataText, settingDeleteHint,
                                                                                   settingDeleteLayout, settingEditDataArrow,
                                                                                   settingEditDataText, settingLogout,
                                                                                   settingSubsManageArrow, settingSubsManageText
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
        
        // Reached only by falling out of the block after a null lookup. getResourceName gives the
        // full name, such as "tw.com.talrolor.sydavik:id/setting_logout".
        final String resourceName = rootView.getResources().getResourceName( id );
        // An unchecked NullPointerException carries the failure, so callers of inflate and bind
        // are not forced to catch it.
        throw new NullPointerException( "Missing required view with ID: ".concat( resourceName ) );
    }
}
