/*
 * Binds the member_digital_detail layout, whose root is a ScrollView, to typed fields for a
 * download button, two image views and two text views. inflate loads the layout and passes its
 * root to bind, which looks up the five children in a fixed order and builds the binding only when
 * all of them are found. A missing child ends the search at once and raises a NullPointerException
 * with that child's resource name, so later views are never looked up. Every field is final; the
 * root is private and reached through getRoot.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

public final class MemberDigitalDetailBinding implements ViewBinding {
  /**
   * This is the root. getRoot returns it with its ScrollView type, so callers can use scrolling
   * methods without a cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton memberDigitalDetailDownloadButton;

  @NonNull
  public final AppCompatImageView memberDigitalDetailMask;

  @NonNull
  public final AppCompatTextView memberDigitalDetailName;

  @NonNull
  public final AppCompatTextView memberDigitalDetailTitle;

  @NonNull
  public final AppCompatImageView memberDigitalDetailWallpaper;

  private MemberDigitalDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton memberDigitalDetailDownloadButton,
      @NonNull AppCompatImageView memberDigitalDetailMask,
      @NonNull AppCompatTextView memberDigitalDetailName,
      @NonNull AppCompatTextView memberDigitalDetailTitle,
      @NonNull AppCompatImageView memberDigitalDetailWallpaper) {
    this.rootView = rootView;
    this.memberDigitalDetailDownloadButton = memberDigitalDetailDownloadButton;
    this.memberDigitalDetailMask = memberDigitalDetailMask;
    this.memberDigitalDetailName = memberDigitalDetailName;
    this.memberDigitalDetailTitle = memberDigitalDetailTitle;
    this.memberDigitalDetailWallpaper = memberDigitalDetailWallpaper;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDigitalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent and no attaching, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDigitalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater, because with true the inflater would return
    // the parent instead of the layout root. Attaching is done by hand with addView, so bind still
    // receives the layout's own root.
    View root = inflater.inflate(R.layout.member_digital_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDigitalDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // The order of the lookups decides which id is reported. For example, if both the mask and the
    // title are absent, the search stops at the mask, and the message names
    // member_digital_detail_mask.
    missingId: {
      id = R.id.member_digital_detail_download_button;
      AppCompatButton memberDigitalDetailDownloadButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (memberDigitalDetailDownloadButton == null) {
        break missingId;
      }

      id = R.id.member_digital_detail_mask;
      AppCompatImageView memberDigitalDetailMask = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (memberDigitalDetailMask == null) {
        break missingId;
      }

      id = R.id.member_digital_detail_name;
      AppCompatTextView memberDigitalDetailName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDigitalDetailName == null) {
        break missingId;
      }

      id = R.id.member_digital_detail_title;
      AppCompatTextView memberDigitalDetailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDigitalDetailTitle == null) {
        break missingId;
      }

      id = R.id.member_digital_detail_wallpaper;
      AppCompatImageView memberDigitalDetailWallpaper = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (memberDigitalDetailWallpaper == null) {
        break missingId;
      }

      // This point is reached only after all five lookups succeed. The cast requires the layout
      // root to be a ScrollView.
      return new MemberDigitalDetailBinding((ScrollView) rootView, memberDigitalDetailDownloadButton,
          memberDigitalDetailMask, memberDigitalDetailName, memberDigitalDetailTitle,
          memberDigitalDetailWallpaper);
    }
    // The thrown message is "Missing required view with ID: " followed by the name that
    // getResourceName returns for the id held at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
