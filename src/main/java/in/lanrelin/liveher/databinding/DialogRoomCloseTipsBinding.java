/*
 * Binds the room close-tips dialog layout: inflate builds the tree from
 * R.layout.dialog_room_close_tips, and bind finds the exit and mini views by id. bind fails with a
 * NullPointerException that names the first id it cannot find.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.R;

public final class DialogRoomCloseTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgExit;

  @NonNull
  public final ImageView imgMini;

  @NonNull
  public final ConstraintLayout layoutExit;

  @NonNull
  public final ConstraintLayout layoutMini;

  /**
   * Filled with the root view itself rather than by a lookup, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final View viewShadow;

  private DialogRoomCloseTipsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgExit,
      @NonNull ImageView imgMini, @NonNull ConstraintLayout layoutExit,
      @NonNull ConstraintLayout layoutMini, @NonNull ConstraintLayout layoutRoot,
      @NonNull View viewShadow) {
    this.rootView = rootView;
    this.imgExit = imgExit;
    this.imgMini = imgMini;
    this.layoutExit = layoutExit;
    this.layoutMini = layoutMini;
    this.layoutRoot = layoutRoot;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomCloseTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater never attaches; addView
   * does it afterwards, so the binding's root is the layout root, not parent.
   */
  @NonNull
  public static DialogRoomCloseTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_close_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since both layoutRoot and the constructor's first
   * argument are casts of it; anything else throws ClassCastException.
   */
  @NonNull
  public static DialogRoomCloseTipsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the shared error path with id still set to that lookup, so the
    // message names the missing view; view_shadow is checked last, after the root cast.
    missingId: {
      id = R.id.img_exit;
      ImageView imgExit = ViewBindings.findChildViewById(rootView, id);
      if (imgExit == null) {
        break missingId;
      }

      id = R.id.img_mini;
      ImageView imgMini = ViewBindings.findChildViewById(rootView, id);
      if (imgMini == null) {
        break missingId;
      }

      id = R.id.layout_exit;
      ConstraintLayout layoutExit = ViewBindings.findChildViewById(rootView, id);
      if (layoutExit == null) {
        break missingId;
      }

      id = R.id.layout_mini;
      ConstraintLayout layoutMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutMini == null) {
        break missingId;
      }

      // The root view itself is the layout_root layout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.view_shadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      return new DialogRoomCloseTipsBinding((ConstraintLayout) rootView, imgExit, imgMini,
          layoutExit, layoutMini, layoutRoot, viewShadow);
    }
    // getResourceName gives the full name, for example package:id/img_exit, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
