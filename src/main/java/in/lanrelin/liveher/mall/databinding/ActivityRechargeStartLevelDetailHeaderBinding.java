/*
 * Builds the activity_recharge_start_level_detail_header layout and gives typed access to eighteen
 * of its views. An inflate overload builds the tree, and bind looks up every id under the root in
 * a fixed order. Only then does the private constructor store the results. If any view is missing
 * or the root is not a ConstraintLayout, bind throws before an object exists, so holders of a
 * binding can use every field without null checks. Thirteen fields are TextViews, so the wiring
 * between bind's locals and the constructor rests on argument position, not on type.
 */
package in.lanrelin.liveher.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.mall.R_2;

public final class ActivityRechargeStartLevelDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgRechargestarHeaderBg;

  @NonNull
  public final LinearLayout linearRechargestarHeaderBadgesRootview;

  @NonNull
  public final ProgressBar pbRechargestarHeaderLevelprogress;

  @NonNull
  public final Group rideGroup;

  @NonNull
  public final TextView txtRechargestarHeaderCurrentlevel;

  @NonNull
  public final TextView txtRechargestarHeaderGapreach;

  @NonNull
  public final TextView txtRechargestarHeaderGapreachDiamonds;

  @NonNull
  public final TextView txtRechargestarHeaderId;

  @NonNull
  public final TextView txtRechargestarHeaderNo;

  @NonNull
  public final TextView txtRechargestarHeaderPrivileges;

  @NonNull
  public final TextView txtRechargestarHeaderRide;

  @NonNull
  public final TextView txtRechargestarHeaderRideGo;

  @NonNull
  public final TextView txtRechargestarHeaderRideRemaining;

  @NonNull
  public final TextView txtRechargestarHeaderRideValidity;

  @NonNull
  public final TextView txtRechargestarHeaderUniqueid;

  @NonNull
  public final TextView txtRechargestarHeaderUniqueidStates;

  @NonNull
  public final TextView txtRechargestarHeaderUniqueidValidity;

  @NonNull
  public final View viewRechargestarHeaderLine1;

  /**
   * Every argument is matched by position, and thirteen of them are adjacent TextViews. Swapping
   * two of them at the call in bind still compiles but binds each field to the other's view, so
   * keep the parameter order and the argument order in step.
   */
  private ActivityRechargeStartLevelDetailHeaderBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView imgRechargestarHeaderBg,
      @NonNull LinearLayout linearRechargestarHeaderBadgesRootview,
      @NonNull ProgressBar pbRechargestarHeaderLevelprogress, @NonNull Group rideGroup,
      @NonNull TextView txtRechargestarHeaderCurrentlevel,
      @NonNull TextView txtRechargestarHeaderGapreach,
      @NonNull TextView txtRechargestarHeaderGapreachDiamonds,
      @NonNull TextView txtRechargestarHeaderId, @NonNull TextView txtRechargestarHeaderNo,
      @NonNull TextView txtRechargestarHeaderPrivileges,
      @NonNull TextView txtRechargestarHeaderRide, @NonNull TextView txtRechargestarHeaderRideGo,
      @NonNull TextView txtRechargestarHeaderRideRemaining,
      @NonNull TextView txtRechargestarHeaderRideValidity,
      @NonNull TextView txtRechargestarHeaderUniqueid,
      @NonNull TextView txtRechargestarHeaderUniqueidStates,
      @NonNull TextView txtRechargestarHeaderUniqueidValidity,
      @NonNull View viewRechargestarHeaderLine1) {
    this.rootView = rootView;
    this.imgRechargestarHeaderBg = imgRechargestarHeaderBg;
    this.linearRechargestarHeaderBadgesRootview = linearRechargestarHeaderBadgesRootview;
    this.pbRechargestarHeaderLevelprogress = pbRechargestarHeaderLevelprogress;
    this.rideGroup = rideGroup;
    this.txtRechargestarHeaderCurrentlevel = txtRechargestarHeaderCurrentlevel;
    this.txtRechargestarHeaderGapreach = txtRechargestarHeaderGapreach;
    this.txtRechargestarHeaderGapreachDiamonds = txtRechargestarHeaderGapreachDiamonds;
    this.txtRechargestarHeaderId = txtRechargestarHeaderId;
    this.txtRechargestarHeaderNo = txtRechargestarHeaderNo;
    this.txtRechargestarHeaderPrivileges = txtRechargestarHeaderPrivileges;
    this.txtRechargestarHeaderRide = txtRechargestarHeaderRide;
    this.txtRechargestarHeaderRideGo = txtRechargestarHeaderRideGo;
    this.txtRechargestarHeaderRideRemaining = txtRechargestarHeaderRideRemaining;
    this.txtRechargestarHeaderRideValidity = txtRechargestarHeaderRideValidity;
    this.txtRechargestarHeaderUniqueid = txtRechargestarHeaderUniqueid;
    this.txtRechargestarHeaderUniqueidStates = txtRechargestarHeaderUniqueidStates;
    this.txtRechargestarHeaderUniqueidValidity = txtRechargestarHeaderUniqueidValidity;
    this.viewRechargestarHeaderLine1 = viewRechargestarHeaderLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the object that bind received, typed as ConstraintLayout, so it can be attached to a
    // parent or set as content like any root view.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeStartLevelDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeStartLevelDetailHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns this layout's root instead of parent.
    // parent, when non-null, only supplies the root's layout params.
    View root = inflater.inflate(R_2.layout.activity_recharge_start_level_detail_header, parent, false);
    // attachToParent true requires a non-null parent, else addView throws NullPointerException.
    // Since the view is added before bind runs, a failing bind leaves it inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeStartLevelDetailHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, and the first id with no match is the one reported. For
      // example, if both rideGroup and txtRechargestarHeaderId are absent, the fourth check breaks
      // out and the message names rideGroup.
      id = R_2.id.imgRechargestarHeaderBg;
      // The match comes back cast to the local's declared class. If the layout holds another class
      // at that id, this assignment throws ClassCastException instead of reaching the missing-view
      // path.
      ImageView imgRechargestarHeaderBg = ViewBindings.findChildViewById(rootView, id);
      if (imgRechargestarHeaderBg == null) {
        break missingId;
      }

      id = R_2.id.linearRechargestarHeaderBadgesRootview;
      LinearLayout linearRechargestarHeaderBadgesRootview = ViewBindings.findChildViewById(rootView, id);
      if (linearRechargestarHeaderBadgesRootview == null) {
        break missingId;
      }

      id = R_2.id.pbRechargestarHeaderLevelprogress;
      ProgressBar pbRechargestarHeaderLevelprogress = ViewBindings.findChildViewById(rootView, id);
      if (pbRechargestarHeaderLevelprogress == null) {
        break missingId;
      }

      id = R_2.id.rideGroup;
      // Group is itself a view inside the ConstraintLayout, so it is found like any other child.
      Group rideGroup = ViewBindings.findChildViewById(rootView, id);
      if (rideGroup == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderCurrentlevel;
      TextView txtRechargestarHeaderCurrentlevel = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderCurrentlevel == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderGapreach;
      TextView txtRechargestarHeaderGapreach = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderGapreach == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderGapreachDiamonds;
      TextView txtRechargestarHeaderGapreachDiamonds = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderGapreachDiamonds == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderId;
      TextView txtRechargestarHeaderId = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderId == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderNo;
      TextView txtRechargestarHeaderNo = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderNo == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderPrivileges;
      TextView txtRechargestarHeaderPrivileges = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderPrivileges == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderRide;
      TextView txtRechargestarHeaderRide = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderRide == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderRideGo;
      TextView txtRechargestarHeaderRideGo = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderRideGo == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderRideRemaining;
      TextView txtRechargestarHeaderRideRemaining = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderRideRemaining == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderRideValidity;
      TextView txtRechargestarHeaderRideValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderRideValidity == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderUniqueid;
      TextView txtRechargestarHeaderUniqueid = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderUniqueid == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderUniqueidStates;
      TextView txtRechargestarHeaderUniqueidStates = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderUniqueidStates == null) {
        break missingId;
      }

      id = R_2.id.txtRechargestarHeaderUniqueidValidity;
      TextView txtRechargestarHeaderUniqueidValidity = ViewBindings.findChildViewById(rootView, id);
      if (txtRechargestarHeaderUniqueidValidity == null) {
        break missingId;
      }

      id = R_2.id.viewRechargestarHeaderLine1;
      // Any view class satisfies this lookup, because the local is typed View.
      View viewRechargestarHeaderLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewRechargestarHeaderLine1 == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the cast then throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new ActivityRechargeStartLevelDetailHeaderBinding((ConstraintLayout) rootView,
          imgRechargestarHeaderBg, linearRechargestarHeaderBadgesRootview,
          pbRechargestarHeaderLevelprogress, rideGroup, txtRechargestarHeaderCurrentlevel,
          txtRechargestarHeaderGapreach, txtRechargestarHeaderGapreachDiamonds,
          txtRechargestarHeaderId, txtRechargestarHeaderNo, txtRechargestarHeaderPrivileges,
          txtRechargestarHeaderRide, txtRechargestarHeaderRideGo, txtRechargestarHeaderRideRemaining,
          txtRechargestarHeaderRideValidity, txtRechargestarHeaderUniqueid,
          txtRechargestarHeaderUniqueidStates, txtRechargestarHeaderUniqueidValidity,
          viewRechargestarHeaderLine1);
    }
    // Reached only by a break, with id holding the failed lookup. getResourceName gives the
    // "package:type/entry" form, so a missing txtRechargestarHeaderNo yields a message ending in
    // ":id/txtRechargestarHeaderNo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
