/*
 * Builds the activity_room_lock layout and gives typed access to nine of its views, among them a
 * HintView, an EasyRecyclerView, a YSToolBarView, TextViews and ImageViews. inflate creates the
 * tree and passes its root to bind. bind finds each id under the root in a fixed order, and only
 * when all are present does it cast the root and call the private constructor. A missing view ends
 * in a NullPointerException naming its id, so no partly filled binding can exist.
 */
package in.lanrelin.liveher.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.mall.R_2;
import in.lanrelin.liveher.widget.HintView;
import in.lanrelin.liveher.widget.YSToolBarView;
import in.lanrelin.liveher.widget.easyrecyclerview.EasyRecyclerView;

public final class ActivityRoomLockBinding implements ViewBinding {
  /**
   * Top of the inflated tree, exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HintView hintView;

  @NonNull
  public final ImageView imgRoomlockTipviewIcon;

  @NonNull
  public final TextView mRecharge;

  @NonNull
  public final EasyRecyclerView recyclerView;

  @NonNull
  public final YSToolBarView relativeToolbarRoot;

  @NonNull
  public final TextView txtRoomlockBottomviewBalance;

  @NonNull
  public final TextView txtRoomlockTopviewLeftdays;

  @NonNull
  public final TextView txtRoomlockTopviewVailddays;

  /**
   * Held as an ImageView, so the view at this id must be an ImageView, or its lookup in bind
   * throws ClassCastException.
   */
  @NonNull
  public final ImageView viewRoomlockTopviewBg;

  /**
   * Arguments are matched by position. The last four TextView and ImageView parameters each sit
   * next to one of the same type, so a reordering at the call in bind compiles but wires fields to
   * the wrong views.
   */
  private ActivityRoomLockBinding(@NonNull ConstraintLayout rootView, @NonNull HintView hintView,
      @NonNull ImageView imgRoomlockTipviewIcon, @NonNull TextView mRecharge,
      @NonNull EasyRecyclerView recyclerView, @NonNull YSToolBarView relativeToolbarRoot,
      @NonNull TextView txtRoomlockBottomviewBalance,
      @NonNull TextView txtRoomlockTopviewLeftdays, @NonNull TextView txtRoomlockTopviewVailddays,
      @NonNull ImageView viewRoomlockTopviewBg) {
    this.rootView = rootView;
    this.hintView = hintView;
    this.imgRoomlockTipviewIcon = imgRoomlockTipviewIcon;
    this.mRecharge = mRecharge;
    this.recyclerView = recyclerView;
    this.relativeToolbarRoot = relativeToolbarRoot;
    this.txtRoomlockBottomviewBalance = txtRoomlockBottomviewBalance;
    this.txtRoomlockTopviewLeftdays = txtRoomlockTopviewLeftdays;
    this.txtRoomlockTopviewVailddays = txtRoomlockTopviewVailddays;
    this.viewRoomlockTopviewBg = viewRoomlockTopviewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRoomLockBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRoomLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the result is this layout's root; a non-null
    // parent only supplies its layout params.
    View root = inflater.inflate(R_2.layout.activity_room_lock, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException;
    // the view stays added even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRoomLockBinding bind(@NonNull View rootView) {
    // Each lookup stores its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The order of these checks decides which missing id is reported. If hintView and mRecharge
      // are both absent, only hintView is named, because the first check breaks out.
      id = R_2.id.hintView;
      HintView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      id = R_2.id.imgRoomlockTipviewIcon;
      ImageView imgRoomlockTipviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRoomlockTipviewIcon == null) {
        break missingId;
      }

      id = R_2.id.mRecharge;
      TextView mRecharge = ViewBindings.findChildViewById(rootView, id);
      if (mRecharge == null) {
        break missingId;
      }

      id = R_2.id.recyclerView;
      EasyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R_2.id.relativeToolbarRoot;
      YSToolBarView relativeToolbarRoot = ViewBindings.findChildViewById(rootView, id);
      if (relativeToolbarRoot == null) {
        break missingId;
      }

      id = R_2.id.txtRoomlockBottomviewBalance;
      TextView txtRoomlockBottomviewBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomlockBottomviewBalance == null) {
        break missingId;
      }

      id = R_2.id.txtRoomlockTopviewLeftdays;
      TextView txtRoomlockTopviewLeftdays = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomlockTopviewLeftdays == null) {
        break missingId;
      }

      id = R_2.id.txtRoomlockTopviewVailddays;
      TextView txtRoomlockTopviewVailddays = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomlockTopviewVailddays == null) {
        break missingId;
      }

      id = R_2.id.viewRoomlockTopviewBg;
      ImageView viewRoomlockTopviewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomlockTopviewBg == null) {
        break missingId;
      }

      // Only reached when all nine lookups found a view; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityRoomLockBinding((ConstraintLayout) rootView, hintView,
          imgRoomlockTipviewIcon, mRecharge, recyclerView, relativeToolbarRoot,
          txtRoomlockBottomviewBalance, txtRoomlockTopviewLeftdays, txtRoomlockTopviewVailddays,
          viewRoomlockTopviewBg);
    }
    // id still holds the lookup that failed, so a missing recyclerView gives a message ending in
    // ":id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
