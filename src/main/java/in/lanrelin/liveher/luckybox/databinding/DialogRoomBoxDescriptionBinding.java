/*
 * Binds the views of the dialog_room_box_description layout to typed final fields, so callers
 * reach them without repeated lookups. Both inflate overloads end in bind, and callers that
 * already hold an inflated view can call bind directly. bind finds every child by id in a fixed
 * order and builds an instance only when all of them are found. The first missing id stops it with
 * an exception that names that id.
 */
package in.lanrelin.liveher.luckybox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.luckybox.R;
import in.lanrelin.liveher.widget.ChapeauTextView;
import in.lanrelin.liveher.widget.DINHeavyTextView;

public final class DialogRoomBoxDescriptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout heartRoot;

  @NonNull
  public final ConstraintLayout layoutBottomBg;

  @NonNull
  public final ChapeauTextView txtContent1;

  @NonNull
  public final ChapeauTextView txtContent2;

  @NonNull
  public final ChapeauTextView txtContent3;

  @NonNull
  public final ChapeauTextView txtContent4;

  @NonNull
  public final ChapeauTextView txtContent5;

  @NonNull
  public final TextView txtOk;

  @NonNull
  public final DINHeavyTextView txtTitle;

  private DialogRoomBoxDescriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout heartRoot, @NonNull ConstraintLayout layoutBottomBg,
      @NonNull ChapeauTextView txtContent1, @NonNull ChapeauTextView txtContent2,
      @NonNull ChapeauTextView txtContent3, @NonNull ChapeauTextView txtContent4,
      @NonNull ChapeauTextView txtContent5, @NonNull TextView txtOk,
      @NonNull DINHeavyTextView txtTitle) {
    this.rootView = rootView;
    this.heartRoot = heartRoot;
    this.layoutBottomBg = layoutBottomBg;
    this.txtContent1 = txtContent1;
    this.txtContent2 = txtContent2;
    this.txtContent3 = txtContent3;
    this.txtContent4 = txtContent4;
    this.txtContent5 = txtContent5;
    this.txtOk = txtOk;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomBoxDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no parent layout params until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomBoxDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false lets the inflater build layout params from parent
    // without adding the view, and the addView below does the attaching. attachToParent set to
    // true needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_room_box_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomBoxDescriptionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException before any child is looked up.
      ConstraintLayout heartRoot = (ConstraintLayout) rootView;

      // Each id is stored before its lookup, so after a break id still names the view that was not
      // found. For example, if txtContent3 is absent, the message reports its resource name and
      // txtContent4 onward are never searched.
      id = R.id.layoutBottomBg;
      ConstraintLayout layoutBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomBg == null) {
        break missingId;
      }

      id = R.id.txtContent1;
      ChapeauTextView txtContent1 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent1 == null) {
        break missingId;
      }

      id = R.id.txtContent2;
      ChapeauTextView txtContent2 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent2 == null) {
        break missingId;
      }

      id = R.id.txtContent3;
      ChapeauTextView txtContent3 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent3 == null) {
        break missingId;
      }

      id = R.id.txtContent4;
      ChapeauTextView txtContent4 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent4 == null) {
        break missingId;
      }

      id = R.id.txtContent5;
      ChapeauTextView txtContent5 = ViewBindings.findChildViewById(rootView, id);
      if (txtContent5 == null) {
        break missingId;
      }

      id = R.id.txtOk;
      TextView txtOk = ViewBindings.findChildViewById(rootView, id);
      if (txtOk == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      DINHeavyTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      return new DialogRoomBoxDescriptionBinding((ConstraintLayout) rootView, heartRoot,
          layoutBottomBg, txtContent1, txtContent2, txtContent3, txtContent4, txtContent5, txtOk,
          txtTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
