/*
 * Binds the dialog_moments_comment_menu layout. inflate produces the view tree, and bind checks
 * that six required views are present under the root, then stores them with the root in final
 * fields. Both inflate overloads funnel into bind, which throws naming the first missing id in the
 * order txtCancel, txtCopy, txtDelete, txtReply, txtReport, viewHolder.
 */
package in.lanrelin.liveher.moments.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.lanrelin.liveher.moments.R;
import in.lanrelin.liveher.widget.HelveticaMediumTextView;

/**
 * The private constructor means instances exist only after bind has found every view.
 */
public final class DialogMomentsCommentMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaMediumTextView txtCancel;

  @NonNull
  public final HelveticaMediumTextView txtCopy;

  @NonNull
  public final HelveticaMediumTextView txtDelete;

  @NonNull
  public final HelveticaMediumTextView txtReply;

  @NonNull
  public final HelveticaMediumTextView txtReport;

  @NonNull
  public final View viewHolder;

  private DialogMomentsCommentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaMediumTextView txtCancel, @NonNull HelveticaMediumTextView txtCopy,
      @NonNull HelveticaMediumTextView txtDelete, @NonNull HelveticaMediumTextView txtReply,
      @NonNull HelveticaMediumTextView txtReport, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtCopy = txtCopy;
    this.txtDelete = txtDelete;
    this.txtReply = txtReply;
    this.txtReport = txtReport;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentsCommentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentsCommentMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the root is added to parent only when attachToParent is
    // true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_moments_comment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; otherwise the cast in the return statement throws
   * ClassCastException, though only after all six lookups succeed.
   */
  @NonNull
  public static DialogMomentsCommentMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup so that, on a break, it holds the id that was not found.
    missingId: {
      id = R.id.txtCancel;
      HelveticaMediumTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCopy;
      HelveticaMediumTextView txtCopy = ViewBindings.findChildViewById(rootView, id);
      if (txtCopy == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      HelveticaMediumTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtReply;
      HelveticaMediumTextView txtReply = ViewBindings.findChildViewById(rootView, id);
      if (txtReply == null) {
        break missingId;
      }

      id = R.id.txtReport;
      HelveticaMediumTextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      return new DialogMomentsCommentMenuBinding((ConstraintLayout) rootView, txtCancel, txtCopy,
          txtDelete, txtReply, txtReport, viewHolder);
    }
    // For example, if the first four views are found and txtReport is not, id is R.id.txtReport,
    // and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
