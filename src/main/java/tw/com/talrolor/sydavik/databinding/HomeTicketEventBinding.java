/*
 * Binds the home_ticket_event layout to typed fields. inflate builds the view tree from
 * R.layout.home_ticket_event and passes it to bind. bind finds the intro text, the RecyclerView
 * and the title by id and keeps them, with the ConstraintLayout root, in final fields. Callers
 * reach the root through getRoot and the children through the public fields. If any child is
 * absent, bind throws before a binding exists.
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

public final class HomeTicketEventBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to ConstraintLayout, and is what getRoot returns; a layout
   * whose root has another class fails at that cast with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView homeTicketEventIntro;

  @NonNull
  public final RecyclerView homeTicketEventRecyclerView;

  @NonNull
  public final AppCompatTextView homeTicketEventTitle;

  private HomeTicketEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView homeTicketEventIntro,
      @NonNull RecyclerView homeTicketEventRecyclerView,
      @NonNull AppCompatTextView homeTicketEventTitle) {
    this.rootView = rootView;
    this.homeTicketEventIntro = homeTicketEventIntro;
    this.homeTicketEventRecyclerView = homeTicketEventRecyclerView;
    this.homeTicketEventTitle = homeTicketEventTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTicketEventBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and the layout_ attributes of its
    // root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTicketEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build matching layout params, and attaching is
    // left to the next step. When attachToParent is true, parent must be non-null, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.home_ticket_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTicketEventBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // id is set before each lookup so that after a break it still names the child that was not
    // found. For example, if the intro is found and the RecyclerView is not, id holds
    // home_ticket_event_recycler_view, and the title is never searched.
    missingId: {
      id = R.id.home_ticket_event_intro;
      AppCompatTextView homeTicketEventIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventIntro == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_recycler_view;
      RecyclerView homeTicketEventRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_title;
      AppCompatTextView homeTicketEventTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventTitle == null) {
        break missingId;
      }

      return new HomeTicketEventBinding((ConstraintLayout) rootView, homeTicketEventIntro,
          homeTicketEventRecyclerView, homeTicketEventTitle);
    }
    // Reached only through a break; getResourceName expands id into its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
