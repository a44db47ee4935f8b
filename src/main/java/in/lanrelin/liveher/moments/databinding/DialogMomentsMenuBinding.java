/*
 * Follows the same pattern for dialog_moments_menu: inflate yields the tree, and bind finds six
 * required views in the order txtCancel, txtCancelTop, txtDelete, txtReport, txtTop, viewHolder.
 * bind either builds the binding or throws, naming the first view that is absent. The resulting
 * object keeps only final references and does nothing beyond getRoot.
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
 * Built only through bind, so each public field is non-null by the time a caller sees it.
 */
public final class DialogMomentsMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HelveticaMediumTextView txtCancel;

  @NonNull
  public final HelveticaMediumTextView txtCancelTop;

  @NonNull
  public final HelveticaMediumTextView txtDelete;

  @NonNull
  public final HelveticaMediumTextView txtReport;

  @NonNull
  public final HelveticaMediumTextView txtTop;

  @NonNull
  public final View viewHolder;

  private DialogMomentsMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull HelveticaMediumTextView txtCancel, @NonNull HelveticaMediumTextView txtCancelTop,
      @NonNull HelveticaMediumTextView txtDelete, @NonNull HelveticaMediumTextView txtReport,
      @NonNull HelveticaMediumTextView txtTop, @NonNull View viewHolder) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtCancelTop = txtCancelTop;
    this.txtDelete = txtDelete;
    this.txtReport = txtReport;
    this.txtTop = txtTop;
    this.viewHolder = viewHolder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMomentsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMomentsMenuBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false as attachToRoot makes the inflater return the layout root rather than parent;
    // attaching, when asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_moments_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMomentsMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Because id is set before each lookup, the labelled break leaves it pointing at the view that
    // was not found.
    missingId: {
      id = R.id.txtCancel;
      HelveticaMediumTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtCancelTop;
      HelveticaMediumTextView txtCancelTop = ViewBindings.findChildViewById(rootView, id);
      if (txtCancelTop == null) {
        break missingId;
      }

      id = R.id.txtDelete;
      HelveticaMediumTextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtReport;
      HelveticaMediumTextView txtReport = ViewBindings.findChildViewById(rootView, id);
      if (txtReport == null) {
        break missingId;
      }

      id = R.id.txtTop;
      HelveticaMediumTextView txtTop = ViewBindings.findChildViewById(rootView, id);
      if (txtTop == null) {
        break missingId;
      }

      id = R.id.viewHolder;
      View viewHolder = ViewBindings.findChildViewById(rootView, id);
      if (viewHolder == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all lookups; a root of another class
      // throws ClassCastException.
      return new DialogMomentsMenuBinding((ConstraintLayout) rootView, txtCancel, txtCancelTop,
          txtDelete, txtReport, txtTop, viewHolder);
    }
    // For example, with txtCancel and txtCancelTop present but txtDelete absent, id is
    // R.id.txtDelete, and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
