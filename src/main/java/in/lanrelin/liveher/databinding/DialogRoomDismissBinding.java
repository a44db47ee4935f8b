/*
 * Binds the room-dismiss dialog layout, which has two text views and three plain views. inflate
 * builds it from R.layout.dialog_room_dismiss, and bind looks each view up by id, so a binding
 * exists only when all five are present.
 */
package in.lanrelin.liveher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.R;

public final class DialogRoomDismissBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView txtRoomDismissContent;

  @NonNull
  public final TextView txtRoomDismissIknow;

  /**
   * The three view_room_dismiss fields are typed as plain View, so any call specific to a subtype
   * needs a cast.
   */
  @NonNull
  public final View viewRoomDismissBg;

  @NonNull
  public final View viewRoomDismissBottom;

  @NonNull
  public final View viewRoomDismissTop;

  private DialogRoomDismissBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView txtRoomDismissContent, @NonNull TextView txtRoomDismissIknow,
      @NonNull View viewRoomDismissBg, @NonNull View viewRoomDismissBottom,
      @NonNull View viewRoomDismissTop) {
    this.rootView = rootView;
    this.txtRoomDismissContent = txtRoomDismissContent;
    this.txtRoomDismissIknow = txtRoomDismissIknow;
    this.viewRoomDismissBg = viewRoomDismissBg;
    this.viewRoomDismissBottom = viewRoomDismissBottom;
    this.viewRoomDismissTop = viewRoomDismissTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomDismissBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build the root's layout params, while attaching is done
   * separately by addView. parent must be non-null when attachToParent is true, or that call
   * throws.
   */
  @NonNull
  public static DialogRoomDismissBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_room_dismiss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, because it is cast when the binding is built, and it must
   * contain all five ids.
   */
  @NonNull
  public static DialogRoomDismissBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and stop at the first null; id then still holds that lookup's id, so
    // the error names it. For example, a missing view_room_dismiss_iknow is reported even if
    // view_room_dismiss_top is also absent.
    missingId: {
      id = R.id.txt_room_dismiss_content;
      TextView txtRoomDismissContent = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomDismissContent == null) {
        break missingId;
      }

      id = R.id.txt_room_dismiss_iknow;
      TextView txtRoomDismissIknow = ViewBindings.findChildViewById(rootView, id);
      if (txtRoomDismissIknow == null) {
        break missingId;
      }

      id = R.id.view_room_dismiss_bg;
      View viewRoomDismissBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomDismissBg == null) {
        break missingId;
      }

      id = R.id.view_room_dismiss_bottom;
      View viewRoomDismissBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomDismissBottom == null) {
        break missingId;
      }

      id = R.id.view_room_dismiss_top;
      View viewRoomDismissTop = ViewBindings.findChildViewById(rootView, id);
      if (viewRoomDismissTop == null) {
        break missingId;
      }

      // Reached only after all five checks pass; the cast throws ClassCastException if the root is
      // another layout type.
      return new DialogRoomDismissBinding((ConstraintLayout) rootView, txtRoomDismissContent,
          txtRoomDismissIknow, viewRoomDismissBg, viewRoomDismissBottom, viewRoomDismissTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
