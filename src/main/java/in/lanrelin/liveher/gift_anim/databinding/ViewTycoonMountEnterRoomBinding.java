/*
 * Binds the view_tycoon_mount_enter_room layout to typed fields. inflate builds the view tree and
 * hands its root to bind. bind looks up seven required children by ID under a ConstraintLayout
 * root and wraps them in a holder whose fields are final. Every lookup must succeed: the first ID
 * that is not found stops binding with a NullPointerException naming that resource, so callers get
 * either a full set of non-null views or no binding at all.
 */
package in.lanrelin.liveher.gift_anim.databinding;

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

import in.lanrelin.liveher.gift_anim.R;

public final class ViewTycoonMountEnterRoomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout constraintCartonanimNameroot;

  @NonNull
  public final ImageView imgCartonanimBg;

  @NonNull
  public final ImageView imgCartonanimCartionicon;

  @NonNull
  public final ImageView imgCartonanimHead;

  @NonNull
  public final ImageView imgCartonanimVbadge;

  @NonNull
  public final TextView txtCartonanimEnteredtheroom;

  @NonNull
  public final TextView txtCartonanimSname;

  private ViewTycoonMountEnterRoomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintCartonanimNameroot, @NonNull ImageView imgCartonanimBg,
      @NonNull ImageView imgCartonanimCartionicon, @NonNull ImageView imgCartonanimHead,
      @NonNull ImageView imgCartonanimVbadge, @NonNull TextView txtCartonanimEnteredtheroom,
      @NonNull TextView txtCartonanimSname) {
    this.rootView = rootView;
    this.constraintCartonanimNameroot = constraintCartonanimNameroot;
    this.imgCartonanimBg = imgCartonanimBg;
    this.imgCartonanimCartionicon = imgCartonanimCartionicon;
    this.imgCartonanimHead = imgCartonanimHead;
    this.imgCartonanimVbadge = imgCartonanimVbadge;
    this.txtCartonanimEnteredtheroom = txtCartonanimEnteredtheroom;
    this.txtCartonanimSname = txtCartonanimSname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTycoonMountEnterRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTycoonMountEnterRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so that inflate returns the layout's own root rather than the
    // parent, while the parent still supplies layout params. Attaching is done by hand afterwards,
    // and it needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_tycoon_mount_enter_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTycoonMountEnterRoomBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id holding the first
    // required view that was not found. IDs are checked in field order, which decides the name
    // reported when several are missing.
    missingId: {
      id = R.id.constraintCartonanimNameroot;
      ConstraintLayout constraintCartonanimNameroot = ViewBindings.findChildViewById(rootView, id);
      if (constraintCartonanimNameroot == null) {
        break missingId;
      }

      id = R.id.imgCartonanimBg;
      ImageView imgCartonanimBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCartonanimBg == null) {
        break missingId;
      }

      id = R.id.imgCartonanimCartionicon;
      ImageView imgCartonanimCartionicon = ViewBindings.findChildViewById(rootView, id);
      if (imgCartonanimCartionicon == null) {
        break missingId;
      }

      id = R.id.imgCartonanimHead;
      ImageView imgCartonanimHead = ViewBindings.findChildViewById(rootView, id);
      if (imgCartonanimHead == null) {
        break missingId;
      }

      id = R.id.imgCartonanimVbadge;
      ImageView imgCartonanimVbadge = ViewBindings.findChildViewById(rootView, id);
      if (imgCartonanimVbadge == null) {
        break missingId;
      }

      id = R.id.txtCartonanimEnteredtheroom;
      TextView txtCartonanimEnteredtheroom = ViewBindings.findChildViewById(rootView, id);
      if (txtCartonanimEnteredtheroom == null) {
        break missingId;
      }

      id = R.id.txtCartonanimSname;
      TextView txtCartonanimSname = ViewBindings.findChildViewById(rootView, id);
      if (txtCartonanimSname == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have succeeded.
      return new ViewTycoonMountEnterRoomBinding((ConstraintLayout) rootView,
          constraintCartonanimNameroot, imgCartonanimBg, imgCartonanimCartionicon,
          imgCartonanimHead, imgCartonanimVbadge, txtCartonanimEnteredtheroom, txtCartonanimSname);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
